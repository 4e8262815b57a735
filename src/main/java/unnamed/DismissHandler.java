/*
 * Dismisses the home activity's network dialog when a message with what equal to 0 arrives and
 * ignores every other message. It uses the no-argument Handler constructor, so messages run on the
 * looper of the thread that created it.
 */
package unnamed;

import android.media.ViviTV.activity.HomeActivity;
import android.os.Handler;
import android.os.Message;

public final class DismissHandler extends Handler {
    private HomeActivity activity;

    public DismissHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            HomeActivity.getNetworkDialog(activity).dismiss();
        }
    }
}
