/*
 * Checks whether the signed-in user may play a video and routes the outcome. The task shows its
 * own loading dialog and posts the user and video fields in the background. Then, on the UI
 * thread, it parses the JSON reply into a ResultBean and picks one branch by its code: ask the
 * user to log in, hand over to VideoPlayAuthBiz.requestCVideoAuth, report success through
 * AuthCallback with the stored series and video positions, or show the server message. Every
 * branch ends with the dialog dismissed.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.VideoDetailInfo;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zendarel.migutv.model.ResultBean;

import java.util.ArrayList;
import java.util.List;

final class AuthenticateVideoTask extends AsyncTask<String, Void, HttpResult> {

    /**
     * Created in the constructor, so this dialog belongs to this task alone; it is shown in
     * onPreExecute and dismissed on every path of onPostExecute.
     */
    private LottieLoadingDialog loadingDialog;
    private Context context;
    private VideoDetailInfo videoInfo;
    private VideoPlayAuthBiz.AuthCallback callback;
    private int seriesPosition;
    private int videoPosition;

    AuthenticateVideoTask(Context context, VideoDetailInfo videoInfo, VideoPlayAuthBiz.AuthCallback callback, int seriesPosition, int videoPosition) {
        this.loadingDialog = new LottieLoadingDialog(context);
        this.context = context;
        this.videoInfo = videoInfo;
        this.callback = callback;
        this.seriesPosition = seriesPosition;
        this.videoPosition = videoPosition;
    }

    @Override
    protected final void onPreExecute() {
        loadingDialog.show();
    }

    @Override
    protected final HttpResult doInBackground(final String... params) {
        List<Pair<String, String>> args = new ArrayList<>();

        // The email field is sent only for a non-null user with a non-empty user name; an
        // anonymous request simply leaves it out.
        if (MainApp.getInstance().userInfo != null && !TextUtils.isEmpty(MainApp.getInstance().userInfo.getUserName())) {
            args.add(new Pair<>("email", MainApp.getInstance().userInfo.getUserName()));
        }

        // A non-positive id, such as 0, leaves movieId out of the request.
        if (videoInfo.id > 0) {
            args.add(new Pair<>("movieId", String.valueOf(videoInfo.id)));
        }

        args.add(new Pair<>("isVip", String.valueOf(videoInfo.getHasVip())));
        // terminalType and areaType carry MainApp.retryDelay and MainApp.bufferSeconds as decimal
        // strings.
        args.add(new Pair<>("terminalType", String.valueOf(MainApp.retryDelay)));
        args.add(new Pair<>("areaType", String.valueOf(MainApp.bufferSeconds)));

        return HttpClient.post("http://vod.example/mg/MgAppUser/authentication", args);
    }

    @Override
    protected final void onPostExecute(HttpResult result) {
        // A null result ends the flow silently: no callback method runs, so the caller hears
        // nothing.
        if (result == null) {
            loadingDialog.dismiss();
            return;
        }

        if (result.isSuccessful() && !TextUtils.isEmpty(result.getBodyUtf8())) {
            ResultBean resultBean = new Gson().fromJson(result.getBodyUtf8(), ResultBean.class);
            if(resultBean.code == -2) {
                VideoPlayAuthBiz.showLoginDialog(context);
                loadingDialog.dismiss();
                return;
            }

            // For code -3 the dialog is dismissed first and the video is checked again by
            // requestCVideoAuth, with contentCode as resourceId, highMovieId as typeId and
            // matchStatus -1, so the match-status checks there are skipped.
            if(resultBean.code == -3) {
                loadingDialog.dismiss();
                VideoPlayAuthBiz.requestCVideoAuth(context, videoInfo.id, "", videoInfo.contentCode, videoInfo.highMovieId, videoInfo.isShowNBABuyDialog, loadingDialog, -1);
                return;
            }

            if (resultBean.code == 0) {
                callback.onAuthVideoCompleted(seriesPosition, videoPosition);
                loadingDialog.dismiss();
            }else {
                Toast.makeText(context, resultBean.message, Toast.LENGTH_SHORT).show();
                loadingDialog.dismiss();
            }
        } else {
            loadingDialog.dismiss();
        }
    }
}
