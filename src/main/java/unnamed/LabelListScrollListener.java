/*
 * Loads the next page of a label row once horizontal scrolling stops with the last visible item at
 * the row's right edge. It only acts on TwoWayView rows whose adapter is a LabelVideoListAdapter;
 * other recycler views and empty rows are ignored.
 */
package unnamed;

import android.media.ViviTV.activity.LabelListActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.lucasr.twowayview.widget.TwoWayView;

public final class LabelListScrollListener extends RecyclerView.OnScrollListener {
    private LabelListActivity.LabelAdapter activity;

    public LabelListScrollListener(LabelListActivity.LabelAdapter ownerActivity) {
        activity = ownerActivity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 0 is RecyclerView's idle state, so the check runs once when a scroll ends rather than on
        // every scrolled frame.
        if (newState == 0) {
            if (recyclerView.getChildCount() <= 0) {
                return;
            }
            TwoWayView childatRight = null;
            if (recyclerView instanceof TwoWayView) {
                childatRight = (TwoWayView) recyclerView;
            }
            if (childatRight == null) {
                return;
            }
            View lastView = null;
            // Converts the last visible adapter position into a child index; visible positions 4
            // to 9 give index 5. The range check rejects an index outside the current children.
            int lastIndex = childatRight.getLastVisiblePosition() - childatRight.getFirstVisiblePosition();
            if ((lastIndex >= 0) && (lastIndex < childatRight.getChildCount())) {
                lastView = childatRight.getChildAt(lastIndex);
            }
            if (lastView == null) {
                return;
            }
            // Paging only starts when that last child touches the row's right edge.
            if (!ViewUtils.isAtRight(childatRight, lastView)) {
                return;
            }
            LabelVideoListAdapter labelVideoListAdapter = null;
            if ((childatRight.getAdapter() instanceof LabelVideoListAdapter)) {
                labelVideoListAdapter = (LabelVideoListAdapter) childatRight.getAdapter();
            }
            if (labelVideoListAdapter != null) {
                labelVideoListAdapter.loadNextPage();
            }
        }
    }
}
