package unnamed;

import android.media.ViviTV.activity.GooglePlayPayActivity;
import android.support.v7.widget.RecyclerView;

/**
 * After the products are laid out, moves the focus to the first one.
 */
public final class ScrollRunnable implements Runnable {
    private GooglePlayPayActivity activity;

    public ScrollRunnable(GooglePlayPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RecyclerView recyclerView = GooglePlayPayActivity.getRecyclerView(activity);
        // Needs at least one laid-out child; child 0 is the first visible row.
        if (recyclerView != null && recyclerView.getChildCount() > 0) {
            recyclerView.scrollToPosition(0);
            recyclerView.getChildAt(0).requestFocus();
        }
    }
}
