/*
 * Declares a clearable store of CacheEntry values looked up by key.
 */
package unnamed;

public interface EntryStore {

    CacheEntry getEntry(String key);

    void putEntry(String key, CacheEntry entry);

    void clear();
}
