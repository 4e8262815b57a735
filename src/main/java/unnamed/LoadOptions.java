package unnamed;

import android.graphics.Bitmap;

/**
 * How BitmapLoader shows a poster: the picture while it loads and the largest side to decode.
 */
public final class LoadOptions {
    public Bitmap placeholder;
    /**
     * Largest side to decode. It is 500 unless the caller sets another value.
     */
    public int size = 500;
}
