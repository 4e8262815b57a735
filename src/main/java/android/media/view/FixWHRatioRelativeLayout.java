/*
 * RelativeLayout that, given a positive width-to-height ratio in XML, forces its height to width
 * divided by that ratio; otherwise it measures as a plain RelativeLayout. The ratio is read once
 * in the constructors that take attributes and stays -1 when the view is built from code alone.
 */
package android.media.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zendarel.migutv.R;

public class FixWHRatioRelativeLayout extends RelativeLayout {
    /**
     * -1 means no ratio; any value not above zero turns fixed-ratio measuring off.
     */
    private float ratio = -1;

    public FixWHRatioRelativeLayout(Context context) {
        super(context);
    }

    public FixWHRatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FixWHRatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);

    }

    public FixWHRatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        final TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.fwhrl);
        // Reads index 0 of the fwhrl styleable; a missing attribute gives -1.
        ratio = typedArray.getFloat(0, -1);
        typedArray.recycle();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            int withSize = MeasureSpec.getSize(widthMeasureSpec);
            // Both specs become EXACTLY, e.g. width 320 with ratio 1.6 gives height (int)(320 /
            // 1.6) = 200, and children are then measured inside those fixed bounds.
            super.onMeasure(MeasureSpec.makeMeasureSpec(withSize, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int) (withSize / ratio), MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
