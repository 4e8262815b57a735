package unnamed;

import java.io.File;

/** Told how far a file download has got. */
public interface DownloadListener {
    /**
     * Called with the file being downloaded and how far it has got.
     */
    void onProgress(File file, int progress);
}
