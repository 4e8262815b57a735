/*
 * Requests the next page of the label's video list during scrolling, once the last items are on
 * screen and the current page is below the list's maxpage.
 */
package unnamed;

import android.media.ViviTV.activity.LabelVideoListActivity;
import android.widget.AbsListView;

public final class PagingScrollListener implements AbsListView.OnScrollListener {
    private LabelVideoListActivity activity;

    public PagingScrollListener(LabelVideoListActivity ownerActivity) {
        this.activity = ownerActivity;
    }

    @Override
    public final void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (LabelVideoListActivity.getVideoList(activity) == null) {
            return;
        }
        // With 24 items and 8 visible, this fires once the first visible index reaches 16; it
        // fires on every scroll callback that meets the condition, not just once.
        if ((firstVisibleItem >= totalItemCount - visibleItemCount)
                && (LabelVideoListActivity.getVideoList(activity) != null)
                && (LabelVideoListActivity.getCurrentPage(activity) < LabelVideoListActivity.getVideoList(activity).maxpage)) {
            LabelVideoListActivity.loadPageFor(activity, LabelVideoListActivity.getCurrentPage(activity) + 1);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
