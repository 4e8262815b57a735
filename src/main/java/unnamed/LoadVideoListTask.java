/*
 * Fetches one page of videos for the adapter's label off the main thread, then appends it to the
 * adapter on the main thread. It writes the adapter's shared videoList and loading fields, which
 * loadNextPage's guard and maxpage check rely on.
 */
package unnamed;

import android.app.Activity;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.VideoInfo;
import android.os.AsyncTask;

import java.util.List;
import java.util.Locale;

final class LoadVideoListTask extends AsyncTask {

    /**
     * Used both as the num request parameter and by loadNextPage to turn the list size into a page
     * number.
     */
    static final int PAGE_SIZE = 24;

    private LabelVideoListAdapter adapter;
    private int page;

    LoadVideoListTask(LabelVideoListAdapter adapter, int page) {
        this.adapter = adapter;
        this.page = page;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        String url = String.format(Locale.CHINA, "%svideoList?num=%d&label=%d", MainApp.baseUrl,
                PAGE_SIZE, adapter.label.getLabelId());
        adapter.videoList = BroadcastActions.fetchVideoList(url, "", page);
        // A failed fetch leaves videoList null, which also lifts the maxpage limit for the next
        // loadNextPage.
        if (adapter.videoList == null) {
            return null;
        }
        return adapter.videoList.video;
    }

    @Override
    protected void onCancelled() {
        adapter.loading = false;
    }

    /**
     * Both cancellation callbacks clear loading so that later loadNextPage calls are not blocked.
     */
    @Override
    protected void onCancelled(Object o) {
        adapter.loading = false;
    }

    @Override
    protected void onPostExecute(Object o) {
        List<VideoInfo> videoList = (List<VideoInfo>) o;
        adapter.loading = false;
        if (videoList == null) {
            if (adapter.loadingListener != null) {
                adapter.loadingListener.onLoadFinished();
            }
            return;
        }
        if (adapter.loadingListener != null) {
            adapter.loadingListener.onLoadFinished();
        }
        if (!videoList.isEmpty()) {
            // Skip updating the list once the hosting activity is going away
            if (adapter.context instanceof Activity) {
                Activity activity = (Activity) adapter.context;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
            }
            // New rows go after the old end. With 24 held and 24 fetched, positions 24 to 47 are
            // inserted and the selection moves to 23, the last old row. With none held,
            // selectPosition(-1) is ignored.
            int oldSize = adapter.videos.size();
            adapter.videos.addAll(videoList);
            adapter.notifyItemRangeInserted(oldSize, videoList.size());
            adapter.selectPosition(oldSize - 1);
            if (adapter.loadingListener != null) {
                adapter.loadingListener.onItemsAppended();
            }
        }
    }
}
