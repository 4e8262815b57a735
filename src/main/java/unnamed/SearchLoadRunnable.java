/*
 * Runs one search request off the main thread and reports back through the activity's handler. It
 * builds the query from the current keyword, prefixing T9 input with "T9" and a URL-encoded "#".
 * Non-empty queries are logged and reported, then the video list is fetched. Message 2 is sent
 * before the fetch. Message 1 carries the result only when request URL, keyword and page are
 * unchanged, and goes out empty otherwise.
 */
package unnamed;

import android.media.ViviTV.activity.SearchActivity;
import android.media.ViviTV.model.LogRecord;
import android.media.ViviTV.model.VideoList;
import android.os.Message;
import android.text.TextUtils;

public final class SearchLoadRunnable implements Runnable {
    private SearchActivity activity;

    public SearchLoadRunnable(SearchActivity ownerActivity) {
        this.activity = ownerActivity;
    }

    @Override
    public final void run() {
        // startFunc and endFunc bracket the whole run under the same label.
        activity.startFunc("loadThread");
        String contentUrl;
        if (!TextUtils.isEmpty(SearchActivity.getSearchKeyword(activity))) {
            if (SearchActivity.getKeyboardMode(activity).equals("t9")) {
                contentUrl = "T9%23" + SearchActivity.getSearchKeyword(activity);
            } else {
                contentUrl = SearchActivity.getSearchKeyword(activity);
            }
        } else {
            contentUrl = SearchActivity.getSearchKeyword(activity);
        }
        SearchActivity.getHandler(activity).sendEmptyMessage(2);
        if (!TextUtils.isEmpty(contentUrl)) {
            LogRecords.add(new LogRecord(contentUrl));
            BroadcastActions.reportSearchEvent(activity, new LogRecord(contentUrl));
        }
        // requestKey snapshots URL, keyword and page before the blocking fetch, so a newer query
        // started meanwhile can be detected afterwards.
        String requestKey = SearchActivity.getRequestUrl(activity) + SearchActivity.getSearchKeyword(activity) + "&page=" + SearchActivity.getPage(activity);
        VideoList videoList = BroadcastActions.fetchVideoList(SearchActivity.getRequestUrl(activity), contentUrl, SearchActivity.getPage(activity));
        // Only deliver the result if the query did not change while loading
        if (requestKey.equals(SearchActivity.getRequestUrl(activity) + SearchActivity.getSearchKeyword(activity) + "&page=" + SearchActivity.getPage(activity))) {
            Message message = new Message();
            message.obj = videoList;
            message.what = 1;
            SearchActivity.getHandler(activity).sendMessage(message);
        } else {
            // A stale result is dropped, but the handler still gets message 1, with a null obj.
            SearchActivity.getHandler(activity).sendEmptyMessage(1);
        }
        activity.endFunc("loadThread");
    }
}
