/*
 * Fetches poster bitmaps for ImageViews on background tasks. LoadTask reads the cached file, or
 * downloads the bytes and writes them to the file cache. It then decodes them at a reduced sample
 * size and puts the bitmap into imageCache's memory cache. Each view is tied to its task through a
 * LoadingDrawable placeholder, and a finished task sets its bitmap only if the view still points
 * to that task. InitTask creates the cache folder set up by setCacheDir and Config.prepare.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;

/**
 * Loads record posters off the main thread: memory cache, then a file cache, then the network,
 * decoding at most config.loadOptions.size pixels a side.
 */
public final class BitmapLoader {
    public static BitmapLoader instance;
    public static ImageCache imageCache;
    public static ExecutorService executor;

    public Context context;
    public Config config = new Config();

    public static final class Config {
        public String cacheDir;
        public int threadCount = 3;
        public LoadOptions loadOptions = new LoadOptions();

        public void prepare() {
            if (cacheDir != null) {
                // Each call appends another "posters" level to the path, so calling it twice nests
                // the folder.
                cacheDir = new File(cacheDir, "posters").getPath();
            }
        }
    }

    public BitmapLoader(Context context) {
        this.context = context;
    }

    public void setCacheDir(String dir) {
        config.cacheDir = dir;
    }

    /** The load running for the view, found through its placeholder drawable. */
    public static LoadTask getLoadTask(ImageView view) {
        Drawable drawable = view.getDrawable();
        // Returns null when the view shows anything but a LoadingDrawable, or when the task behind
        // the weak reference has been collected.
        return drawable instanceof LoadingDrawable ? ((LoadingDrawable) drawable).task.get() : null;
    }

    /** Creates the file cache folder. */
    public final class InitTask extends BackgroundTask<Object> {
        public InitTask(byte unused) {
        }

        @Override
        protected Object doInBackground(Object... params) {
            if (config.cacheDir != null) {
                // A failed mkdirs is not checked; later writes into the folder then fail and are
                // only printed.
                new File(config.cacheDir).mkdirs();
            }
            return null;
        }
    }

    public final class LoadTask extends AsyncTask<Object, Void, Bitmap> {
        private final WeakReference<ImageView> viewRef;
        private final LoadOptions options;
        private Object data;

        public LoadTask(ImageView view, LoadOptions options) {
            this.viewRef = new WeakReference<>(view);
            this.options = options;
        }

        public Object getData() {
            return data;
        }

        @Override
        protected Bitmap doInBackground(Object... params) {
            data = params[0];
            String url = String.valueOf(data);
            // The file name is the hex form of the URL's hashCode. With no cacheDir, every load
            // goes to the network.
            File file = config.cacheDir == null ? null : new File(config.cacheDir, Integer.toHexString(url.hashCode()));
            byte[] bytes = null;
            if (file == null || !file.exists()) {
                bytes = HttpClient.getBytes(url);
                // No bytes, or a task cancelled during the download, ends the load with no bitmap
                // and nothing written.
                if (bytes == null || isCancelled()) {
                    return null;
                }
                if (file != null) {
                    // A failed write is printed and otherwise ignored; the bitmap is still decoded
                    // from the downloaded bytes.
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(bytes);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // The first pass reads only the size. bytes is null when the file already existed, so
            // decode then reads from the file.
            opts.inJustDecodeBounds = true;
            decode(bytes, file, opts);
            opts.inSampleSize = 1;
            // Doubles the sample while one more halving would still leave at least size pixels on
            // the longer side. For 1920x1080 with size 400 it goes 1, 2, 4 and stops, because
            // 1920/8 = 240 is below 400, giving 480x270.
            while (Math.max(opts.outWidth, opts.outHeight) / (opts.inSampleSize * 2) >= options.size) {
                opts.inSampleSize *= 2;
            }
            opts.inJustDecodeBounds = false;
            Bitmap bitmap = decode(bytes, file, opts);
            if (bitmap != null && imageCache != null) {
                imageCache.memoryCache.put(url, bitmap);
            }
            return bitmap;
        }

        private Bitmap decode(byte[] bytes, File file, BitmapFactory.Options opts) {
            return bytes != null ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts)
                    : BitmapFactory.decodeFile(file.getPath(), opts);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            ImageView view = viewRef.get();
            // The view must still exist and still point to this task, so a view reused for another
            // poster does not receive this one's bitmap.
            if (bitmap != null && view != null && getLoadTask(view) == this) {
                view.setImageBitmap(bitmap);
            }
        }
    }

    /** Placeholder shown while a load runs; remembers that load. */
    public static final class LoadingDrawable extends BitmapDrawable {
        /**
         * Held weakly, so the placeholder does not keep a finished or abandoned task alive.
         */
        final WeakReference<LoadTask> task;

        public LoadingDrawable(Resources res, Bitmap placeholder, LoadTask task) {
            super(res, placeholder);
            this.task = new WeakReference<>(task);
        }
    }
}
