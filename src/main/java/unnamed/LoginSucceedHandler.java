/*
 * Completes an email login after the base login task reports success. It builds a UserInfo from
 * the entered account and password plus passid and usessionid from the response's data object,
 * then saves it on the application. It then posts event 100001 over EventBus and closes the login
 * screen.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.LoginActivityEmail;
import android.media.ViviTV.model.CustomEvent;
import android.media.ViviTV.model.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public final class LoginSucceedHandler extends UserLoginTask {
    private LoginActivityEmail activity;
    private String account;
    private String password;

    public LoginSucceedHandler(LoginActivityEmail ownerActivity, Context context, String deviceId, String deviceName, String account, String password) {
        super(context, deviceId, deviceName);
        this.activity = ownerActivity;
        this.account = account;
        this.password = password;
    }

    @Override
    public final void handleOnLoginSucceed(JSONObject details) throws JSONException {
        // A missing data object or field throws JSONException to the caller before anything is
        // saved or posted.
        UserInfo userInfo = new UserInfo(this.account, details.getJSONObject("data").getString("passid"), details.getJSONObject("data").getString("usessionid"), this.password);
        MainApp.getInstance().saveUserInfo(userInfo);
        EventBus.getDefault().post(new CustomEvent(100001, null));
        this.activity.finish();
    }
}
