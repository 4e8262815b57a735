/*
 * Once a second, measures the bytes the device has received since the last sample and shows the
 * rate in the control's speed view, then re-posts itself.
 */
package unnamed;

import android.media.ViviTV.player.LiveControl;
import android.net.TrafficStats;

import java.text.DecimalFormat;

/**
 * 更新网速
 */
public final class NetSpeedUpdater implements Runnable {

    private LiveControl control;

    public NetSpeedUpdater(LiveControl liveControl) {
        control = liveControl;
    }

    @Override
    public final void run() {
        // When either stored value is zero, no sample is taken and only the next run is scheduled.
        if (LiveControl.getLastRxBytes(control) != 0 && LiveControl.getLastSpeedTime(control) != 0) {
            long currentTimeMillis = System.currentTimeMillis();
            long totalRxBytes      = TrafficStats.getTotalRxBytes();

            // When neither bytes nor time changed, the text is left as it is, but the new sample
            // is still stored.
            if (totalRxBytes - LiveControl.getLastRxBytes(control) != 0 && currentTimeMillis - LiveControl.getLastSpeedTime(control) != 0) {
                // The rate is bytes per ms, times 1000, over 1024, in whole KB/s. For example,
                // 2,048,000 bytes in 1000 ms gives 2000, shown as 1.95MB/S, while rates below 1000
                // print as KB/S.
                long speed = (((totalRxBytes - LiveControl.getLastRxBytes(control)) / (currentTimeMillis - LiveControl.getLastSpeedTime(control)) * 1000) / 1024);
                String text;
                if (speed < 1000) {
                    text = speed + "KB/S";
                } else {
                    text = new DecimalFormat("#.##").format(((double) speed) / 1024.0d) + "MB/S";
                }
                LiveControl.getSpeedView(control).setText(text);
            }

            LiveControl.setLastRxBytes(control, totalRxBytes);
            LiveControl.setLastSpeedTime(control,currentTimeMillis);
        }
        // Re-posted whether or not a sample was taken, so the loop keeps running until it is
        // removed from the handler.
        LiveControl.getHandler(control).postDelayed(LiveControl.getSpeedUpdater(control), 1000);
    }
}
