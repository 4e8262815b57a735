/*
 * Sends visit and error records about app pages to a logging endpoint, one at a time on a single
 * background thread. Each report method leads to sendVisitLog, which fills a VisitLogRecord with
 * device, version and channel details and passes it to a VisitLogTask. Only page names in
 * troubleshootEvents pass the check there. The instance is created lazily and keeps the
 * application context.
 */
package unnamed;

import com.zendarel.uem.crash.AppInfo;
import android.content.Context;
import android.media.ViviTV.MainApp;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class VisitLogReporter {

    /**
     * With one thread, queued records are sent in the order they were submitted.
     */
    private static ExecutorService executor = Executors.newFixedThreadPool(1);
    private static VisitLogReporter instance;
    private static boolean debugMode = false;
    private static boolean reportEnabled = false;
    private static HashSet<String> troubleshootEvents;
    private String channel;
    private Context context;

    private VisitLogReporter(Context context) {
        super();
        this.context = context.getApplicationContext();
        MainApp.getInstance();
        channel = ChannelMap.getDefaultChannel();
    }

    public static VisitLogReporter getInstance(Context context) {
        if (instance == null) {
            instance = new VisitLogReporter(context);
        }
        return instance;
    }

    @SuppressWarnings("all")
    static final class VisitLogRecord {
        /**
         * Every field except channel defaults to an empty string, so the posted form carries
         * blanks rather than nulls for unset values.
         */
        String email = "";
        String deviceId = "";
        String deviceMac = "";
        String apkVersion = "";
        String visitPage = "";
        String visitTimeStart = "";
        String visitTimeEnd = "";
        String remark = "";
        String channel;

        private VisitLogRecord() {
        }
    }

    static {
        // Holds only VIDEO_PLAY_TROUBLESHOOT, the page name reportTroubleshoot uses, so
        // sendVisitLog drops records for every other page.
        HashSet<String> troubleshooting = new HashSet<>();
        troubleshooting.add("VIDEO_PLAY_TROUBLESHOOT");
        troubleshootEvents = troubleshooting;
    }

    // Whether each record is also written to the log before sending
    static boolean isLogEnabled() {
        return false;
    }

    void reportException(String visitPage, Exception e) {
        // Picks the exception's own message, else its cause's message, else "NoMessage"; a null
        // exception also gives "NoMessage".
        String remark = e != null ? e.getMessage() : "NoMessage";
        if (TextUtils.isEmpty(remark)) {
            remark = e.getCause() != null ?
                    e.getCause().getMessage() : "NoMessage";
        }
        reportError(visitPage, remark);
    }

    /***
     * 不管事件是否必须上报，如果失败都需要记录
     */
    private void reportError(String visitPage, String remark) {
        if (remark == null) {
            remark = "";
        }
        String now = DateUtils.now();
        // Errors use the current time as start with no end, and pass required=false, so a failure
        // while sending an error report does not trigger yet another report.
        sendVisitLog(visitPage, now, "", remark, false);
    }

    private void reportPageEvent(String visitPage, String timeStart, String timeEnd) {
        sendVisitLog(visitPage, timeStart, timeEnd, "", true);
    }

    private void sendVisitLog(String visitPage, String timeStart, String timeEnd, String remark, boolean required) {
        try {
            if (!troubleshootEvents.contains(visitPage)) {
                return;
            }
            VisitLogRecord r = new VisitLogRecord();
            String androidId = DeviceInfo.getAndroidId(MainApp.getInstance());
            r.deviceId = androidId;
            r.deviceMac = DeviceInfo.getDeviceId();
            r.apkVersion = AppInfo.getVersionName(context);
            r.visitPage = visitPage;
            r.remark = remark == null ? "" : remark;
            if (!TextUtils.isEmpty(timeStart)) {
                r.visitTimeStart = timeStart;
            }
            if (!TextUtils.isEmpty(timeEnd)) {
                r.visitTimeEnd = timeEnd;
            }
            r.channel = channel;
            VisitLogTask task = new VisitLogTask(this, r, required);
            task.executeOnExecutor(executor);
        } catch (Exception e) {
            e.printStackTrace();
            if (required) {
                // Only required records report their own send failure, under the page name
                // ReportPageVisitLogFailed.
                reportException("ReportPageVisitLogFailed", e);
            }
        }
    }

    /**
     * A visit records only a start time and a leave only an end time, so each produces its own
     * record rather than one paired entry.
     */
    public final void reportPageVisit(String visitPage) {
        reportPageEvent(visitPage, DateUtils.now(), "");
    }


    public final void reportPageLeave(String visitPage) {
        reportPageEvent(visitPage, "", DateUtils.now());
    }

    public final void reportResult(String page, HttpResult r) throws JSONException {
        // Checked in order: no result, a transport error, an unsuccessful status, or a body whose
        // success flag is false; only the first and third also send a MobclickAgent event.
        if (r == null) {
            MobclickAgent.onEvent(context, "ERROR", "RPF");
            reportError(page, "NO_RESULT");
        } else if (r.getError() != null) {
            reportException(page, r.getError());
        } else if (!r.isSuccessful()) {
            MobclickAgent.onEvent(context, "ERROR", "RPF-" + r.getStatusCode());
            reportError(page, "RPF-" + r.getStatusCode());
        } else {
            JSONObject json = new JSONObject(r.getBodyUtf8());
            if (!json.getBoolean("success")) {
                // A missing code becomes -999, so {"success":false,"message":"busy"} is reported
                // as "-999-busy"; a body that isn't a JSON object throws JSONException to the
                // caller.
                int code = json.has("code") ? json.getInt("code") : -999;
                String errMsg = json.has("message") ? json.getString("message") : "";
                reportError(page, String.format(Locale.CHINA, "%d-%s", code, errMsg == null ? "EMPTY" : errMsg));
            }
        }
    }

    public final void reportTroubleshoot(String reason) {
        if (TextUtils.isEmpty(reason)) {
            return;
        }
        sendVisitLog("VIDEO_PLAY_TROUBLESHOOT", "", "", reason, true);
    }
}
