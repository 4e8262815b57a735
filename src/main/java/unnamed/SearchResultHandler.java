/*
 * Drives the search flow of SearchActivity by message code on the thread of the handler's Looper.
 * Code 0 hands the search runnable to the shared executor and code 2 shows progress. Code 1
 * delivers a VideoList, which is merged into the activity's stored list so pages accumulate. It
 * then resets the category and URL and refreshes the adapter.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.SearchActivity;
import android.media.ViviTV.model.VideoList;
import android.os.Handler;
import android.os.Message;

public final class SearchResultHandler extends Handler {

    private SearchActivity activity;

    public SearchResultHandler(SearchActivity activity) {
        this.activity = activity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // The search itself runs on the executor; only the runnable is queued from here.
            case 0:
                MainApp.executor.execute(SearchActivity.getSearchRunnable(this.activity));
                return;
            case 1:
                // The loading flag and progress are cleared first, so they reset even when the
                // result is null and the method returns early.
                SearchActivity.setLoadingMore(this.activity, false);
                this.activity.progressDismiss();
                if (msg.obj == null) {
                    return;
                }
                // The first result becomes the stored list. Later results with videos have those
                // entries appended, so 20 stored plus 20 received gives 40. A result whose video
                // list is null leaves the stored list unchanged.
                if (SearchActivity.getVideoList(this.activity) == null) {
                    SearchActivity.setVideoList(this.activity, (VideoList) msg.obj);
                } else {
                    VideoList videoList = (VideoList) msg.obj;
                    if (videoList != null && videoList.video != null) {
                        if (SearchActivity.getVideoList(this.activity).video != null) {
                            SearchActivity.getVideoList(this.activity).video.addAll(((VideoList) msg.obj).video);
                        } else {
                            SearchActivity.setVideoList(this.activity, (VideoList) msg.obj);
                        }
                    }
                }
                // With no category (-1) and a keyword, the category becomes 0; with an empty keyword
                // it goes back to -1. Either way the request URL carries no posid.
                if (SearchActivity.getPosId(this.activity) == -1 && SearchActivity.getSearchKeyword(this.activity).length() > 0) {
                    SearchActivity.setPosId(this.activity, 0);
                    // posId is now 0, so 0 + 1 = 1 is passed to updateSearchUrl.
                    SearchActivity.updateSearchUrl(this.activity, SearchActivity.getPosId(this.activity) + 1);
                } else if (SearchActivity.getSearchKeyword(this.activity).length() <= 0) {
                    SearchActivity.setPosId(this.activity, -1);
                    // posId is -1 here, so -1 + 1 = 0 is passed.
                    SearchActivity.updateSearchUrl(this.activity, SearchActivity.getPosId(this.activity) + 1);
                }
                // A null stored list clears the adapter instead of leaving the previous items on
                // screen.
                if (SearchActivity.getVideoList(this.activity) != null) {
                    SearchActivity.getVideoAdapter(this.activity).changData(SearchActivity.getVideoList(this.activity).video);
                } else {
                    SearchActivity.getVideoAdapter(this.activity).changData(null);
                }
                SearchActivity.showSearchResult(this.activity, 0);
                return;
            case 2:
                this.activity.progressShow();
                return;
            default:
                return;
        }
    }
}
