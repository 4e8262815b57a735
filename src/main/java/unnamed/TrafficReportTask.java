package unnamed;

import android.net.TrafficStats;
import android.os.Process;

import java.util.TimerTask;

/** Every 10 minutes sends the KB the app received in that period, with the player's state. */
final class TrafficReportTask extends TimerTask {
    private final VodPlayFragment fragment;
    /**
     * The baseline is taken when the task is constructed, so the first report covers the time
     * since then.
     */
    private long lastBytes = TrafficStats.getUidRxBytes(Process.myUid());

    TrafficReportTask(VodPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        long bytes = TrafficStats.getUidRxBytes(Process.myUid());
        StatsTask.StatsParams params = fragment.getStatisticsInfo();
        if (params != null) {
            // Bytes to KB, floored: 2,560,000 bytes gives 2500.
            params.page = String.valueOf((bytes - lastBytes) / 1024);
            StatsTask.reportStats(null, params);
        }
        // Updated even when nothing was reported, so a skipped period's bytes are not added to the
        // next one.
        lastBytes = bytes;
    }
}
