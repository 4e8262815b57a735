/*
 * Entry points for video authorization and detail loading, each of which starts one of the
 * AsyncTask classes, plus a lazily created shared instance that holds a one-shot object cache.
 * playVideo picks the route: a login prompt, the nba_product10 toast, a match lookup through
 * MatchInfoTask, or direct authorization through CVideoAuthTask. authenticateVideo and
 * fetchVideoDetail run on MainApp.executor, while recordClick and requestCVideoAuth use execute(),
 * the default AsyncTask executor.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.VideoDetailInfo;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.zendarel.migutv.R;

import java.util.HashMap;

public class VideoPlayAuthBiz {

    /**
     * Values are removed when read, so each put serves at most one take.
     */
    private HashMap<String, Object> cache = new HashMap<>();

    private VideoPlayAuthBiz(){

    }

    private static VideoPlayAuthBiz instance;

    public static VideoPlayAuthBiz getInstance() {

        if (instance == null)
            instance = new VideoPlayAuthBiz();

        return instance;
    }

    public static void recordClick(final long movieId, final String typeId) {
        new ClickCountTask(typeId, movieId).execute();
    }

    public static void showLoginDialog(Context context) {
        String title = context.getString(R.string.gp_dialog_login_tips);
        String buttonOk = context.getString(R.string.gp_dialog_login_ok);
        String buttonCancel = context.getString(R.string.gp_dialog_login_cancel);
        BuyVipDialog.showBuyVipDialog(context, title, buttonOk, buttonCancel, false, new LoginDialogCallback(context));
    }

    public static void authenticateVideo(Context context, int seriesPosition, int videoPosition, VideoDetailInfo videoInfo, AuthCallback callback) {
        new AuthenticateVideoTask(context, videoInfo, callback, seriesPosition, videoPosition).executeOnExecutor(MainApp.executor);
    }

    public static void requestCVideoAuth(Context context, long movieId, String rightDesc, String resourceId, String typeId, final boolean isShowNBABuyDialog, LottieLoadingDialog loadingDialog2, int matchStatus) {
       Log.i("VideoVodDetailBiz", "miguCVideoAuth:matchStatus  "+matchStatus);
        new CVideoAuthTask(resourceId, movieId, matchStatus, context, loadingDialog2, typeId, rightDesc, isShowNBABuyDialog).execute();
    }

    public static void fetchVideoDetail(Context context, long movieId, boolean isSearch, String logSource, final DetailCallback callback) {
        new FetchVideoDetailTask(context, movieId, isSearch, logSource, callback).executeOnExecutor(MainApp.executor);
    }

    public static void playVideo(Context context, String rightDesc, String resourceId, boolean isShowNBABuyDialog, int matchStatus) {
        // rightDesc must be empty or numeric, since Long.parseLong throws on other text. Empty
        // gives 0, which routes to a match lookup, while "123" goes straight to authorization with
        // movie id 123.
        long movieId = !TextUtils.isEmpty(rightDesc) ? Long.parseLong(rightDesc) : 0;
        // The dialog is shown before any check and handed to the task that gets started, which
        // dismisses it; the early-exit branches dismiss it themselves.
        final LottieLoadingDialog loadingDialog = new LottieLoadingDialog(context);
        if (isShowNBABuyDialog) {
            loadingDialog.setAnimationFile("nba_loading1.json");
        }
        loadingDialog.show();

        if (!MainApp.getInstance().isLoggedIn()) {
            loadingDialog.dismiss();
            VideoPlayAuthBiz.showLoginDialog(context);
            return;
        }
        if(movieId==-1){
            Toast.makeText(context, R.string.nba_product10, Toast.LENGTH_SHORT).show();
            loadingDialog.dismiss();
            return;
        }

        // 00 is the int literal zero; in this branch resourceId is used as the match id, while in
        // the else branch it becomes the rightDesc of the auth request.
        if (movieId == 00) {
            new MatchInfoTask(resourceId, matchStatus, context, loadingDialog).execute();
        } else {
            VideoPlayAuthBiz.requestCVideoAuth(context, movieId, resourceId, "", "", true, loadingDialog, matchStatus);
        }
    }

    /**
     * Returns null for an empty key or an absent key; a present value is returned and removed in
     * the same call.
     */
    public Object takeCached(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        if (!cache.containsKey(key)) {
            return null;
        }

        Object obj = cache.get(key);
        cache.remove(key);
        return obj;
    }

    public void putCached(String key, Object obj) {
        // Null values are ignored, so a key never maps to null and the containsKey check in
        // takeCached always means a real value.
        if (obj == null) {
            return;
        }

        cache.put(key, obj);
    }

    /**
     * Same one-shot read as takeCached, with the value cast to the caller's type.
     */
    public <T> T getCached(String key) {
        try {
            return (T) takeCached(key);
        } catch (Exception ex) {
            return null;
        }
    }

    public interface DetailCallback {
        void onLoaded(VideoDetailInfo result);
        void onFailed();
    }

    public interface AuthCallback {
        void onAuthVideoCompleted(int seriesPosition, int videoPosition);

        /**
         * Does nothing by default, so implementers need only override onAuthVideoCompleted.
         */
        default void onAuthVideoFailed() {
        }
    }
}
