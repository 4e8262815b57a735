/*
 * Handler for home screen messages. It compares each message's what against HomeActivity's
 * recommend update code, and for any other code it calls getMainUpdateCode.
 */
package unnamed;

import android.media.ViviTV.activity.HomeActivity;
import android.os.Handler;
import android.os.Message;

public final class HomeMessageHandler extends Handler {
    private HomeActivity activity;

    public HomeMessageHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what != HomeActivity.getRecommendUpdateCode()) {
            HomeActivity.getMainUpdateCode();
        }
    }
}
