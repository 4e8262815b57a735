/*
 * Loads one page of the category video list for BaseListFragment. Before starting, it marks the
 * fragment busy, shows the loading indicator, and hides the retry, error and empty views. It then
 * fetches in the background with the fragment's shared URL and parameters, and binds the result
 * for its page number.
 */
package unnamed;

import android.media.ViviTV.biz.VideoCateBiz;
import android.media.ViviTV.model.VideoList;
import android.os.AsyncTask;
import android.view.View;

final class LoadPageTask extends AsyncTask {

    private BaseListFragment owner;

    private int page;

    LoadPageTask(BaseListFragment fragment, int page) {
        this.owner = fragment;
        this.page = page;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // Skips the request when the hosting activity is gone or closing; onPostExecute then
        // receives null.
        if (owner.getActivity() == null || owner.getActivity().isFinishing()) {
            return null;
        }
        return VideoCateBiz.loadVideoList(BaseListFragment.requestUrl,
                owner.requestParams, owner.getActivity().getApplicationContext());
    }

    @Override
    protected final void onPreExecute() {
        owner.isLoading = true;
        // 1: show the loading indicator
        owner.handler.sendEmptyMessage(1);
        if (owner.retryButton != null) {
            owner.retryButton.setVisibility(View.GONE);
        }

        if (owner.errorView != null) {
            owner.errorView.setVisibility(View.GONE);
        }
        if (owner.emptyView != null) {
            owner.emptyView.setVisibility(View.GONE);
        }
        super.onPreExecute();
    }

    @Override
    protected final void onPostExecute(Object result) {
        VideoList videoList = (VideoList) result;
        try {
            if (owner.getActivity() == null || owner.getActivity().isFinishing()) {
                return;
            }
            // The page number given at construction is passed back so the fragment knows which
            // page the result belongs to.
            owner.bindVideoList(videoList, page);
            // 2: hide the loading indicator
            owner.handler.sendEmptyMessage(2);
        } finally {
            // Cleared in finally so that an early return, or an exception during binding, still
            // frees the fragment for the next load.
            owner.isLoading = false;
        }
    }
}
