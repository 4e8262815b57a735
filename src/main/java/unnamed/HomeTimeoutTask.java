package unnamed;

import android.media.ViviTV.Pre_launcherV2;

import java.util.TimerTask;

/**
 * Launch fallback of Pre_launcherV2: when loading stalls, home opens with what is there
 * (the loaded data, else the locally saved home page).
 */
public final class HomeTimeoutTask extends TimerTask {
    private Pre_launcherV2 activity;

    public HomeTimeoutTask(Pre_launcherV2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // TimerTask runs on the timer's thread, so the activity is only touched on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Pre_launcherV2.isDataReady(activity)) {
                    Pre_launcherV2.gotoHomeAction(activity);
                } else {
                    activity.loadHomeData();
                }
            }
        });
    }
}
