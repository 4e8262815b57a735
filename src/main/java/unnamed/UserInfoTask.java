/*
 * Fetches the logged-in user's VIP expiry date off the main thread and shows it in the pay
 * activity's expiry view. doInBackground posts the user name as the email form field. It returns
 * the UTF-8 body, or null when there is no response or the response failed. onPostExecute then
 * runs on the UI thread with that value.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.GooglePlayPayActivity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Pair;

import com.zendarel.migutv.R;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP expiry of the logged-in user for the old pay screen's header.
 */
public final class UserInfoTask extends AsyncTask<Void, Void, String> {
    private GooglePlayPayActivity activity;

    public UserInfoTask(GooglePlayPayActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void... voids) {
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("email", MainApp.getInstance().userInfo.getUserName()));
        HttpResult response = HttpClient.postFormParams("http://globalmam.miguvideo.com/mg/MgGoodsOrder/goodsExpDate", params);
        return response == null || !response.isSuccessful() ? null : response.getBodyUtf8();
    }

    @Override
    protected void onPostExecute(String date) {
        // A null or empty date leaves the expiry view and the UI state as they were.
        if (!TextUtils.isEmpty(date)) {
            GooglePlayPayActivity.getExpView(activity).setText(activity.getString(R.string.renew_now) + " " + date);
            activity.refreshUi(1);
        }
    }
}
