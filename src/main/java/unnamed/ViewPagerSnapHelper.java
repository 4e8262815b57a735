/*
 * Handles fling and snap for a pager-style RecyclerView. attachToRecyclerView installs this object
 * as the fling listener together with a scroll listener. onFling turns a fast fling into a jump of
 * whole positions, and the scroll listener calls smoothScrollToSnapPosition when scrolling stops.
 * recyclerView and scroller must be set before attaching or flinging, and the settling flag is
 * shared with the scroll listener.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.widget.Scroller;

import com.leochuan.ViewPagerLayoutManager;

public class ViewPagerSnapHelper extends RecyclerView.OnFlingListener {
    public RecyclerView recyclerView;
    private final RecyclerView.OnScrollListener scrollListener = new SnapScrollListener(this);
    /**
     * Used only to compute how far a fling would travel; it never moves views itself.
     */
    public Scroller scroller;
    /**
     * Package-visible so the scroll listener can toggle it.
     */
    boolean settling = false;

    /**
     * Scrolls by the layout manager's remaining snap offset, then reports the
     * current position to the callback.
     */
    public final void smoothScrollToSnapPosition(ViewPagerLayoutManager layoutManager, ViewPagerLayoutManager.OnPageChangeListener callback) {
        // An offset of zero means the page is already centered, so settling is reset and the next
        // idle can snap normally.
        int snapDis = layoutManager.getOffsetToCenter();
        if (snapDis != 0) {
            if (layoutManager.getOrientation() == 1) {
                recyclerView.smoothScrollBy(0, snapDis);
            } else {
                recyclerView.smoothScrollBy(snapDis, 0);
            }
        } else {
            settling = false;
        }

        // The callback is told the current page even when no scroll was needed.
        if (callback != null) {
            callback.onPageSelected(layoutManager.getCurrentPosition());
        }
    }

    /**
     * Undoes attachToRecyclerView; recyclerView must still be set.
     */
    void detach() {
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.setOnFlingListener(null);
    }

    public final void attachToRecyclerView() {
        // Throws for any existing fling listener, this one included, so attaching twice fails.
        if (recyclerView.getOnFlingListener() != null) {
            throw new IllegalStateException("An instance of OnFlingListener already set.");
        }

        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setOnFlingListener(this);
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        ViewPagerLayoutManager vLayoutManager = (ViewPagerLayoutManager) recyclerView.getLayoutManager();
        if (vLayoutManager == null) {
            // Without a layout manager or an adapter the fling is not handled here.
            return false;
        }

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return false;
        }

        if (vLayoutManager.mInfinite) {
            // Do nothing
        } else {
            // Unless the layout is infinite, a fling is handed back to RecyclerView at either end.
            if (vLayoutManager.mOffset == vLayoutManager.getMaxOffset()
                    || vLayoutManager.mOffset == vLayoutManager.getMinOffset()) {
                return false;
            }
        }

        int minFlingVelocity = recyclerView.getMinFlingVelocity();
        // Flings from the origin with unbounded limits, so getFinalX and getFinalY give the raw
        // travel distance.
        scroller.fling(0, 0, velocityX, velocityY,
                Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        // Orientation 1 scrolls on y, matching smoothScrollBy(0, ...) above; the fling must also
        // beat the minimum velocity on that axis.
        if (vLayoutManager.mOrientation == 1
                && Math.abs(velocityY) > minFlingVelocity) {
            int currentPos = vLayoutManager.getCurrentPositionOffset();
            // Fling distance divided by the interval and the distance ratio gives a whole number of positions, truncated
            // toward zero. For example, 900 over 300 gives 3.
            int offsetPosition = (int) (scroller.getFinalY() / vLayoutManager.mInterval / vLayoutManager.getDistanceRatio());
            // Reverse layout negates both terms; for example, current 2 and offset 3 give 5
            // normally and -5 when reversed.
            int targetPos = vLayoutManager.getReverseLayout() ? -currentPos - offsetPosition : currentPos + offsetPosition;
            PagerScrollHelper.smoothScrollToPosition(recyclerView, vLayoutManager, targetPos);
            return true;
        }
        if (vLayoutManager.mOrientation == 0
                && Math.abs(velocityX) > minFlingVelocity) {
            int currentPos = vLayoutManager.getCurrentPositionOffset();
            // The same calculation on the x axis for orientation 0.
            int offsetPosition = (int) (scroller.getFinalX() / vLayoutManager.mInterval / vLayoutManager.getDistanceRatio());
            int targetPos = vLayoutManager.getReverseLayout() ? -currentPos - offsetPosition : currentPos + offsetPosition;
            PagerScrollHelper.smoothScrollToPosition(recyclerView, vLayoutManager, targetPos);
            return true;
        }
        // Slow flings are still reported as handled, so RecyclerView does not start its own fling.
        return true;
    }
}
