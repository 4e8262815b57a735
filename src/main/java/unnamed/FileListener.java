package unnamed;

import java.io.File;

/**
 * Callback that receives a file.
 *
 */
public interface FileListener {
    /**
     * @param file the file
     */
    void onFileEvicted(File file);
}
