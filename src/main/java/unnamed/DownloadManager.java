/*
 * Keeps one process-wide DownloadStore behind a lazily created singleton. The singleton is built
 * from the application context, so the caller's own context is not held. A static two-thread pool
 * is shared publicly.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadManager implements DownloadListener {
    public static ExecutorService executor = Executors.newFixedThreadPool(2);
    private static volatile DownloadManager instance;
    public DownloadStore store;

    private DownloadManager(Context context) {
        store = new DownloadStore(context);
    }

    /**
     * Locks on every call, so only the first caller's context builds the store and later contexts
     * are ignored.
     */
    public static DownloadManager getInstance(Context context) {
        synchronized (DownloadManager.class) {
            if (instance == null) {
                instance = new DownloadManager(context.getApplicationContext());
            }
        }
        return instance;
    }

    @Override
    public final void onProgress(File file, int progress) {

    }
}
