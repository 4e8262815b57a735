/*
 * Horizontal case of the orientation helper. The main axis is x, measured with the layout
 * manager's width and its left and right padding, and height is the other axis. Child measurements
 * include decorations and margins.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class HorizontalOrientationHelper extends OrientationHelper {
    public HorizontalOrientationHelper(RecyclerView.LayoutManager lm) {
        super(lm, (byte) 0);
    }

    @Override
    public final int getStartAfterPadding() {
        return layoutManager.getPaddingLeft();
    }

    @Override
    public final int getDecoratedMeasurement(View child) {
        RecyclerView.LayoutParams params =
                (RecyclerView.LayoutParams) child.getLayoutParams();
        return layoutManager.getDecoratedMeasuredWidth(child)
                + params.leftMargin + params.rightMargin;
    }

    @Override
    public final int getTotalSpace() {
        // Usable width; for example, a width of 1000 with padding of 20 and 30 gives 950.
        return layoutManager.getWidth() - layoutManager.getPaddingLeft()
                - layoutManager.getPaddingRight();
    }

    @Override
    public final int getDecoratedMeasurementInOther(View child) {
        RecyclerView.LayoutParams params =
                (RecyclerView.LayoutParams) child.getLayoutParams();
        return layoutManager.getDecoratedMeasuredHeight(child)
                + params.topMargin + params.bottomMargin;
    }

    @Override
    public final int getEndAfterPadding() {
        // Measured from the layout's left edge, so this equals start plus total space; with the
        // numbers above, it is 970.
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }
}
