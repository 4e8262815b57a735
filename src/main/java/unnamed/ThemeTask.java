package unnamed;

import android.media.ViviTV.activity.HomeActivity;
import android.os.AsyncTask;

public final class ThemeTask extends AsyncTask<Void, Void, Void> {
    private HomeActivity activity;

    private boolean themeLoaded = false;

    public ThemeTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        String baseUrl = HomeActivity.getBaseUrl(activity);
        HomeActivity.setCategoryNames(activity,ThemeLoader.loadTheme(activity.context, baseUrl + "getThemeData"));
        return null;
    }

    @Override
    protected void onPostExecute(Void ignored) {
        HomeActivity.refreshInitView(activity,true);
    }
}
