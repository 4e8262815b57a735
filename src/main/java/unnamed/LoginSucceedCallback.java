/*
 * Login task that, on success, builds a UserInfo from the saved user name and password plus the
 * passid and usessionid from the response's data object. It stores the UserInfo through MainApp
 * and posts CustomEvent 100001 on the default EventBus.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.HomeActivity;
import android.media.ViviTV.model.CustomEvent;
import android.media.ViviTV.model.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public final class LoginSucceedCallback
        extends UserLoginTask
{
    private HomeActivity activity;
    private String userName;
    private String userSign;

    public LoginSucceedCallback(HomeActivity activity, Context context, String loginName, String loginPassword, String savedUserName, String savedPassword)
    {
        // The login request uses loginName and loginPassword, while the stored UserInfo takes
        // savedUserName and savedPassword, which can differ.
        super(context, loginName, loginPassword);
        this.activity = activity;
        userName = savedUserName;
        userSign = savedPassword;
    }

    @Override
    public final void handleOnLoginSucceed(JSONObject response)
            throws JSONException
    {
        // A missing data object, passid or usessionid makes getJSONObject or getString throw
        // JSONException, so nothing is saved or posted.
        UserInfo userInfo = new UserInfo(userName, response
                .getJSONObject("data")
                .getString("passid"), response
                .getJSONObject("data")
                .getString("usessionid"), userSign);
        MainApp
                .getInstance()
                .saveUserInfo(userInfo);
        // Posted only after saveUserInfo returns.
        EventBus.getDefault().post(new CustomEvent(100001, null));
    }
}
