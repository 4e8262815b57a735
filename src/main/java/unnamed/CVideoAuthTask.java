/*
 * Asks the server for a playable stream and then either opens the player or offers a purchase. The
 * caller owns the loading dialog it passes in; this task never shows it and dismisses it once the
 * reply has been handled. In the background it posts the resource id, a fixed request type and,
 * when logged in, the user id. On the UI thread it parses a MiguCVideoAuthBean and branches on the
 * auth result, the match status and the purchase flags.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zendarel.migutv.R;
import com.zendarel.migutv.activity.VideoPlayerActivity;
import com.zendarel.migutv.model.MiguCVideoAuthBean;

import java.util.ArrayList;
import java.util.List;

final class CVideoAuthTask extends AsyncTask<Void, Void, HttpResult> {

    private String resourceId;
    private long movieId;
    private int matchStatus;
    private Context context;
    private LottieLoadingDialog loadingDialog;
    private String typeId;
    private String rightDesc;
    private boolean isShowNBABuyDialog;

    CVideoAuthTask(String resourceId, long movieId, int matchStatus, Context context, LottieLoadingDialog loadingDialog, String typeId, String rightDesc, boolean isShowNBABuyDialog) {
        this.resourceId = resourceId;
        this.movieId = movieId;
        this.matchStatus = matchStatus;
        this.context = context;
        this.loadingDialog = loadingDialog;
        this.typeId = typeId;
        this.rightDesc = rightDesc;
        this.isShowNBABuyDialog = isShowNBABuyDialog;
    }

    @Override
    protected final void onPreExecute(){}

    @Override
    protected final HttpResult doInBackground(Void... params) {
        List<Pair<String, String>> args = new ArrayList<>();
        // An empty resourceId falls back to the movie id: resourceId "" with movieId 42 sends
        // resourceId=42.
        args.add(!TextUtils.isEmpty(resourceId) ? new Pair<>("resourceId", resourceId) : new Pair<>("resourceId", String.valueOf(movieId)));
        args.add(new Pair<>("requestType", "1"));

        if(MainApp.getInstance().isLoggedIn()){
            args.add(new Pair<>("passId", MainApp.getInstance().userInfo.getUserId()));
        }

        return HttpClient.postFormParams("http://vod.example/mg/mgAppAuthen/nbaAuthenAuth", args);
    }

    @Override
    protected final void onPostExecute(final HttpResult result) {
        if (result != null && result.isSuccessful() && !TextUtils.isEmpty(result.getBodyUtf8())) {
            try {
                Gson gson = new Gson();
                MiguCVideoAuthBean bean = gson.fromJson(result.getBodyUtf8(), MiguCVideoAuthBean.class);
                // Playback needs all three: resultCode SUCCESS, a playExtResponse and a non-empty
                // playUrl; anything else leads to a purchase dialog.
                if (TextUtils.equals(bean.data.resultCode, "SUCCESS") && bean.data.playExtResponse != null
                        && !TextUtils.isEmpty(bean.data.playExtResponse.playUrl)) {
                    // A negative status, such as the -1 passed after an authentication reply,
                    // skips these checks; status 9 and status 0 show a toast instead of playing.
                    if (matchStatus >= 0) {
                        if (matchStatus == 9) {
                            Toast.makeText(context, "Upcoming", Toast.LENGTH_SHORT).show();
                            loadingDialog.dismiss();
                            return;
                        } else if (matchStatus == 0) {
                            Toast.makeText(context, "Coming", Toast.LENGTH_SHORT).show();
                            loadingDialog.dismiss();
                            return;
                        }
                    }
                    Intent intent = new Intent(context, VideoPlayerActivity.class);
                    intent.putExtra("videoUrl",bean.data.playExtResponse.playUrl);
                    context.startActivity(intent);

                    // A non-empty typeId also sends a click-count request through recordClick
                    // after the player is started.
                    if (!TextUtils.isEmpty(typeId)) {
                        VideoPlayAuthBiz.recordClick(movieId, typeId);
                    }
                } else if (TextUtils.isEmpty(rightDesc) && !isShowNBABuyDialog) {
                    // With no rightDesc and isShowNBABuyDialog false, the generic VIP dialog is
                    // shown and GooglePlayBuyCallback handles its buttons; playVideo and
                    // MatchInfoTask always pass true, so their failures reach the branch below.
                    String title = context.getString(R.string.gp_dialog_buy_tips);
                    String buttonOk = context.getString(R.string.gp_dialog_buy_ok);
                    String buttonCancel = context.getString(R.string.gp_dialog_buy_cancel);
                    BuyVipDialog.showBuyVipDialog(context, title, buttonOk, buttonCancel, true, new GooglePlayBuyCallback(rightDesc, movieId, context));
                } else {
                    // A rightDesc equal to the fixed string selects the nba_product9 title and
                    // sets the monthly flag on the callback; any other value gets the nba_product7
                    // title.
                    boolean isMonthNbaProduct = TextUtils.equals("111111", rightDesc);
                    String title = isMonthNbaProduct ? context.getString(R.string.nba_product9) : context.getString(R.string.nba_product7);
                    String buttonOk = context.getString(R.string.nba_product5);
                    String buttonCancel = context.getString(R.string.nba_product8);
                    BuyVipDialog.showBuyVipDialog(context, title, buttonOk, buttonCancel, true, new NbaBuyCallback(rightDesc, movieId, context, isMonthNbaProduct));
                }
            } catch (Exception ex) {
                // Parse errors, or a null field inside the bean, are caught here, so a malformed
                // reply shows nothing beyond a stack trace.
                loadingDialog.dismiss();
                ex.printStackTrace();
            }
        }
        // Reached after every branch that does not return early, including after the player starts
        // or a purchase dialog is shown.
        loadingDialog.dismiss();
    }
}
