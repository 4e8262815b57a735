/*
 * Changes the password off the UI thread. The activity's presenter is shown, UserAccountApi is
 * called with user name, token and both passwords, and the JSON reply is read back on the UI
 * thread. Code 10000 passes the user name and new password to submitChange; any other code goes to
 * UserAccountApi's error toast.
 */
package unnamed;

import android.media.ViviTV.activity.ChangePwdActivityEmail;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.zendarel.migutv.R;

import org.json.JSONObject;

/**
 * Sends the password change; on success logs in again with the new password (EmailChangeTask).
 */
public final class ChangePasswordTask extends AsyncTask<Void, Void, String> {
    private ChangePwdActivityEmail activity;
    private String userName;
    private String token;
    private String oldPwd;
    private String newPwd;

    public ChangePasswordTask(ChangePwdActivityEmail activity, String userName, String token, String oldPwd, String newPwd) {
        this.activity = activity;
        this.userName = userName;
        this.token = token;
        this.oldPwd = oldPwd;
        this.newPwd = newPwd;
    }

    @Override
    protected void onPreExecute() {
        ChangePwdActivityEmail.getPresenter(activity).show();
    }

    @Override
    protected String doInBackground(Void... voids) {
        return UserAccountApi.changePassword(userName, token, oldPwd, newPwd);
    }

    @Override
    protected void onPostExecute(String response) {
        ChangePwdActivityEmail.getPresenter(activity).dismiss();
        // A null or empty reply counts as a network failure and gets its own toast, without any
        // JSON parsing.
        if (TextUtils.isEmpty(response)) {
            CustomToast toast = new CustomToast(activity);
            toast.setIcon(R.drawable.toast_err).setText(R.string.unexpected_network_try);
            toast.show();
            return;
        }
        try {
            int code = new JSONObject(response).getInt("code");
            if (code == 10000) {
                ChangePwdActivityEmail.submitChange(activity, userName, newPwd);
            } else {
                UserAccountApi.showErrorToast(activity, code);
            }
        } catch (Exception e) {
            // A reply that is not JSON or has no int "code" is only logged, so the user sees no
            // message.
            e.printStackTrace();
        }
    }
}
