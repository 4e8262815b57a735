package unnamed;

import com.talbetec.danmulibrary.activity.DanmuActivity;

/**
 * Renderer callback of the danmu demo screen: starts once prepared; after the last item it hides
 * the danmu until the next sync (ten minutes).
 */
public final class DanmuCallback implements DanmuDrawHandler.Callback {
    private DanmuActivity activity;

    public DanmuCallback(DanmuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(DanmuState state) {
        DanmakuView view = DanmuActivity.getDanmakuView(activity);
        // Callbacks arriving while the activity has no view are ignored.
        if (state == DanmuState.PREPARED && view != null) {
            view.start();
        }
    }

    @Override
    public void restartDanmu() {
        DanmakuView view = DanmuActivity.getDanmakuView(activity);
        if (view != null) {
            view.clearDanmakus();
            view.hide();
            // 600 * 1000 ms is the ten minutes until the danmu is shown again.
            DanmuActivity.scheduleUpdate(activity, 600 * 1000);
        }
    }
}
