package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/** Runs a TaskSupplier off the main thread and hands its result to a ResultCallback. */
public class BackgroundTask<P> extends AsyncTask<P, Void, Object> {

    /**
     * The shared pool runs tasks in parallel, not one after another as with AsyncTask's default
     * serial executor.
     */
    public static final Executor defaultExecutor = AsyncTask.THREAD_POOL_EXECUTOR;

    /** The work, run in the background. */
    public interface TaskSupplier {
        Object produce();
    }

    /** Gets the work's result on the main thread. */
    public interface ResultCallback {
        void onResult(Object result);
    }

    private TaskSupplier supplier;
    private ResultCallback callback;

    /**
     * For subclasses that override doInBackground. A bare instance yields null and calls nothing.
     */
    protected BackgroundTask() {
    }

    public BackgroundTask(TaskSupplier supplier, ResultCallback callback) {
        this.supplier = supplier;
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(P... params) {
        // Without a supplier the result is null, and it still goes to the callback.
        return supplier == null ? null : supplier.produce();
    }

    @Override
    protected void onPostExecute(Object result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
