/*
 * Reads the launcher image URL on a background thread and saves it through the activity when it is
 * not empty. Back on the main thread, it loads the image into the activity's top image with
 * Picasso.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.Pre_launcherV2;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;

/**
 * Loads the configured launcher image into the splash and records its URL for the next launch.
 */
public final class PreLauncherV2PreloadPicTask extends AsyncTask<Void, Void, String> {
    private Pre_launcherV2 activity;

    public PreLauncherV2PreloadPicTask(Pre_launcherV2 activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void... params) {
        String url = MainApp.getLauncherImageUrl();
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Pre_launcherV2.saveUrlDebug(activity, url);
        return url;
    }

    @Override
    protected void onPostExecute(String url) {
        // An empty URL comes back as null and skips the load; a missing top image view skips it
        // too.
        if (url != null && Pre_launcherV2.getTopImage(activity) != null) {
            Picasso.with(activity).load(url).into(Pre_launcherV2.getTopImage(activity), null);
        }
    }
}
