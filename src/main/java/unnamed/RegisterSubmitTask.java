/*
 * Submits the account, verification code and new password in the background, together with the
 * session id saved by the email-code step and the register-or-reset flag. A code of 10000 hands
 * the account and code to the activity's startRegister. Other codes show the shared error toast,
 * and an empty response shows a network error toast. The progress dialog covers the whole request.
 */
package unnamed;

import android.media.ViviTV.activity.RegisterActivityEmail;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zendarel.migutv.R;

import org.json.JSONObject;

public final class RegisterSubmitTask extends AsyncTask {
    private RegisterActivityEmail activity;
    private MaterialDialog dialog;
    private String code;
    private String password;
    private String phone;

    public RegisterSubmitTask(RegisterActivityEmail ownerActivity, MaterialDialog dialog, String phone, String code, String password) {
        this.activity = ownerActivity;
        this.dialog = dialog;
        this.phone = phone;
        this.code = code;
        this.password = password;
    }

    @Override
    protected final Object doInBackground(Object[] objects) {
        // getVerifyCode returns the sessionid stored by RegisterEmailTask on success, so this task
        // is meant to run after that step.
        return UserAccountApi.registerOrResetPassword(this.phone, this.code, this.password, RegisterActivityEmail.getVerifyCode(this.activity), RegisterActivityEmail.isRegister(this.activity));
    }

    @Override
    protected final void onPostExecute(Object object) {
        String response = (String) object;
        this.dialog.dismiss();
        // An empty or null response is treated as a network failure.
        if (TextUtils.isEmpty(response)) {
            CustomToast customToast = new CustomToast(this.activity.context);
            customToast.setIcon(R.drawable.toast_err).setText(R.string.unexpected_network_try);
            customToast.show();
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("code") == 10000) {
                RegisterActivityEmail.startRegister(this.activity, this.phone, this.code);
            } else {
                UserAccountApi.showErrorToast(this.activity.context, jsonObject.getInt("code"));
            }
        } catch (Exception e) {
            // Parse failures are only logged, after the dialog has been dismissed.
            e.printStackTrace();
        }
    }

    @Override
    protected final void onPreExecute() {
        this.dialog.show();
    }
}
