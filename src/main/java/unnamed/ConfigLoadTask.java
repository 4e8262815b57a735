package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.Pre_launcher;
import android.os.AsyncTask;

/**
 * Pre_launcher: the cached area is missing or expired; drops it and loads the theme data.
 */
public final class ConfigLoadTask extends AsyncTask<Void, Void, Void> {
    private Pre_launcher activity;

    public ConfigLoadTask(Pre_launcher activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Nothing runs in the background. The task only defers loadThemeData to onPostExecute on
        // the main thread.
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        Pre_launcher.loadThemeData(activity, MainApp.baseUrl);
    }
}
