/*
 * Runs on the UI thread after HomeRefreshTimerTask posts it, updating the home clock through the
 * activity held by that timer task.
 */
package unnamed;

import android.media.ViviTV.activity.HomeActivity;

final class TimerRefreshRunnable
        implements Runnable
{
    private HomeRefreshTimerTask timerTask;

    TimerRefreshRunnable(HomeRefreshTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public final void run() {
        HomeActivity.updateTimeDisplay(timerTask.activity);
    }
}
