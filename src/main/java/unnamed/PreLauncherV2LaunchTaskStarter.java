package unnamed;

import android.media.ViviTV.Pre_launcherV2;
import android.os.AsyncTask;

/**
 * Pre_launcherV2: starts the startup load of the home data from the given base URL.
 */
public final class PreLauncherV2LaunchTaskStarter extends AsyncTask<Void, Void, Void> {
    private Pre_launcherV2 activity;
    private String url;

    public PreLauncherV2LaunchTaskStarter(Pre_launcherV2 activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Nothing runs in the background; the task only defers LaunchTask to the main thread
        // through onPostExecute.
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        activity.new LaunchTask().execute(url);
    }
}
