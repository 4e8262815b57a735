/*
 * Vertical case of the orientation helper. The main axis is y, measured with the layout manager's
 * height and its top and bottom padding, and width is the other axis. Child measurements include
 * decorations and margins.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class VerticalOrientationHelper extends OrientationHelper {
    public VerticalOrientationHelper(RecyclerView.LayoutManager lm) {
        super(lm, (byte) 0);
    }

    @Override
    public final int getStartAfterPadding() {
        return layoutManager.getPaddingTop();
    }

    @Override
    public final int getDecoratedMeasurement(View child) {
        RecyclerView.LayoutParams params =
                (RecyclerView.LayoutParams) child.getLayoutParams();
        return layoutManager.getDecoratedMeasuredHeight(child)
                + params.topMargin + params.bottomMargin;
    }

    @Override
    public final int getTotalSpace() {
        // Usable height; for example, a height of 800 with padding of 10 and 40 gives 750.
        return layoutManager.getHeight() - layoutManager.getPaddingTop()
                - layoutManager.getPaddingBottom();
    }

    @Override
    public final int getDecoratedMeasurementInOther(View child) {
        RecyclerView.LayoutParams params =
                (RecyclerView.LayoutParams) child.getLayoutParams();
        return layoutManager.getDecoratedMeasuredWidth(child)
                + params.leftMargin + params.rightMargin;
    }

    @Override
    public final int getEndAfterPadding() {
        // Measured from the layout's top edge, so this equals start plus total space; with the
        // numbers above, it is 760.
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }
}
