/*
 * Declares a resizable byte store that can be written and cleared.
 */
package unnamed;

public interface ByteStore {

    int write(byte[] bytes) throws AppException;

    long getSize() throws AppException;

    void setSize(long length) throws AppException;

    void clear();
}
