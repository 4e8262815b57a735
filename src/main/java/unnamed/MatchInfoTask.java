/*
 * Resolves a match id to a content id and starts stream authorization for that content. The
 * background step posts the match id, plus the email when logged in. The UI step parses a JSON
 * array of NBAMatchBean through MatchListTypeToken and reads only the first entry. The loading
 * dialog comes from VideoPlayAuthBiz.playVideo; it is handed on to CVideoAuthTask when a content
 * id is found and is otherwise dismissed here.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zendarel.migutv.model.NBAMatchBean;

import java.util.ArrayList;
import java.util.List;

final class MatchInfoTask extends AsyncTask<Void, Void, HttpResult> {

    private String matchId;
    private Context context;
    private LottieLoadingDialog loadingDialog;
    private int status;

    MatchInfoTask(final String matchId, int status,final Context context,final LottieLoadingDialog loadingDialog) {
        this.matchId = matchId;
        this.status=status;
        this.context = context;
        this.loadingDialog = loadingDialog;
    }

    @Override
    protected final void onPreExecute(){}

    @Override
    protected final HttpResult doInBackground(Void... params) {

        List<Pair<String, String>> args = new ArrayList<Pair<String, String>>();
        args.add(new Pair<>("matchId", String.valueOf(matchId)));

        if(MainApp.getInstance().isLoggedIn()){
            args.add(new Pair<>("email", MainApp.getInstance().userInfo.getUserName()));
        }

        return HttpClient.postFormParams("http://vod.example/mg/MgMcnSpo/getMatchInfo", args);
    }

    @Override
    protected final void onPostExecute(final HttpResult result) {
        if (result != null && result.isSuccessful() && !TextUtils.isEmpty(result.getBodyUtf8())) {
            Gson gson = new Gson();
            List<NBAMatchBean> nbaMatchBeanList;
            try {
                nbaMatchBeanList = gson.fromJson(result.getBodyUtf8(),
                        new MatchListTypeToken(this).getType());
            } catch (JsonParseException e) {
                // A malformed body is treated like an empty list: the dialog is dismissed and
                // nothing else happens.
                nbaMatchBeanList = null;
            }

            if (nbaMatchBeanList == null || nbaMatchBeanList.size() <= 0) {
                loadingDialog.dismiss();
                return;
            }

            // An empty contId counts as 0, which means there is nothing to authorize.
            long contId = !TextUtils.isEmpty(nbaMatchBeanList.get(0).contId) ?
                    Long.parseLong(nbaMatchBeanList.get(0).contId) : 0;
            if (contId != 0) {
                // Returns without dismissing the dialog because CVideoAuthTask now owns it and
                // dismisses it.
                VideoPlayAuthBiz.requestCVideoAuth(context, contId, matchId, "", "", true, loadingDialog, status);
                return;
            } else {
                // With no content, status 9 shows Upcoming and status 0 shows Coming; any other
                // status closes the dialog silently.
                if (status == 9) {
                    Toast.makeText(context, "Upcoming", Toast.LENGTH_SHORT).show();
                } else if (status == 0) {
                    Toast.makeText(context, "Coming", Toast.LENGTH_SHORT).show();
                }
            }
        }
        loadingDialog.dismiss();
    }

}
