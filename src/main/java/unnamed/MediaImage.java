/*
 * A deprecated, non-thread-safe, read-only view of a loaded image: its readiness, its drawable and
 * bitmap forms, its fallback and thumbnail images, and the request, options and cache key behind
 * it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import javax.annotation.concurrent.NotThreadSafe;

@Deprecated
@NotThreadSafe
public interface MediaImage<T> {

    // -----------------
    // --- GETTERS -----
    // -----------------

    boolean isReady();
    Drawable getDrawable();
    Bitmap getBitmap();
    MediaImage getFallback();
    MediaImage getThumbnail();
    ImageRequest getRequest();
    ImageOptions getOptions();
    CacheKey getCacheKey();

}
