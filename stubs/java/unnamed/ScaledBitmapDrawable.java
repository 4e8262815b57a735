// Stand-in for leanback's FitWidthBitmapDrawable (no registry serves leanback for the support library): a bitmap scaled to the drawable's width, shifted by a vertical offset.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Property;

public class ScaledBitmapDrawable extends Drawable {
    public static final Property<ScaledBitmapDrawable, Integer> VERTICAL_OFFSET =
            new Property<ScaledBitmapDrawable, Integer>(Integer.class, "verticalOffset") {
                @Override
                public Integer get(ScaledBitmapDrawable d) {
                    return d.verticalOffset;
                }

                @Override
                public void set(ScaledBitmapDrawable d, Integer value) {
                    d.verticalOffset = value;
                    d.invalidateSelf();
                }
            };

    private Bitmap bitmap;
    private int verticalOffset;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        Rect bounds = getBounds();
        int height = bitmap.getHeight() * bounds.width() / Math.max(1, bitmap.getWidth());
        Rect dest = new Rect(bounds.left, bounds.top + verticalOffset, bounds.right, bounds.top + verticalOffset + height);
        canvas.drawBitmap(bitmap, null, dest, null);
    }

    /**
     * Alpha and colour filter are ignored in this stub, unlike leanback's FitWidthBitmapDrawable,
     * which applies both to its paint when drawing.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
