/*
 * A Glide bitmap transformation that center-crops the source to the requested size and returns a
 * copy with rounded corners. The crop reuses a bitmap from the pool when it can. The rounding
 * draws an opaque rounded rectangle, then draws the crop over it with an SRC_IN paint, so only
 * pixels inside the rectangle survive.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public final class RoundedCornersTransformation extends BitmapTransformation {
    private int radius = 0;
    /**
     * SRC_IN keeps source pixels only where the destination already has pixels, which turns the
     * rounded rectangle into a mask.
     */
    private Paint maskPaint;

    public RoundedCornersTransformation(Context context, int radius) {
        super(context);
        this.radius = radius;
        this.maskPaint = new Paint();
        this.maskPaint.setAntiAlias(true);
        this.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    @Override
    public final Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
        int width = outWidth;
        int height = outHeight;
        // Falls back to ARGB_8888 when the source reports no config, so the pool is never asked
        // for a null config.
        Bitmap pooled = bitmapPool.get(width, height, bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888);
        Bitmap cropped = TransformationUtils.centerCrop(pooled, bitmap, width, height);
        // the pooled bitmap was not used and the pool refused it
        if (!(pooled == null || pooled == cropped || bitmapPool.put(pooled))) {
            pooled.recycle();
        }
        Bitmap rounded = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(rounded);
        // The mask is drawn with a default Paint, so it is opaque and not anti-aliased, and both
        // corner radii equal radius.
        canvas.drawRoundRect(new RectF(0.0f, 0.0f, (float) width, (float) height), (float) this.radius, (float) this.radius, new Paint());
        canvas.drawBitmap(cropped, 0.0f, 0.0f, this.maskPaint);
        return rounded;
    }

    @Override
    public final String getId() {
        // The radius is part of the cache id, so results for radius 8 and radius 16 are cached
        // apart.
        return getClass().getName() + this.radius;
    }
}
