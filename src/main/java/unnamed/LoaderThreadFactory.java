/*
 * Creates the worker threads for BitmapLoader, names them in creation order, and drops each one to
 * background priority before it runs its task.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Low-priority worker threads of BitmapLoader.
 */
public final class LoaderThreadFactory implements ThreadFactory {
    private BitmapLoader loader;
    /**
     * Incremented before use, so the first thread is named "BitmapLoader #1".
     */
    private int count;

    public LoaderThreadFactory(BitmapLoader loader) {
        this.loader = loader;
    }

    @Override
    public Thread newThread(final Runnable r) {
        return new Thread(new Runnable() {
            @Override
            public void run() {
                // Set inside the new thread, because Process.setThreadPriority with one argument
                // changes the priority of the calling thread.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                r.run();
            }
        }, "BitmapLoader #" + (++count));
    }
}
