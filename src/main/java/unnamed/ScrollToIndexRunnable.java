/*
 * Gives focus to the row at index, but only when the layout manager has a laid-out view for that
 * position and the list is visible; otherwise it does nothing.
 */
package unnamed;

import android.media.ViviTV.activity.ContinuousPlaybackActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Focuses the playing row once the list has scrolled to it. */
public final class ScrollToIndexRunnable implements Runnable {
    private final ContinuousPlaybackActivity activity;
    private final int index;

    public ScrollToIndexRunnable(ContinuousPlaybackActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        RecyclerView recycler = ContinuousPlaybackActivity.getRecyclerView(activity);
        // findViewByPosition returns null for a position with no attached view, and a missing
        // layout manager is treated the same way.
        View row = recycler.getLayoutManager() == null ? null : recycler.getLayoutManager().findViewByPosition(index);
        if (row != null && recycler.getVisibility() == View.VISIBLE) {
            row.requestFocus();
        }
    }
}
