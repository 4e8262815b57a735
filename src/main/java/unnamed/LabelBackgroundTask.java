package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ViviTV.activity.LabelListActivity;
import android.os.AsyncTask;

import com.squareup.picasso.Picasso;

/**
 * Loads the label list background image and sets it on the root layout.
 */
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
            // Blocking Picasso call; any error, including a missing label info, gives null.
            return Picasso.with(activity).load(LabelListActivity.getLabelInfo(activity).getBackgroundUrl()).get();
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object[] paramArrayOfObject)
    {
        return loadBackgroundBitmap();
    }

    @Override
    protected final void onPostExecute(Object paramObject)
    {
        Bitmap localBitmap = (Bitmap)paramObject;
        // A failed load keeps the current background.
        if (localBitmap != null)
        {
            BitmapDrawable localBitmapDrawable = new BitmapDrawable(localBitmap);
            localBitmapDrawable.setBounds(0, 0, localBitmap.getWidth(), localBitmap.getHeight());
            LabelListActivity.getRootLayout(activity).setBackground(localBitmapDrawable);
        }
    }
}
