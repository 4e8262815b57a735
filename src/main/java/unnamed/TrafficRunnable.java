/*
 * Measures download speed from the device's total received bytes and shows it in the fragment's
 * speed views, rescheduling itself every 200 ms. Each run compares against the byte count and time
 * stored in the fragment by the previous run, then saves the new ones.
 */
package unnamed;

import android.net.TrafficStats;
import android.view.View;

import java.text.DecimalFormat;

final class TrafficRunnable implements Runnable {
    private VodPlayFragment fragment;

     TrafficRunnable(VodPlayFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public final void run() {
        long currTraffic;
        // Needs a non-zero baseline in both lastRxBytes and lastRxTime; while either is zero the
        // run only reschedules itself.
        if (fragment.lastRxBytes != 0L && fragment.lastRxTime != 0L) {
            long now = System.currentTimeMillis();
            currTraffic = TrafficStats.getTotalRxBytes();
            if (currTraffic - fragment.lastRxBytes != 0L && now - fragment.lastRxTime != 0L) {
                // Integer steps: bytes per millisecond, times 1000 for per second, divided by 1024
                // for KB/s. E.g. 512000 bytes in 200 ms gives 2560, then 2560000, then 2500 KB/s.
                long trafficSpeed = (currTraffic - fragment.lastRxBytes) / (now - fragment.lastRxTime) * 1000L / 1024L;
                String des;
                String speed;
                // Below 1000 KB/s whole kilobytes are shown; otherwise megabytes to two decimals,
                // e.g. 2500 gives 2.44 MB/S.
                if (trafficSpeed < 1000L) {
                    des = "" + trafficSpeed;
                    speed = "KB/S";
                } else {
                    des = (new DecimalFormat("#.##")).format((double)trafficSpeed / 1024.0D);
                    speed = "MB/S";
                }

                fragment.speedWordText.setVisibility(View.VISIBLE);
                fragment.realSpeedText.setText(des);
                fragment.speedUnitText.setText(speed);
            }

            // Updated even when no bytes arrived, so the next interval is measured from now.
            fragment.lastRxBytes = currTraffic;
            fragment.lastRxTime = now;
        }

        // Reposts itself on every run, so the updates continue until it is removed from the
        // handler.
        fragment.uiHandler.postDelayed(fragment.trafficSpeedRunnable, 200L);
    }
}
