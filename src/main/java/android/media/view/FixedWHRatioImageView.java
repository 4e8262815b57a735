/*
 * ImageView whose height follows its width through a width-to-height ratio, set either from XML or
 * by setRatio. With a positive ratio, onMeasure sets the measured size straight from the width
 * spec; otherwise the normal ImageView measuring runs.
 */
package android.media.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zendarel.migutv.R;

public class FixedWHRatioImageView extends ImageView {
    /**
     * Stays 0 with the one-argument constructor, so normal measuring holds until setRatio is
     * called.
     */
    private float ratio;

    public FixedWHRatioImageView(Context context) {
        super(context);
    }

    public FixedWHRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FixedWHRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        // Without a context or attribute set the ratio keeps its current value.
        if (context == null || attributeSet == null) {
            return;
        } else {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.fixedWHRadioImageView);
            // A missing attribute gives -1, which turns fixed-ratio measuring off.
            ratio = typedArray.getFloat(0, -1);
            typedArray.recycle();
            return;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0.0F) {
            int withSize = MeasureSpec.getSize(widthMeasureSpec);
            // Skips super.onMeasure, so the drawable's size has no effect; e.g. width 300 with
            // ratio 0.75 gives height 400.
            setMeasuredDimension(withSize, (int) ((float) withSize * 1.0F / ratio));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Takes effect on the next measure pass; nothing here calls requestLayout.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
