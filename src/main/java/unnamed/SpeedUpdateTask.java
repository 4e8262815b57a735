/*
 * Samples the total received bytes once a second while the top popup is showing, and writes the
 * rate into speedText. It starts from the byte and time baseline stored by
 * VodTopPopWindow.showAtLocation, moves that baseline forward on each run, and reposts itself
 * through popup.speedUpdater until dismiss removes it.
 */
package unnamed;

import android.net.TrafficStats;

import java.text.DecimalFormat;

/**
 * 点播播放器 网速刷新任务
 */
final class SpeedUpdateTask implements Runnable {
    private VodTopPopWindow popup;

    SpeedUpdateTask(VodTopPopWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void run() {
        if (popup.lastRxBytes != 0 && popup.lastTimeMillis != 0) {
            long currentTimeMillis = System.currentTimeMillis();
            long currentRxBytes = TrafficStats.getTotalRxBytes();
            // If no bytes arrived or no time passed, the text update is skipped, which also avoids
            // dividing by zero; the baseline still advances below.
            if (currentRxBytes - popup.lastRxBytes != 0 && currentTimeMillis - popup.lastTimeMillis != 0) {
                // Bytes per millisecond times 1000 over 1024 gives KB/s. Example: 2,048,000 bytes
                // in 1000 ms gives 2048, then 2,048,000, then 2000 KB/s. Since that is 1000 or
                // more, it shows as 2000/1024 formatted as "1.95MB/S".
                long sppeed = (currentRxBytes - popup.lastRxBytes) / (currentTimeMillis - popup.lastTimeMillis) * 1000 / 1024;

                String postfix;
                StringBuilder sb;
                if (sppeed < 1000) {
                    postfix = "KB/S";
                    sb = new StringBuilder().append(sppeed);
                } else {
                    postfix = "MB/S";
                    sb = new StringBuilder().append(new DecimalFormat("#.##").format(sppeed / 1024.0));
                }
                String res = sb.append(postfix).toString();
                popup.speedText.setText(res);
            }

            popup.lastRxBytes = currentRxBytes;
            popup.lastTimeMillis = currentTimeMillis;
        }

        // The task reposts on every run, so sampling continues once a second until dismiss removes
        // speedUpdater.
        popup.handler.postDelayed(popup.speedUpdater, 1000);
    }
}
