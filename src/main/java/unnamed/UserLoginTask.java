/*
 * Runs a passport login off the UI thread and handles the JSON reply back on the UI thread, with a
 * loading dialog shown during the call. After the call, the dialog is closed and the attempt is
 * recorded for analytics and a broadcast. The task then either shows an error toast or hands the
 * parsed reply to the subclass. Subclasses supply only handleOnLoginSucceed, because onPostExecute
 * is final.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.model.LogRecord;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.zendarel.migutv.R;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UserLoginTask extends AsyncTask<Void, Integer, String> {

    private Context context;
    private String userName;
    private String password;
    private LottieLoadingDialog dialog;
    /**
     * Stays -9999 until a reply's code field has been parsed.
     */
    private int resultCode = -9999;
    protected JSONObject resultJson;

    public UserLoginTask(Context context, String username, String password) {
        this.context = context;
        this.userName = username;
        this.password = password;
    }

    private void showIllegalToast() {
        CustomToast toast = new CustomToast(context);
        toast.setIcon(R.drawable.toast_err).setText(R.string.unexpected_network_try);
        toast.show();
    }

    @Override
    protected String doInBackground(Void... params) {
        return UserAccountApi.passportLogin(userName, password);
    }

    @Override
    protected void onPreExecute() {
        dialog = new LottieLoadingDialog(context);
        dialog.show();
    }

    protected abstract void handleOnLoginSucceed(JSONObject result) throws JSONException;

    @Override
    protected final void onPostExecute(String resultString) {
        dialog.dismiss();
        if (TextUtils.isEmpty(resultString)) {
            showIllegalToast();
        } else {
            try {
                resultJson = new JSONObject(resultString);
                resultCode = resultJson.getInt("code");
                // The record is reported before the code is checked, so failed logins are logged
                // too; the message field is read only when success is false.
                LogRecord record = new LogRecord(userName,"2",resultJson.getBoolean("success")?"0":"1",String.valueOf(resultCode),resultJson.getBoolean("success")?"":resultJson.getString("message"));
                Log.i("UserLoginTask", "onPostExecute: " + record.toString());

                AnalyticsReporter.reportLogin(record);
                BroadcastActions.reportLoginEvent(context, record);  //send a broadcast of login record
            } catch (Exception e) {
                showIllegalToast();
                return;
            }
            // Only code 10000 counts as success; any other code goes to the per-code error toast.
            if (resultCode != 10000) {
                UserAccountApi.showErrorToast(context, resultCode);
            } else {
                try {
                    handleOnLoginSucceed(resultJson);
                } catch (Exception e) {
                    e.printStackTrace();
                    showIllegalToast();
                }
            }
        }
    }
}
