/*
 * Handles the controller's two timed messages. Message 998 shows and restarts the view and marks
 * the controller ready. Message 999 starts a switch check when a provider is set. Other codes are
 * ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class DanmuControllerHandler extends Handler {
    private DanmuController owner;

    DanmuControllerHandler(DanmuController controller) {
        owner = controller;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 998:
                owner.danmuView.show();
                owner.danmuView.restart();
                owner.ready = true;
                break;
            case 999:
                if (owner.dataProvider != null) {
                    owner.new DanmuSwitchTask().execute();
                }
                break;
        }

    }
}
