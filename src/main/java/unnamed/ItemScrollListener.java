package unnamed;

import cn.tordarel.twowayviewlib.activitys.DemoTwoWayViewActivity;

/** Asks the demo screen for more cells when a drag ends at the bottom of the grid. */
public final class ItemScrollListener extends BottomScrollListener {
    private final DemoTwoWayViewActivity activity;
    private final DemoAdapter adapter;

    public ItemScrollListener(DemoTwoWayViewActivity activity, DemoAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onBottomReached() {
        // The flag stops repeated bottom events from starting overlapping loads. It must be
        // cleared once loadMore finishes, or no further load will start.
        if (!adapter.isLoadingMore) {
            adapter.isLoadingMore = true;
            activity.loadMore(adapter);
        }
    }
}
