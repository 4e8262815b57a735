/*
 * Off the main thread, fetches the launcher image URL and, when it is not empty, downloads the
 * image synchronously with Picasso. The URL is saved through the activity only after the download
 * succeeds.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.Pre_launcher;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;

/**
 * Downloads the configured launcher image ahead of time and records its URL for the next launch.
 */
public final class PreloadPicTask extends AsyncTask<Void, Void, Void> {
    private Pre_launcher activity;

    public PreloadPicTask(Pre_launcher activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        String url = MainApp.getLauncherImageUrl();
        if (!TextUtils.isEmpty(url)) {
            try {
                Picasso.with(activity).load(url).get();
                Pre_launcher.savePreloadImageUrl(activity, url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
