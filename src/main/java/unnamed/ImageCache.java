package unnamed;

import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.LruCache;

/**
 * Memory cache of decoded posters, sized in bytes.
 */
public final class ImageCache {
    public LruCache<String, Bitmap> memoryCache;

    /** Cache settings: where the files go and how many bytes of bitmaps stay in memory. */
    public static class CacheParams {
        public String dir;
        /**
         * 5 MB is 5 * 1024 * 1024 = 5,242,880 bytes, the same unit sizeOf counts in.
         */
        public int memoryCacheSize = 5 * 1024 * 1024;

        public CacheParams(String dir) {
            this.dir = dir;
        }
    }

    public static class ImageCacheParams extends CacheParams {
        public ImageCacheParams(String dir) {
            super(dir);
        }
    }

    private static ImageCache shared;

    public ImageCache(CacheParams params) {
        memoryCache = new LruCache<String, Bitmap>(params.memoryCacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // A 500x500 ARGB_8888 bitmap counts 500 * 500 * 4 = 1,000,000 bytes toward the
                // limit.
                return bitmap.getByteCount();
            }
        };
    }

    /** One cache for the activity's whole process, made on first use. */
    public static ImageCache obtain(FragmentActivity activity, ImageCacheParams params) {
        // Later calls return the first cache and ignore their own activity and params.
        if (shared == null) {
            shared = new ImageCache(params);
        }
        return shared;
    }

    public void clear() {
        memoryCache.evictAll();
    }
}
