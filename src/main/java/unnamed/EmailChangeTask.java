/*
 * When the login call succeeds, saves a UserInfo built from the response and from the token and
 * account given at construction. It then shows a success toast and closes the activity.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.ChangePwdActivityEmail;
import android.media.ViviTV.model.UserInfo;

import com.zendarel.migutv.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class EmailChangeTask extends UserLoginTask {
    private ChangePwdActivityEmail activity;
    private String token;
    private String account;

    public EmailChangeTask(ChangePwdActivityEmail activity, Context context, String username, String password,
                         String token, String account) {
        super(context, username, password);
        this.activity = activity;
        this.token = token;
        this.account = account;
    }

    @Override
    public void handleOnLoginSucceed(JSONObject jsonObject) throws JSONException {
        // Both ids come from the response's data object; a missing key throws JSONException before
        // anything is saved, the toast is shown or the activity finishes.
        UserInfo userInfo = new UserInfo(token, jsonObject.getJSONObject("data").getString("passid"),
                jsonObject.getJSONObject("data").getString("usessionid"), account);
        MainApp.getInstance().saveUserInfo(userInfo);

        CustomToast iconToast = new CustomToast(activity.context);
        iconToast.setIcon(R.drawable.toast_smile).setText(R.string.change_pwd_success);
        iconToast.show();
        // Finishing comes last, after the user info has been stored.
        activity.finish();
    }
}
