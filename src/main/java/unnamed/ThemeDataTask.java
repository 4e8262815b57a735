package unnamed;

import android.media.ViviTV.Pre_launcher;
import android.os.AsyncTask;

/**
 * Pre_launcher: checks that the theme (home) data can be had from url, then runs the home data
 * task; on failure the load-error dialog is shown.
 */
public final class ThemeDataTask extends AsyncTask<String, Void, Boolean> {
    private Pre_launcher activity;
    private String url;

    public ThemeDataTask(Pre_launcher activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // Only success or failure is kept. url must end where an endpoint name can be appended
        // directly.
        return HomePageManager.saveHomePage(activity, url + "getThemeData") != null;
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        // Never null: doInBackground always returns the result of a comparison.
        if (ok) {
            // The home data task gets the same base url.
            activity.new HomeDataTask().execute(url);
        } else {
            Pre_launcher.showLoadErrorDialog(activity);
        }
    }
}
