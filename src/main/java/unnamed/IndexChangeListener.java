/*
 * Calls onIndexChanged once the list is scrolled within threshold items of its end, then will not
 * call again until the item count grows. The loading flag blocks repeat calls, and lastTotal
 * detects growth or a reset.
 */
package unnamed;

import android.widget.AbsListView;

public abstract class IndexChangeListener implements AbsListView.OnScrollListener {
    private int threshold = 5;
    private int pageCount = 0;
    private int lastTotal = 0;
    private boolean loading = true;
    private int lastVisible = 0;

    public IndexChangeListener(int threshold) {
        this.threshold = threshold;
    }

    public abstract void onIndexChanged(int totalItemCount);

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A smaller count means the list was replaced; on a drop to 0 the listener also waits for
        // the next growth before it can trigger.
        if (totalItemCount < lastTotal) {
            this.pageCount = 0;
            this.lastTotal = totalItemCount;
            if (totalItemCount == 0)
                this.loading = true;
        }
        if (loading && (totalItemCount > lastTotal)) {
            loading = false;
            lastTotal = totalItemCount;
            pageCount++;
        }
        // E.g. 50 items, 10 visible, threshold 5: it fires once the first visible index reaches
        // 35, since 40 <= 35 + 5.
        if (!loading && ((totalItemCount - visibleItemCount) <= (firstVisibleItem + threshold))) {
            onIndexChanged(totalItemCount);
            loading = true;
        }
    }

}
