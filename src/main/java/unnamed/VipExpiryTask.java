/*
 * Fetches the user's membership expiry date with a form POST keyed by the signed-in user's name.
 * In update mode the body is stored in mVipExp, and updateVipExp refreshes the display. Otherwise
 * the body is shown after the renew_now text, together with the VIP header image and text colour.
 * In both modes the header image is then made visible.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.GooglePlayPayActivityV2;
import android.os.AsyncTask;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.zendarel.migutv.R;

import java.util.ArrayList;
import java.util.List;

public final class VipExpiryTask extends AsyncTask<Void, Void, String> {
    private GooglePlayPayActivityV2 activity;
    private boolean isVipUpdate;

    public VipExpiryTask(GooglePlayPayActivityV2 activity, boolean isVipUpdate) {
        this.activity = activity;
        this.isVipUpdate = isVipUpdate;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(Void... voids) {
        List<Pair<String, String>> params = new ArrayList<>();
        // isNba "1" is sent only when mViewType is 1 and the task is not in update mode. For
        // example, mViewType 1 with isVipUpdate true sends only the email.
        if (activity.mViewType == 1 && !isVipUpdate) {
            params.add(new Pair<>("isNba", "1"));
        }
        params.add(new Pair<>("email", MainApp.getInstance().userInfo.getUserName()));
        String url = "http://globalmam.miguvideo.com/mg/MgGoodsOrder/goodsExpDate";
        HttpResult response = HttpClient.postFormParams(url, params);
        // A null response yields null, and TextUtils.isEmpty treats that like an empty body, so
        // neither display branch runs.
        if (response == null) {
            return null;
        }
        // The raw body is used as the date without parsing, so any non-empty body is displayed.
        return response.getBodyUtf8();
    }

    @Override
    protected void onPostExecute(String date) {
        if (!TextUtils.isEmpty(date)) {
            if (isVipUpdate) {
                activity.mVipExp = date;
                activity.updateVipExp();
            } else {
                String dateString = activity.getString(R.string.renew_now) + " " + date;
                activity.mTvExp.setText(dateString);
                activity.mIvHeader.setImageResource(R.mipmap.ic_profile_panda_vip);
                activity.mTvUserName.setTextColor(ContextCompat.getColor(
                        activity, R.color.gp_profile_text_color));
            }

        }

        // This is outside the check, so the header image becomes visible even when the fetch
        // returns nothing.
        activity.mIvHeader.setVisibility(View.VISIBLE);
    }
}
