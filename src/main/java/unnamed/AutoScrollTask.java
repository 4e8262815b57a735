/*
 * Moves a pager-style RecyclerView one position per run, then re-posts the helper's scroll
 * runnable after the helper's interval, so repeated runs keep scrolling. Direction, handler,
 * interval and the runnable all come from the shared helper.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.leochuan.ViewPagerLayoutManager;

public final class AutoScrollTask implements Runnable {
    private AutoPlayHelper autoScrollHelper;
    private RecyclerView.LayoutManager layoutManager;

    public AutoScrollTask(AutoPlayHelper helper, RecyclerView.LayoutManager manager) {
        this.autoScrollHelper = helper;
        this.layoutManager = manager;
    }

    @Override
    public final void run() {
        // The offset is negated under reverse layout so that the step below moves the same way on
        // screen; for example, offset 4 in a reversed layout becomes -4.
        int currentPosition = ((ViewPagerLayoutManager) layoutManager).getCurrentPositionOffset()
                * (((ViewPagerLayoutManager) layoutManager).getReverseLayout() ? -1 : 1);
        // A direction of 2 steps to the next position; any other value steps to the previous one.
        int targetPosition = autoScrollHelper.direction == 2
                ? currentPosition + 1 : currentPosition - 1;

        PagerScrollHelper.smoothScrollToPosition(autoScrollHelper.recyclerView, (ViewPagerLayoutManager) layoutManager, targetPosition);

        if (autoScrollHelper.listener != null) {
            AutoScrollListener listener = autoScrollHelper.listener;
        }

        autoScrollHelper.handler.postDelayed(autoScrollHelper.scrollRunnable, autoScrollHelper.interval);
    }
}
