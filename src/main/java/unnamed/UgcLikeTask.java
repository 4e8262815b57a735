/*
 * Finishes a like request for UgcVideoListActivity. The inherited PraiseTask does the background
 * work; this subclass shows progress without message text beforehand and afterwards parses the
 * body as a RequestResultInfo. Only a successful result calls the callback, and every other
 * outcome shows the like-failed toast.
 */
package unnamed;

import android.media.ViviTV.activity.UgcVideoListActivity;
import android.media.ViviTV.model.RequestResultInfo;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zendarel.migutv.R;

final class UgcLikeTask extends UgcVideoListActivity.PraiseTask {
    private UgcVideoAdapter.PraiseCallback callback;
    private UgcLikeAction ugcLikeAction;

    UgcLikeTask(UgcLikeAction ugcLikeAction, UgcVideoAdapter.PraiseCallback callback) {
        // PraiseTask is an inner class of UgcVideoListActivity, so it needs an enclosing instance;
        // the action's activity serves as that instance.
        ugcLikeAction.activity.super();
        this.ugcLikeAction = ugcLikeAction;
        this.callback = callback;
    }

    @Override // android.os.AsyncTask
    protected final void onPostExecute(Object result) {
        String body;
        HttpResult resp = (HttpResult) result;
        // Progress is dismissed before any parsing, so it closes on every path.
        this.ugcLikeAction.activity.progressDismiss();
        do {
            // A null response, a null body and an empty body all break out to the failure toast.
            if (resp == null || (body = resp.getBodyUtf8()) == null || TextUtils.isEmpty(body)) {
                break;
            }
            try {
                Gson gson = new Gson();
                RequestResultInfo r = (RequestResultInfo) gson.fromJson(body, RequestResultInfo.class);
                // A parsed result that is not a success also falls through to the toast.
                if (!r.isSuccess()) {
                    break;
                }
                r.isSuccess();
                this.callback.onPraiseSuccess();
                return;
            } catch (Exception e) {
            }
        } while (0 != 0);
        // Reached by every path except a successful result, including exceptions swallowed during
        // parsing.
        Toast.makeText(this.ugcLikeAction.activity, R.string.like_failtip, 0).show();
    }

    @Override // android.os.AsyncTask
    protected final void onPreExecute() {
        super.onPreExecute();
        this.ugcLikeAction.activity.progressNoShowMsgText();
        this.ugcLikeAction.activity.progressShow();
    }
}
