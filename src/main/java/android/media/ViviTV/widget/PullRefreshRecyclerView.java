/*
 * A RecyclerView that starts a LoadItemsTask when a scroll leaves it unable to scroll further
 * forward on either axis, as long as an ItemProvider is set. The refreshing flag stops new tasks
 * until it is cleared. Only the static setRefreshing does that, and the static getters expose the
 * provider and the error handler for a given view.
 */
package android.media.ViviTV.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import unnamed.ItemProvider;
import unnamed.LoadItemsTask;

/** RecyclerView that asks its ItemProvider for more items (LoadItemsTask) when scrolled to its end. */
public class PullRefreshRecyclerView extends RecyclerView {

    private ItemProvider itemProvider;
    private Runnable loadErrorHandler;
    /**
     * Only onScrolled sets this to true, and only setRefreshing(view, false) clears it. If it is
     * never cleared, no further load starts.
     */
    private boolean refreshing;

    public PullRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullRefreshRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setItemProvider(ItemProvider itemProvider) {
        this.itemProvider = itemProvider;
    }

    public void setLoadErrorHandler(Runnable loadErrorHandler) {
        this.loadErrorHandler = loadErrorHandler;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Both canScroll checks must be false. For a vertical list the horizontal check is
        // normally false anyway, so in practice this means "at the bottom".
        if (!refreshing && itemProvider != null && !canScrollVertically(1) && !canScrollHorizontally(1)) {
            // The flag is set before the task starts, so scroll events that come while it runs do
            // not start a second task.
            refreshing = true;
            new LoadItemsTask(this).execute();
        }
    }

    public static ItemProvider getItemProvider(PullRefreshRecyclerView view) {
        return view.itemProvider;
    }

    public static void setRefreshing(PullRefreshRecyclerView view, boolean refreshing) {
        view.refreshing = refreshing;
    }

    public static Runnable getLoadErrorHandler(PullRefreshRecyclerView view) {
        return view.loadErrorHandler;
    }
}
