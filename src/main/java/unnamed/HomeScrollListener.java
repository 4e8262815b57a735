/*
 * Second half of smoothMoveToPosition's long-distance case: once the list stops scrolling, it
 * repeats the move to the recorded position.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

final class HomeScrollListener extends RecyclerView.OnScrollListener {
    private BaseHomeItemFragment fragment;

    HomeScrollListener(BaseHomeItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 滚动停止后判断是否需要进行移动
        if (fragment.mShouldScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Cleared before the call so each recorded move repeats once; the call sets it again
            // only if the target is still below the visible items.
            fragment.mShouldScroll = false;
            fragment.smoothMoveToPosition(fragment.twoWayView, fragment.mToPosition);
        }
    }
}
