/*
 * Abstract scroll listener that calls onBottomReached when a user drag on a TwoWayView ends at
 * idle and the last child is fully shown at the bottom. The dragging flag is set on the DRAGGING
 * state and cleared on the next IDLE state. Scrolls that never pass through a drag, such as
 * programmatic ones, never trigger the callback. ViewUtils.isAtBottom does the edge check.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import org.lucasr.twowayview.widget.TwoWayView;

public abstract class BottomScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Stays true from the start of a drag until the next idle state, including any fling that
     * follows the drag.
     */
    private boolean dragging = false;

    static {
        BottomScrollListener.class.getSimpleName();
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        TwoWayView twoWayView = null;
        if (recyclerView instanceof TwoWayView) {
            twoWayView = (TwoWayView) recyclerView;
        } else {
            // Plain RecyclerViews are ignored because the bottom check needs TwoWayView's position
            // queries.
            return;
        }
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) dragging = true;
        // A drag has ended: notify if the last child is fully shown at the bottom
        if (newState == RecyclerView.SCROLL_STATE_IDLE && dragging && twoWayView.getChildCount() != 0) {
            dragging = false;
            if (!ViewUtils.isAtBottom(twoWayView,
                    twoWayView.getChildAt(twoWayView.getChildCount() - 1))) return;
            onBottomReached();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    public abstract void onBottomReached();
}
