/*
 * Snaps the pager after a scroll stops. It notes any real movement, and when scrolling goes idle
 * after movement it asks the snap helper to center the nearest page. The helper's settling flag
 * alternates, so the idle caused by the snap's own scroll resets the flag instead of starting
 * another snap.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.leochuan.ViewPagerLayoutManager;

final class SnapScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Set by any nonzero movement and cleared on idle, so an idle with no movement in between is
     * ignored.
     */
    private boolean scrolledSinceIdle = false;
    private ViewPagerSnapHelper snapHelper;

    SnapScrollListener(ViewPagerSnapHelper helper) {
        super();
        snapHelper = helper;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
        super.onScrollStateChanged(recyclerView, state);
        ViewPagerLayoutManager layoutManager = (ViewPagerLayoutManager) recyclerView.getLayoutManager();
        ViewPagerLayoutManager.OnPageChangeListener callback = layoutManager.onPageChangeListener;
        if (state == RecyclerView.SCROLL_STATE_IDLE && scrolledSinceIdle) {
            scrolledSinceIdle = false;
            // A user scroll starts a snap and sets the flag; the idle after the snap scroll clears
            // it again.
            if (!snapHelper.settling) {
                snapHelper.settling = true;
                snapHelper.smoothScrollToSnapPosition(layoutManager, callback);
            } else {
                snapHelper.settling = false;
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dx != 0 || dy != 0) {
            scrolledSinceIdle = true;
        }
    }
}
