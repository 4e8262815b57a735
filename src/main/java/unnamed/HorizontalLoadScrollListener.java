/*
 * Scroll listener that asks a VideoInfoCardAdapter for its next page when a TwoWayView comes to
 * rest and ViewUtils.isAtRight accepts its last visible child. Any failed check along the way
 * (another list type, no children, a child index out of range, another adapter) simply returns
 * without loading.
 */
package unnamed;

import android.media.ViviTV.viewholders.ViewHolderHorizontalLoad;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.lucasr.twowayview.widget.TwoWayView;

public final class HorizontalLoadScrollListener extends RecyclerView.OnScrollListener {
    private ViewHolderHorizontalLoad holder;

    public HorizontalLoadScrollListener(ViewHolderHorizontalLoad holder) {
        this.holder = holder;
    }

    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 0 is SCROLL_STATE_IDLE, so the check runs once per stop rather than on every
        // scroll step.
        if (newState != 0)
            return;
        if (recyclerView.getChildCount() <= 0)
            return;
        TwoWayView twoWayView;
        if ((recyclerView instanceof TwoWayView)) {
            twoWayView = (TwoWayView) recyclerView;
        } else {
            twoWayView = null;
        }
        if (twoWayView == null) {
            return;
        }
        // Turns adapter positions into a child index: first visible 10 and last 14 give index 4,
        // the fifth attached child.
        int i = twoWayView.getLastVisiblePosition() - twoWayView.getFirstVisiblePosition();
        View lastChild;
        if ((i >= 0) && (i < twoWayView.getChildCount())) {
            lastChild = twoWayView.getChildAt(i);
        } else {
            lastChild = null;
        }
        if (lastChild == null) {
            return;
        }
        if (!ViewUtils.isAtRight(twoWayView, lastChild)) {
            return;
        }
        VideoInfoCardAdapter adapter;
        if ((twoWayView.getAdapter() instanceof VideoInfoCardAdapter)) {
            adapter = (VideoInfoCardAdapter) twoWayView.getAdapter();
        } else {
            adapter = null;
        }
        if (adapter != null) {
            adapter.loadNextPage(false);
        }
    }

    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
