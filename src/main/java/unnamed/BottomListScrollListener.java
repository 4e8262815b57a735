package unnamed;

import android.support.v7.widget.RecyclerView;

/** Scrolling the operation popup's bottom list keeps the popup from hiding. */
final class BottomListScrollListener extends RecyclerView.OnScrollListener {
    private final VodOperationPopWindow popup;

    BottomListScrollListener(VodOperationPopWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Fires on each change of scroll state, so both the start and the end of a scroll
        // reschedule.
        popup.scheduleAutoHide();
    }
}
