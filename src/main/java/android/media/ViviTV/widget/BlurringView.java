/*
 * Draws a blur of another view: onDraw renders the source view into a bitmap one eighth its size,
 * stretches it over this view with bitmap filtering, then paints a translucent black layer on top.
 * The bitmap is kept between draws and is recreated only when the scaled size changes.
 */
package android.media.ViviTV.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a blurred copy of another view (setBlurredView) under a dark veil: the view is drawn at
 * 1/DOWNSAMPLE of its size and scaled back up with filtering.
 */
public class BlurringView extends View {

    private static final int DOWNSAMPLE = 8;
    /**
     * Alpha 0x66 is about 40 % black, drawn over the blur, or on its own when there is no source.
     */
    private static final int OVERLAY_COLOR = 0x66000000;

    private View blurredView;
    private Bitmap bitmap;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect dst = new Rect();

    public BlurringView(Context context) {
        super(context);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBlurredView(View view) {
        blurredView = view;
        // The new source shows on the next draw; later changes inside the source need another
        // invalidate of this view.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View source = blurredView;
        if (source != null && source.getWidth() > 0 && source.getHeight() > 0) {
            // Integer division with a floor of 1: a 1920x1080 source gives 240x135, and a 5 px
            // source still gives 1x1.
            int w = Math.max(1, source.getWidth() / DOWNSAMPLE);
            int h = Math.max(1, source.getHeight() / DOWNSAMPLE);
            if (bitmap == null || bitmap.getWidth() != w || bitmap.getHeight() != h) {
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
            // Cleared so transparent parts of the source do not keep the previous frame.
            bitmap.eraseColor(0);
            Canvas small = new Canvas(bitmap);
            // The translate applies in the scaled space, so the scroll offset is undone in source
            // pixels and the visible part lands at the bitmap origin.
            small.scale(1F / DOWNSAMPLE, 1F / DOWNSAMPLE);
            small.translate(-source.getScrollX(), -source.getScrollY());
            source.draw(small);
            dst.set(0, 0, getWidth(), getHeight());
            // A null source rect takes the whole bitmap; the filtering paint smooths the eightfold
            // upscale, which makes the blur.
            canvas.drawBitmap(bitmap, null, dst, paint);
        }
        // Always drawn, so with no source or a zero-sized one the view shows only the veil.
        canvas.drawColor(OVERLAY_COLOR);
    }
}
