package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * BitmapFun sample's image worker: loads the bitmap of an item of its source into an ImageView off
 * the main thread, through the memory cache. Loads asked for while paused are skipped.
 */
public abstract class ImageWorker {

    /** The items (image URLs) the worker loads by index. */
    public abstract static class ItemSource {
        public abstract int size();

        public abstract Object getItem(int location);
    }

    public ImageCache imageCache;
    /**
     * Checked only when a load task starts; a task already past the check still finishes.
     */
    public boolean paused;
    protected Context context;
    protected int imageSize;
    private ItemSource itemSource;
    private Bitmap loadingBitmap;

    protected ImageWorker(Context context) {
        this.context = context;
    }

    public void setItemSource(ItemSource itemSource) {
        this.itemSource = itemSource;
    }

    public ItemSource getItemSource() {
        return itemSource;
    }

    public void setLoadingImage(int resId) {
        loadingBitmap = BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /** The longest side, in pixels, the loaded bitmaps are scaled down to. */
    public void setImageSize(int size) {
        imageSize = size;
    }

    public void loadImage(int num, ImageView imageView) {
        // itemSource must be set before this is called.
        loadImage(itemSource.getItem(num), imageView);
    }

    public void loadImage(Object data, ImageView imageView) {
        // The item's string form is both the cache key and the view tag, so items with equal
        // strings share one cached bitmap.
        String key = String.valueOf(data);
        Bitmap bitmap = imageCache == null ? null : imageCache.memoryCache.get(key);
        // The tag is set before either branch, so an earlier load for this view finds a different
        // key and drops its result.
        imageView.setTag(key);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            return;
        }
        imageView.setImageBitmap(loadingBitmap);
        // The thread pool lets several loads run at once instead of one after another.
        new LoadTask(imageView, key).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data);
    }

    /** The bitmap of one item, made on a worker thread; null if it cannot be had. */
    protected abstract Bitmap processBitmap(Object data);

    private final class LoadTask extends AsyncTask<Object, Void, Bitmap> {
        private final WeakReference<ImageView> viewRef;
        private final String key;

        LoadTask(ImageView imageView, String key) {
            // Held weakly so a pending task doesn't keep the view, and its screen, alive.
            viewRef = new WeakReference<>(imageView);
            this.key = key;
        }

        @Override
        protected Bitmap doInBackground(Object... params) {
            if (paused) {
                // A paused load caches nothing and leaves the loading image in place.
                return null;
            }
            Bitmap bitmap = processBitmap(params[0]);
            if (bitmap != null && imageCache != null) {
                // Cached before delivery, so the bitmap is kept even if the view has since moved
                // to another item.
                imageCache.memoryCache.put(key, bitmap);
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            ImageView imageView = viewRef.get();
            // the view may have been recycled for another item meanwhile
            if (bitmap != null && imageView != null && key.equals(imageView.getTag())) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
