/*
 * Sends a logout request with the given payload off the main thread and shows the activity's
 * progress dialog until the reply arrives. A JSON reply is reported to analytics and broadcast as
 * a quit event. Code 10000 then calls handleLogoutSucceed, while other codes show an error toast
 * and stop.
 */
package unnamed;

import android.media.ViviTV.activity.GooglePlayPayActivityV2;
import android.media.ViviTV.model.LogRecord;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.zendarel.migutv.R;

import org.json.JSONObject;

public final class LogoutTask extends AsyncTask<Void, Void, String> {
    private GooglePlayPayActivityV2 activity;
    private String logoutPayload;

    public LogoutTask(GooglePlayPayActivityV2 activity, String logoutPayload) {
        this.activity = activity;
        this.logoutPayload = logoutPayload;
    }

    @Override
    protected void onPreExecute() {
        activity.dialog.show();
    }

    @Override
    protected String doInBackground(Void... voids) {
        return UserAccountApi.logout(logoutPayload);
    }

    @Override
    protected void onPostExecute(String json) {
        // The dialog is dismissed first so that it closes on every path, including the early
        // return below.
        activity.dialog.dismiss();
        boolean isLogoutSucceed = false;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonRoot = new JSONObject(json);
                // getBoolean and getInt throw JSONException when a key is missing or has the wrong
                // type. The catch below logs the exception, and flow then falls through to the
                // call at the end.
                boolean success = jsonRoot.getBoolean("success");
                int code = jsonRoot.getInt("code");
                LogRecord logRecord = new LogRecord(String.valueOf(success), String.valueOf(code));
                AnalyticsReporter.reportCancel(logRecord);
                BroadcastActions.reportQuitEvent(activity, logRecord);
                if (code == 10000) {
                    activity.handleLogoutSucceed();
                    isLogoutSucceed = true;
                } else {
                    UserAccountApi.showErrorToast(activity, code);
                    // Returning here skips the final call, so handleLogoutSucceed does not run for
                    // a reply with a code other than 10000.
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            CustomToast iconToast = new CustomToast(activity);
            iconToast.setIcon(R.drawable.toast_err).setText(R.string.unexpected_network_try);
            iconToast.show();
        }

        // This is reached after a parse exception, or after an empty reply has shown the network
        // toast. In both cases handleLogoutSucceed still runs.
        if (!isLogoutSucceed) {
            activity.handleLogoutSucceed();
        }
    }
}
