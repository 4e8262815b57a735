/*
 * Supplies the logged-in user and that user's name. Each call reads MainApp's instance again, so
 * the result follows the current login state, and both methods give null when no user is set.
 */
package android.media.ViviTV.inject.module;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.UserInfo;

/**
 * Description:
 * 已经登录用户的信息
 */
public class UserModule {

    public UserInfo providerUser() {
        return MainApp.getInstance().userInfo;
    }

    public String providerUserName() {
        UserInfo userInfo = MainApp.getInstance().userInfo;
        if(userInfo==null)
        {
            return null;
        }
        return userInfo.getUserName();
    }
}
