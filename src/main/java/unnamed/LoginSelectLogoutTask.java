/*
 * Runs a server logout for a user id while a loading dialog is shown, then reports the outcome and
 * clears the local session. onPreExecute shows the dialog and doInBackground calls
 * UserAccountApi.logout. onPostExecute dismisses the dialog and parses the JSON reply, in which
 * code 10000 counts as success.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.model.LogRecord;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.zendarel.migutv.R;

import org.json.JSONObject;

public final class LoginSelectLogoutTask extends AsyncTask<Object, Void, String> {
    private LottieLoadingDialog dialog;
    private String userId;
    private Context context;

    public LoginSelectLogoutTask(LottieLoadingDialog dialog, String userId, Context context) {
        this.dialog = dialog;
        this.userId = userId;
        this.context = context;
    }

    @Override
    protected final String doInBackground(Object[] params) {
        return UserAccountApi.logout(userId);
    }

    @Override
    protected final void onPostExecute(String result) {
        dialog.dismiss();

        // An empty or null reply shows a network-error toast and then falls through to the final
        // session clear. A reply that fails to parse also reaches that clear. A non-10000 code
        // only shows its toast and returns, leaving the session in place.
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject respRoot = new JSONObject(result);
                // For example, {"success":true,"code":10000} gives the record "true" and "10000".
                // It goes both to the cancel report and to the quit broadcast before the code is
                // checked.
                LogRecord record = new LogRecord(String.valueOf(respRoot.getBoolean("success")),
                        String.valueOf(respRoot.getInt("code")));
                AnalyticsReporter.reportCancel(record);
                BroadcastActions.reportQuitEvent(context, record);
                if (respRoot.getInt("code") == 10000) {
                    UserAccountApi.clearUserSession(context);
                    return;
                } else {
                    UserAccountApi.showErrorToast(context, respRoot.getInt("code"));
                    return;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            CustomToast ct = new CustomToast(context);
            ct.setIcon(R.drawable.toast_err).setText(R.string.unexpected_network_try);
            ct.show();
        }

        UserAccountApi.clearUserSession(context);
    }

    @Override
    protected final void onPreExecute() {
        dialog.show();
    }
}
