/*
 * Loads one page of a category's video list off the main thread using the fragment's
 * requestParams. It then shows the page in the fragment and, for a first page requested after the
 * filter loaded, moves focus into the list.
 */
package unnamed;

import android.media.ViviTV.biz.VideoCateBiz;
import android.media.ViviTV.model.VideoList;
import android.os.AsyncTask;

final class SingleCategoryLoadVideoListTask extends AsyncTask {
    private int page;
    private SingleCategoryVideoListFragment fragment;

    SingleCategoryLoadVideoListTask(SingleCategoryVideoListFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final Object doInBackground(Object[] params) {
        // 注意：在执行时可能activity已经关闭了。
        VideoList list = null;
        // Returns null without making a request when the activity is gone or finishing.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            list = VideoCateBiz.loadVideoList(BaseListFragment.requestUrl, fragment.requestParams, fragment.getActivity().getApplicationContext());
        }
        return list;
    }

    @Override
    protected final void onPostExecute(Object rsl) {
        VideoList result = (VideoList) rsl;
        if (!isCancelled()) {
            try {
                // The activity may have closed while the request was running; in that case the
                // result is dropped.
                if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                    return;
                }
                fragment.showList(result, page);
                fragment.handler.sendEmptyMessage(2);

                // 处理焦点
                if (fragment.loadPending) {
                    fragment.loadPending = false;
                    if (page == 1) {
                        if (fragment.listView.getChildCount() > 0) {
                            fragment.listView.requestFocus();
                        }
                    }
                }

            } catch (Exception e) {
            }
        }
    }

    @Override
    protected final void onPreExecute() {
        fragment.showLoading();
    }
}
