/*
 * Loads the interview label's background image with Picasso in the background. If the image
 * arrives, it is set as the root layout's background on the UI thread. Any load failure yields
 * null and leaves the existing background in place.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ViviTV.activity.InterviewListActivity;
import android.os.AsyncTask;

import com.squareup.picasso.Picasso;

public final class InterviewBackgroundTask
        extends AsyncTask
{
    private InterviewListActivity activity;

    public InterviewBackgroundTask(InterviewListActivity activity)
    {
        this.activity = activity;
    }

    private Bitmap loadBackgroundBitmap()
    {
        try
        {
            // Picasso's get() is synchronous and must not run on the main thread, which is why it
            // is called from doInBackground.
            return Picasso.with(activity).load(InterviewListActivity.getLabelInfo(activity).getBgImageUrl()).get();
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
        if (bitmap != null)
        {
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            // Bounds cover the bitmap's full pixel size; for example, a 1920x1080 bitmap gives (0,
            // 0, 1920, 1080).
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            InterviewListActivity.getRootLayout(activity).setBackground(drawable);
        }
    }
}
