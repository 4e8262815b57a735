/*
 * Reloads the home page data off the main thread. HomePageManager fetches and saves the theme data
 * from the activity's base URL with "getThemeData" appended, and the result is stored on the
 * activity. Afterwards the initial view is refreshed with true on the main thread.
 */
package unnamed;

import android.media.ViviTV.activity.HomeActivity;
import android.os.AsyncTask;

public final class NetworkRestoreTask extends AsyncTask<Void, Void, Void> {
    private HomeActivity activity;

    private boolean themeLoaded = false;

    public NetworkRestoreTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        String baseUrl = HomeActivity.getBaseUrl(activity);
        HomeActivity.setHomePageInfo(activity, HomePageManager.saveHomePage(activity.context, baseUrl + "getThemeData"));
        return null;
    }

    @Override
    protected void onPostExecute(Void ignored) {
        HomeActivity.refreshInitView(activity,true);
    }
}
