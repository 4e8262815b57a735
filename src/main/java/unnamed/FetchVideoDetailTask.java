/*
 * Loads a movie's detail record in the background behind its own loading dialog and delivers it to
 * a DetailCallback on the UI thread. fetchDetail does the GET, parses the JSON into
 * VideoDetailInfo and reports page-detail and content-visit log records before returning. Any
 * failure becomes null, which onPostExecute turns into onFailed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.LogRecord;
import android.media.ViviTV.model.VideoDetailInfo;
import android.os.AsyncTask;

import com.google.gson.Gson;

import java.util.Locale;

final class FetchVideoDetailTask extends AsyncTask<Void, Void, VideoDetailInfo> {

    private long movieId;
    private Context context;
    private LottieLoadingDialog loadingDialog;
    private String logSource;
    private boolean isSearch;
    private VideoPlayAuthBiz.DetailCallback callback;

    FetchVideoDetailTask(Context context, long movieId, boolean isSearch, String logSource, final VideoPlayAuthBiz.DetailCallback callback) {
        this.loadingDialog = new LottieLoadingDialog(context);
        this.context = context;
        this.movieId = movieId;
        this.isSearch = isSearch;
        this.logSource = logSource;
        this.callback = callback;
    }

    @Override
    protected final void onPreExecute() {
        loadingDialog.show();
    }

    @Override
    protected final VideoDetailInfo doInBackground(Void... params) {
        return fetchDetail();
    }

    @Override
    protected final void onPostExecute(VideoDetailInfo result) {
        Activity activity = null;

        if (context instanceof Activity) {
            activity = (Activity) context;
        }

        // Nothing is delivered to a finishing or destroyed activity, and in that case the dialog
        // is left as it is.
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }

        // The callback fires only while the dialog is still showing; if the dialog was dismissed
        // elsewhere, neither onLoaded nor onFailed runs.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            if (result == null) {
                callback.onFailed();
            } else {
                callback.onLoaded(result);
            }
        }
    }

    /**
     * 获取视频详情信息
     */
    private VideoDetailInfo fetchDetail() {
        String userId = MainApp.getInstance().userInfo != null ?  MainApp.getInstance().userInfo.getUserId() : "";
        // Locale.CHINA fixes how %d is formatted; movieId 42 with isSearch true gives
        // ?movieid=42&IsSearch=1&userId= followed by the user id, which is empty when no user is
        // set.
        String url = UrlBuilder.appendParams("http://vod.example/mg/MgMovie/getMovieInfo" + String.format(Locale.CHINA, "?movieid=%d&IsSearch=%d&userId=" + userId, movieId, isSearch ? 1 : 0));
        String httpResut = HttpClient.request(url, null, null);

        if (httpResut == null) {
            return null;
        }

        try {
            Gson gson = new Gson();
            VideoDetailInfo result = gson.fromJson(httpResut, VideoDetailInfo.class);

            // Both log records are built from the parsed result together with logSource, and they
            // are sent from the background thread before the callback sees the result.
            if (result != null) {
                BroadcastActions.reportPageDetailEvent(context, new LogRecord(result.getId(), result.getTitle(), result.getType(), result.getPlaylist(), logSource));
                AnalyticsReporter.uploadContentVisit(new LogRecord(result.getId(), result.getTitle(), result.getType(), result.getPlaylist(), logSource));
            }
            return result;
        } catch (Exception ex) {
            // JSON that Gson cannot parse yields null, so the caller gets onFailed.
            ex.printStackTrace();
            return null;
        }
    }

}
