/*
 * Downloads an image with Picasso off the main thread and sets it as the home screen's main layout
 * background. The background is only set if the pager still shows the page the image was requested
 * for.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ViviTV.activity.HomeActivity;
import android.os.AsyncTask;

import com.squareup.picasso.Picasso;

import java.io.IOException;

public final class BackgroundImageTask extends AsyncTask<Void,Void,Bitmap> {
    private HomeActivity activity;
    private String imageUrl;
    private int position;

    public BackgroundImageTask(HomeActivity activity, String imageUrl, int position) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.position = position;
    }

    private Bitmap loadBitmap() {
        Bitmap bitmap = null;
        try {
            // Picasso's get() blocks, so it belongs on this background thread. An IOException is
            // logged and yields null.
            bitmap = Picasso.with(activity).load(imageUrl).get();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        return loadBitmap();
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // The position check drops stale results. For example, an image requested for page 2 is
        // discarded if the pager has moved to page 3. Null bitmaps are skipped.
        if (bitmap != null && position == HomeActivity.getMainPager(activity).getCurrentItem()) {
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            HomeActivity.getMainLayout(activity).setBackground(drawable);
        }
    }
}
