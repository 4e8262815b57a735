/*
 * Base for timed stats tasks, with a shared static reportStats that posts device and event fields
 * to the stats server. A task owns a Timer and an optional listener. stop cancels the timer once,
 * marks the task cancelled and, when there is a listener, posts a StatsCancelTask to the main
 * looper. StatsParams stamps each event with its creation time, using English month names.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.StatisticsBaseInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

public abstract class StatsTask {
    protected static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static AbstractHttpCallback statsClient = new DefaultStatsClient();

    /**
     * Volatile, so a write by stop is visible to threads that read the flag without taking the
     * lock.
     */
    protected volatile boolean cancelled;
    private boolean stopped;

    protected Timer timer;
    protected StatsListener listener;

    private boolean reported;

    /**
     * Null-tolerant shortcut to stop.
     */
    public static void cancelTask(StatsTask statsTask) {
        if (statsTask == null) {
            return;
        }
        statsTask.stop();
    }

    public static void setReported(StatsTask statsTask, boolean reported) {
        if (statsTask == null) {
            return;
        }
        statsTask.reported = reported;
    }

    /**
     * 发送统计
     *
     * @param endpoint 统计端点
     * @param params   统计参数
     */
    public static final void reportStats(SerialNumberProvider endpoint, StatsParams params) {
        // Fields go in a fixed order: sn only when there is an endpoint, then device info, then
        // the event fields and check value only when params is given.
        List<Pair<String, String>> values = new ArrayList<>();
        if (endpoint != null) {
            values.add(new Pair<>("sn", endpoint.getSerialNumber()));
        }
        StatisticsBaseInfo statisticsBaseInfo = StatisticsBaseInfo.getInstance();
        values.add(new Pair<>("mac", statisticsBaseInfo.getMac()));
        values.add(new Pair<>("ip", statisticsBaseInfo.getIp()));
        values.add(new Pair<>("clientType", statisticsBaseInfo.getClientType()));
        values.add(new Pair<>("ver", statisticsBaseInfo.getVersionName()));
        values.add(new Pair<>("country", statisticsBaseInfo.getCountry()));
        if (params != null) {
            values.add(new Pair<>("c", params.category));
            values.add(new Pair<>("p", params.page));
            values.add(new Pair<>("t", params.type));
            values.add(new Pair<>("s", params.source));
            values.add(new Pair<>("timestamp", params.timestamp));
            // k hashes the timestamp joined with the MAC. A result longer than 16 characters keeps
            // its middle 16: a 32-character hash gives centerIndex 16 and substring(8, 24). An
            // empty result adds no k.
            String k = Md5Util.hashString(params.timestamp + statisticsBaseInfo.getMac());
            if (!TextUtils.isEmpty(k)) {
                if (k.length() > 16) {
                    int centerIndex = k.length() / 2;
                    values.add(new Pair<>("k", k.substring(centerIndex - 8, centerIndex + 8)));
                } else {
                    values.add(new Pair<>("k", k));
                }
            }
        }
        statsClient.post("http://someurl/itims4/restws/OTT/receive", MainApp.getInstance(), values);
    }

    /**
     * Synchronized together with the stopped flag, so repeated or concurrent calls cancel the
     * timer and post at most once.
     */
    public final synchronized void stop() {
        if (stopped) {
            return;
        }
        cancelled = true;
        timer.cancel();
        if (listener != null) {
            mainHandler.post(new StatsCancelTask(this));
        }
        stopped = true;
    }

    /**
     * 调用参数
     */
    public final static class StatsParams {
        private static SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MMM/yyyy:HH:mm:ss Z", Locale.US);
        public String category;
        public String source;
        public String page;
        public String type;
        String timestamp;

        public StatsParams() {
            timestamp = dateFormat.format(new Date());
        }
    }

}
