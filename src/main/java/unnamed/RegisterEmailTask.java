/*
 * Requests an email verification code in the background for the register or reset flow, with a
 * progress dialog open from onPreExecute to onPostExecute. A code of 10000 stores the returned
 * sessionid on the activity, shows a success toast and starts the resend countdown. Other codes go
 * to the shared error toast, and an empty response shows a network error toast.
 */
package unnamed;

import android.media.ViviTV.activity.RegisterActivityEmail;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zendarel.migutv.R;

import org.json.JSONObject;

public final class RegisterEmailTask extends AsyncTask {
    private RegisterActivityEmail activity;
    private MaterialDialog dialog;
    private String email;

    public RegisterEmailTask(RegisterActivityEmail ownerActivity, MaterialDialog progressDialog, String email) {
        this.activity = ownerActivity;
        this.dialog = progressDialog;
        this.email = email;
    }

    @Override
    protected final Object doInBackground(Object[] objects) {
        // The mode argument is "0" when registering and "1" otherwise.
        return UserAccountApi.checkEmail(this.email, RegisterActivityEmail.isRegister(activity)?"0":"1");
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
                RegisterActivityEmail.setVerifyCode(this.activity, jsonObject.getJSONObject("data").getString("sessionid"));
                CustomToast customToast = new CustomToast(this.activity.context);
                customToast.setIcon(R.drawable.toast_smile).setText(R.string.active_email_sended);
                customToast.show();
                RegisterActivityEmail.startCountdown(this.activity);
            } else {
                UserAccountApi.showErrorToast(this.activity.context, jsonObject.getInt("code"));
            }
        } catch (Exception e) {
            // Malformed JSON or missing fields are only logged; the dialog is already dismissed,
            // so the screen stays usable but shows no message.
            e.printStackTrace();
        }
    }

    @Override
    protected final void onPreExecute() {
        this.dialog.show();
    }
}
