/*
 * Background step of Pre_launcherV2. It reads the saved launcher area string
 * "bufferSeconds-savedAtMillis". If the string is no older than the activity's cacheMaxAge
 * seconds, its first part is copied into MainApp.bufferSeconds. Afterwards, on the UI thread, it
 * starts the home load with the base URL whether or not anything was applied.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.Pre_launcherV2;
import android.os.AsyncTask;
import android.text.TextUtils;

/**
 * Pre_launcherV2 with auto switch: applies the cached area ("bufferSeconds-savedAtMillis") while it
 * is younger than cacheMaxAge, then goes on with the home load.
 */
public final class ThemeLoadTask extends AsyncTask<Void, Void, Void> {
    private Pre_launcherV2 activity;

    public ThemeLoadTask(Pre_launcherV2 activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        String area = MainApp.getLauncherArea();
        if (!TextUtils.isEmpty(area)) {
            try {
                String[] parts = area.split("-");
                // The age is in seconds: a value saved 30000 ms ago gives 30, which is applied
                // when cacheMaxAge is 30 or more.
                long age = (System.currentTimeMillis() - Long.parseLong(parts[1])) / 1000;
                if (age <= activity.cacheMaxAge) {
                    MainApp.bufferSeconds = Integer.parseInt(parts[0]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        Pre_launcherV2.loadInBackground(activity, Pre_launcherV2.getBaseUrl(activity));
    }
}
