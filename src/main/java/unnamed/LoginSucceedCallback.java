package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.HomeActivity;
import android.media.ViviTV.model.CustomEvent;
import android.media.ViviTV.model.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a successful login response into a saved UserInfo and announces it on the event bus.
 */
public final class LoginSucceedCallback
        extends UserLoginTask
{
    private HomeActivity activity;
    private String userName;
    private String userSign;

    public LoginSucceedCallback(HomeActivity activity, Context paramContext, String paramString1, String paramString2, String paramString3, String paramString4)
    {
        super(paramContext, paramString1, paramString2);
        this.activity = activity;
        userName = paramString3;
        userSign = paramString4;
    }

    @Override
    public final void handleOnLoginSucceed(JSONObject paramJSONObject)
            throws JSONException
    {
        // Requires "data" with "passid" and "usessionid"; if any is missing a JSONException is
        // thrown before anything is saved or posted.
        UserInfo localUserInfo = new UserInfo(userName, paramJSONObject
                .getJSONObject("data")
                .getString("passid"), paramJSONObject
                .getJSONObject("data")
                .getString("usessionid"), userSign);
        MainApp
                .getInstance()
                .saveUserInfo(localUserInfo);
        // Posted only after the user info is saved, so subscribers to event 100001 can read it.
        EventBus.getDefault().post(new CustomEvent(100001, null));
    }
}
