/*
 * Creates Drawables whose bounds are already set. createDrawable decodes a bitmap resource and
 * sizes it as a square whose side is read from a dimension resource; any failure returns one
 * shared empty BitmapDrawable. createPlaceholder makes a blank ALPHA_8 bitmap whose size comes
 * from a fixed dimension resource.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.zendarel.migutv.R;

public final class DrawableFactory {

    /**
     * w is a dimension resource id, not a pixel count; it is resolved through
     * getDimensionPixelOffset for both width and height.
     */
    public static final Drawable createDrawable(Context context, int resId, int w) {
        return createScaledDrawable(context, resId, w, w);
    }

    private static Drawable createScaledDrawable(Context context, int resId, int w, int h) {
        try {
            Resources r = context.getResources();
            Bitmap bitmap = BitmapFactory.decodeResource(r, resId);
            Drawable drawable = new BitmapDrawable(bitmap);
            drawable.setBounds(0, 0, r.getDimensionPixelOffset(w), r.getDimensionPixelOffset(h));
            return drawable;
        } catch (Exception ex) {

        }
        // Reached on any exception, including a missing resource or a bad dimension id.
        return EMPTY_DRAWABLE;
    }

    /**
     * Has no bitmap, and the same instance is returned to every caller that hits a failure.
     */
    private static final BitmapDrawable EMPTY_DRAWABLE = new BitmapDrawable();

    public static final Drawable createPlaceholder(Context context, int resId, int w) {
        Resources r = context.getResources();
        Bitmap bitmap = Bitmap.createBitmap(
                r.getDimensionPixelOffset(R.dimen.dimen_14dp_sw_320_dp),
                r.getDimensionPixelOffset(R.dimen.dimen_14dp_sw_320_dp),
                Bitmap.Config.ALPHA_8);
        Drawable drawable = new BitmapDrawable(bitmap);
        drawable.setBounds(0, 0,
                r.getDimensionPixelOffset(R.dimen.dimen_14dp_sw_320_dp),
                r.getDimensionPixelOffset(R.dimen.dimen_14dp_sw_320_dp));
        return drawable;
    }


}
