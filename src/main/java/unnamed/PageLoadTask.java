/*
 * Runs one page fetch for a DataListAdapter. fetchPage runs on a background thread. When a list
 * comes back, the main thread merges it into the adapter's list, notifies the RecyclerView,
 * reselects the previously selected row and calls onLoadFinished. Completion and cancellation both
 * clear the adapter's loading flag so the next loadNextPage can start.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import java.util.List;

/**
 * 页加载异步任务。
 */
final class PageLoadTask extends AsyncTask {
    private DataListAdapter parent = null;
    private int pageIndex = 0;

    PageLoadTask(final DataListAdapter adapter, final int pageIndex) {
        super();
        parent = adapter;
        this.pageIndex = pageIndex;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return parent.fetchPage(pageIndex);
    }

    @Override
    protected final void onPostExecute(final Object data) {
        final List list = (List) data;
        // Cleared before any early return, so a cancelled, null or late result never blocks later
        // loads.
        parent.loading = false;
        if (isCancelled()) {
            return ;
        } else {
            // A null result means no data change and no onLoadFinished call.
            if (list == null) {
                if (parent.loadCallback != null) {
                    DataListAdapter.LoadCallback callback = parent.loadCallback;
                }
                return;
            }
            if (parent.context instanceof Activity) {
                Activity activity = (Activity) parent.context;
                // 避免在Activity已关闭时操作UI
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return ;
                }
            }
            // Counted before any clear, so appended rows are announced from the old end; e.g. 24
            // existing items plus a page of 24 inserts rows 24 to 47.
            final int origCount = parent.items.size();
            // Saved so the selection, and through onBindViewHolder the focus, is restored after
            // the rows change; selectPosition ignores the index if it no longer fits.
            final int selectedIndex = parent.selectedPosition;
            if (parent.clearOnLoad) {
                parent.items.clear();
            }
            parent.items.addAll(list);
            // A replaced list has no single inserted range, so the whole set is redrawn.
            if (parent.clearOnLoad) {
                parent.notifyDataSetChanged();
            } else if (!list.isEmpty()) {
                // The whole appended page is announced as inserted.
                parent.notifyItemRangeInserted(origCount, list.size());
            }
            parent.selectPosition(selectedIndex);
            if (parent.loadCallback != null) {
                parent.loadCallback.onLoadFinished();
            }
        }
    }

    @Override
    protected final void onCancelled() {
        parent.loading = false;
    }

    @Override
    protected final void onCancelled(final Object data) {
        parent.loading = false;
    }
}
