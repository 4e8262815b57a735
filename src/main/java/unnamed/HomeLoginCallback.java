/*
 * Forwards the credentials from EquityGiftHelper's login callback to the home activity, which
 * starts its update task with that username and password.
 */
package unnamed;

import android.media.ViviTV.activity.HomeActivity;

public final class HomeLoginCallback implements EquityGiftHelper.LoginCallback {
    private HomeActivity activity;

    public HomeLoginCallback(HomeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void iLogin(String username, String password) {
        HomeActivity.startUpdateTask(activity, username, password);
    }
}
