/*
 * Keeps the selected item in view. On each scroll it finds the child for the selected adapter
 * position, stores that child as the focused view and scrolls it to the center.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zendarel.migutv.weight.TvRecyclerView;

public final class TvRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    private TvRecyclerView recyclerView;

    public TvRecyclerViewScrollListener(TvRecyclerView recyclerView) {
        super();
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onScrolled(RecyclerView scrolledView, int dx, int dy) {
        int firstVisiblePosition = recyclerView.getFirstVisiblePosition();
        // Child indexes count from the first visible item, so the adapter position is shifted; for
        // example, selected position 12 with first visible 10 gives child 2.
        int wantFocusView = TvRecyclerView.getSelectedPosition(recyclerView) - firstVisiblePosition;
        View v = recyclerView.getChildAt(wantFocusView);
        TvRecyclerView.setFocusedView(recyclerView, v);
        TvRecyclerView.getFocusedView(recyclerView);
        TvRecyclerView.scrollViewToCenter(recyclerView, TvRecyclerView.getFocusedView(recyclerView));
    }
}
