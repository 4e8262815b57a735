/*
 * Abstract base that hides the axis from layout code. Subclasses report the start and end after
 * padding, the total usable space, and a child's decorated size on the main and cross axes, all
 * read from the shared layout manager.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class OrientationHelper {
    protected final RecyclerView.LayoutManager layoutManager;
    private int cachedTotalSpace = Integer.MIN_VALUE;
    private Rect tmpRect = new Rect();

    private OrientationHelper(RecyclerView.LayoutManager lm) {
        this.layoutManager = lm;
    }

    // Entry point for the subclasses; the extra byte only tells it apart from the private constructor.
    OrientationHelper(RecyclerView.LayoutManager lm, byte marker) {
        this(lm);
    }

    public abstract int getStartAfterPadding();

    public abstract int getDecoratedMeasurement(View child);

    public abstract int getTotalSpace();

    public abstract int getDecoratedMeasurementInOther(View child);

    public abstract int getEndAfterPadding();
}
