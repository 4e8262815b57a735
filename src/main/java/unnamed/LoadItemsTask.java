/*
 * Background refresh for a PullRefreshRecyclerView: items are fetched from the view's ItemProvider
 * off the UI thread, then on the UI thread the refreshing state is turned off and either the
 * view's load error handler runs or the adapter is notified of an insertion.
 */
package unnamed;

import android.media.ViviTV.widget.PullRefreshRecyclerView;
import android.os.AsyncTask;

import java.util.List;

public final class LoadItemsTask extends AsyncTask<Object, Void, Object> {
    private PullRefreshRecyclerView view;

    public LoadItemsTask(PullRefreshRecyclerView view) {
        this.view = view;
    }

    /**
     * Null means failure: no adapter, or the provider threw; an empty list still counts as
     * success.
     */
    private List<? extends Object> loadItems() {
        if (this.view.getAdapter() == null) {
            return null;
        }
        try {
            ItemProvider itemProvider = PullRefreshRecyclerView.getItemProvider(this.view);
            this.view.getAdapter().getItemCount();
            return itemProvider.getItems();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected final Object doInBackground(Object... params) {
        return loadItems();
    }

    /**
     * Cancellation only clears the refreshing state; the error handler is not run.
     */
    protected final void onCancelled() {
        PullRefreshRecyclerView.setRefreshing(this.view, false);
    }

    protected final void onPostExecute(Object result) {
        List list = (List) result;
        PullRefreshRecyclerView.setRefreshing(this.view, false);
        if (list == null) {
            if (PullRefreshRecyclerView.getLoadErrorHandler(this.view) != null) {
                PullRefreshRecyclerView.getLoadErrorHandler(this.view).run();
            }
        } else {
            PullRefreshRecyclerView.getItemProvider(this.view);
            if (this.view.getAdapter() != null) {
                this.view.getAdapter().notifyItemInserted(this.view.getAdapter().getItemCount());
            }
        }
    }
}
