package unnamed;

import android.media.ViviTV.Pre_launcher;

import java.util.TimerTask;

/**
 * Launch fallback of Pre_launcher: opens home from the locally saved home page.
 */
public final class TimeoutTask extends TimerTask {
    private Pre_launcher activity;

    public TimeoutTask(Pre_launcher activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Timer threads must not touch views, so loadHomeData is posted to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.loadHomeData();
            }
        });
    }
}
