package unnamed;

import com.talbetec.danmulibrary.activity.DanmuActivity;

/**
 * Danmaku view listener of the danmu demo screen.
 */
public final class DanmakuListener implements DanmakuBase.Listener {
    private DanmuActivity activity;

    /**
     * The activity reference is fixed at construction.
     */
    public DanmakuListener(DanmuActivity activity) {
        this.activity = activity;
    }
}
