// Stand-in for soulwolf RatioLayout's RatioImageView (served by no registry): an ImageView whose height follows its width by an aspect ratio.
package net.soulwolf.widget.ratiolayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RatioImageView extends ImageView {
    private float aspectRatio;

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Width over height; 0 leaves the size to the layout. */
    public void setAspectRatio(float ratio) {
        aspectRatio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio > 0 && getMeasuredWidth() > 0) {
            setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() / aspectRatio));
        }
    }
}
