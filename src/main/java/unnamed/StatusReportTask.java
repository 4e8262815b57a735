/*
 * Timer task that, on each run, asks the play fragment for its statistics and sends them through
 * reportStats; a null result skips that run.
 */
package unnamed;

import java.util.TimerTask;

/** Sends the player's state (StatsTask.reportStats) every 10 minutes. */
final class StatusReportTask extends TimerTask {
    private final VodPlayFragment fragment;

    StatusReportTask(VodPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        StatsTask.StatsParams params = fragment.getStatisticsInfo();
        if (params != null) {
            StatsTask.reportStats(null, params);
        }
    }
}
