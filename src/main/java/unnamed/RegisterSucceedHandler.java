/*
 * Finishes registration or password reset by logging the user in. On success it saves a UserInfo
 * built from the entered account and password and from the response's passid and usessionid, then
 * posts event 100001 over EventBus. It then shows a success toast whose text depends on register
 * versus reset and closes the activity.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.RegisterActivityEmail;
import android.media.ViviTV.model.CustomEvent;
import android.media.ViviTV.model.UserInfo;

import com.zendarel.migutv.R;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public final class RegisterSucceedHandler extends UserLoginTask {
    private RegisterActivityEmail activity;
    private String account;
    private String password;

    public RegisterSucceedHandler(RegisterActivityEmail ownerActivity, Context context, String userId, String sessionId, String account, String password) {
        super(context, userId, sessionId);
        this.activity = ownerActivity;
        this.account = account;
        this.password = password;
    }

    @Override
    public final void handleOnLoginSucceed(JSONObject details) throws JSONException {
        // A missing data object or field throws JSONException before anything is saved, posted or
        // shown.
        UserInfo userInfo = new UserInfo(this.account, details.getJSONObject("data").getString("passid"), details.getJSONObject("data").getString("usessionid"), this.password);
        MainApp.getInstance().saveUserInfo(userInfo);
        EventBus.getDefault().post(new CustomEvent(100001, null));
        CustomToast customToast = new CustomToast(this.activity.context);
        CustomToast iconToast;
        int messageId;
        // Both branches use the same icon; only the message differs.
        if (RegisterActivityEmail.isRegister(activity)) {
            iconToast = customToast.setIcon(R.drawable.toast_smile);
            messageId = R.string.register_succeed;
        } else {
            iconToast = customToast.setIcon(R.drawable.toast_smile);
            messageId = R.string.reset_pwd_success;
        }
        iconToast.setText(messageId);
        customToast.show();
        // The activity finishes after the toast is shown.
        this.activity.finish();
    }
}
