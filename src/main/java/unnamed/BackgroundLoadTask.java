/*
 * Loads the label's background image off the main thread and applies it to the label video list
 * screen. doInBackground fetches the bitmap through Picasso from the URL in the activity's label
 * info. onPostExecute then runs on the UI thread, wraps the bitmap in a drawable and sets it on
 * the root layout, and leaves the background unchanged when nothing was loaded.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ViviTV.activity.LabelVideoListActivity;
import android.os.AsyncTask;

import com.squareup.picasso.Picasso;

import java.io.IOException;

public final class BackgroundLoadTask extends AsyncTask {
    private LabelVideoListActivity activity;

    public BackgroundLoadTask(LabelVideoListActivity ownerActivity) {
        this.activity = ownerActivity;
    }

    private Bitmap loadBackgroundBitmap() {
        Bitmap background = null;
        try {
            background = Picasso.with(activity).load(LabelVideoListActivity.getLabelInfo(activity).getBackgroundUrl()).get();
        } catch (IOException e) {
            // An I/O failure is only logged, so null is returned and onPostExecute skips the
            // update.
            e.printStackTrace();
        }
        return background;
    }

    @Override
    protected final Object doInBackground(Object[] objects) {
        return loadBackgroundBitmap();
    }

    @Override
    protected final void onPostExecute(Object bitmap) {
        Bitmap newBitmap = (Bitmap) bitmap;
        if (newBitmap != null) {
            BitmapDrawable background = new BitmapDrawable(newBitmap);
            // Bounds match the bitmap's own pixel size; a 1920x1080 image gets bounds 0, 0, 1920,
            // 1080.
            background.setBounds(0, 0, newBitmap.getWidth(), newBitmap.getHeight());
            LabelVideoListActivity.getRootLayout(activity).setBackground(background);
        }
    }
}
