package unnamed;

import android.os.Handler;
import android.os.Message;

import com.talbetec.danmulibrary.activity.DanmuActivity;

/**
 * Message 998 of the danmu demo screen: shows the danmu again and replays it.
 */
public final class DanmuHandler extends Handler {
    private DanmuActivity activity;

    public DanmuHandler(DanmuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        DanmakuView view = DanmuActivity.getDanmakuView(activity);
        // Any other message code is ignored, and a missing view turns 998 into a no-op.
        if (msg.what == 998 && view != null) {
            view.show();
            view.restart();
        }
    }
}
