/*
 * TimerTask runs on the timer's thread, so each tick posts a TimerRefreshRunnable to the system
 * time view to update the clock on the main thread.
 */
package unnamed;

import android.media.ViviTV.activity.HomeActivity;

import java.util.TimerTask;

public final class HomeRefreshTimerTask
        extends TimerTask {
    final HomeActivity activity;

    public HomeRefreshTimerTask(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public final void run() {
        HomeActivity.getSystemTimeView(activity).post(new TimerRefreshRunnable(this));
    }
}
