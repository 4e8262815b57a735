/*
 * Fetches the label's background URL with Picasso in the background and applies the image as the
 * root layout's background when done. A failed load leaves the existing background.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ViviTV.activity.LabelListActivity;
import android.os.AsyncTask;

import com.squareup.picasso.Picasso;

public final class LabelBackgroundTask
        extends AsyncTask
{
    private LabelListActivity activity;

    public LabelBackgroundTask(LabelListActivity activity) {
        this.activity = activity;
    }

    private Bitmap loadBackgroundBitmap()
    {
        try {
            // Blocking Picasso get(), kept in doInBackground; any exception is printed and the
            // method returns null.
            return Picasso.with(activity).load(LabelListActivity.getLabelInfo(activity).getBackgroundUrl()).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        return loadBackgroundBitmap();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        Bitmap bitmap = (Bitmap)result;
        // Null means the load failed, so the old background stays.
        if (bitmap != null)
        {
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            LabelListActivity.getRootLayout(activity).setBackground(drawable);
        }
    }
}
