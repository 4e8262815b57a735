/*
 * Sends user-activity records to a remote statistics service and also holds the begin time, end
 * time and text of one timed text entry. The three upload methods build a form from a LogRecord
 * plus the app-wide MainApp.bufferLevel source tag. They post it on the calling thread, blocking
 * that thread for the whole request. The report methods instead hand the record to a new AsyncTask
 * that posts in the background. Purchase results go to the statistics library's EventAction rather
 * than over HTTP, and the upload methods catch and print every exception, so callers get neither a
 * result nor an error back.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.LogRecord;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.zendarel.uem.statistics.event.EventAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AnalyticsReporter {

    /**
     * Posts a content-collection record to an endpoint that UrlBuilder.appendParams extends before
     * sending. The response body is decoded as UTF-8 and written to the error log under the tag
     * "result".
     */
    public static void uploadContentCollection(LogRecord logRecord) {
        try {
            String urlStr = UrlBuilder
                    .appendParams("http://api.media.example/amber/mgAmberBasicUser/addMgAmberContentCollection");
            List<Pair<String, String>> formData = new ArrayList<Pair<String, String>>();
            formData.add(new Pair<String, String>("equipmentId", logRecord.getEquipmentId()));
            formData.add(new Pair<String, String>("accountNumber", logRecord.getAccount()));
            formData.add(new Pair<String, String>("accountType", logRecord.getAccountType()));
            formData.add(new Pair<String, String>("contentId", logRecord.getContentId()));
            formData.add(new Pair<String, String>("contentName", logRecord.getContentName()));
            formData.add(new Pair<String, String>("operationType", logRecord.getOperationType()));
            // source is filled from the shared MainApp.bufferLevel value, which every record sent
            // by this class and its report tasks carries.
            formData.add(new Pair<String, String>("source", MainApp.bufferLevel));

            HttpResult result = HttpClient.postFormParams(urlStr, formData);

            String body = result.getBodyUtf8();
            Log.e("result", body);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Search records with a null or empty search name are dropped before any network work.
     * Otherwise the post runs on the calling thread and its response is ignored.
     */
    public static void uploadContentSearch(LogRecord logRecord) {
        if (TextUtils.isEmpty(logRecord.getSearchName())) {
            return;
        }
        try {
            String urlStr = UrlBuilder.appendParams("http://api.media.example/amber/mgAmberBasicUser/addMgAmberContentSearch");
            List<Pair<String, String>> formData = new ArrayList<Pair<String, String>>();
            formData.add(new Pair<String, String>("equipmentId", logRecord.getEquipmentId()));
            formData.add(new Pair<String, String>("accountNumber", logRecord.getAccount()));
            formData.add(new Pair<String, String>("accountType", logRecord.getAccountType()));
            formData.add(new Pair<String, String>("searchName", logRecord.getSearchName()));
            formData.add(new Pair<String, String>("source", MainApp.bufferLevel));

            HttpClient.postFormParams(urlStr, formData);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Visit records carry the navigation path (first-level name, second block name, recommend id)
     * plus the content fields. mac is taken from DeviceInfo.getDeviceId() instead of from the
     * record.
     */
    public static void uploadContentVisit(LogRecord logRecord) {
        try {
            String urlStr = UrlBuilder.appendParams("http://api.media.example/amber/mgAmberBasicUser/addMgAmberContentVisit");
            List<Pair<String, String>> formData = new ArrayList<Pair<String, String>>();
            formData.add(new Pair<String, String>("equipmentId", logRecord.getEquipmentId()));
            formData.add(new Pair<String, String>("accountNumber", logRecord.getAccount()));
            formData.add(new Pair<String, String>("accountType", logRecord.getAccountType()));
            formData.add(new Pair<String, String>("firstLevelName", logRecord.getFirstLevelName()));
            formData.add(new Pair<String, String>("secondBlockName", logRecord.getSecondBlockName()));
            formData.add(new Pair<String, String>("recommendId", logRecord.getRecommendId()));
            formData.add(new Pair<String, String>("contentId", logRecord.getContentId()));
            formData.add(new Pair<String, String>("contentName", logRecord.getContentName()));
            formData.add(new Pair<String, String>("contentType", logRecord.getContentType()));
            formData.add(new Pair<String, String>("contentNumber", logRecord.getContentNumber()));
            formData.add(new Pair<String, String>("mgExhibitionName", logRecord.getMgExhibitionName()));
            formData.add(new Pair<String, String>("mac", DeviceInfo.getDeviceId()));
            formData.add(new Pair<String, String>("source", MainApp.bufferLevel));

            HttpClient.postFormParams(urlStr, formData);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each call creates a new task because an AsyncTask instance can be executed only once. The
     * post then runs off the calling thread, and its outcome is never reported back to the caller.
     */
    public static void reportLogin(LogRecord logRecord) {
        new LoginReportTask(logRecord).execute();
    }

    /**
     * Same pattern as reportLogin: a new CancelReportTask per call, run in the background with no
     * result returned.
     */
    public static void reportCancel(LogRecord logRecord) {
        new CancelReportTask(logRecord).execute();
    }

    /**
     * Same pattern: a new BasicUserReportTask per call, whose post happens in the background.
     */
    public static void reportBasicUser(LogRecord logRecord) {
        new BasicUserReportTask(logRecord).execute();
    }

    /** Play purchase outcome ("1" bought, "0" failed) as a statistics event. */
    public static void reportPurchaseResult(String result, String sku, String token) {
        // Values are not checked, so a null sku or token goes into the map as null. The map is
        // sent under the event name "user_purchase" with the application instance as context.
        HashMap<String, String> map = new HashMap<>();
        map.put("pay_result", result);
        map.put("goods_id", sku);
        map.put("purchase_token", token);
        map.put("source", MainApp.bufferLevel);
        EventAction.onEvent("user_purchase", map, MainApp.getInstance());
    }

    /**
     * Begin and end times of one timed text entry, with its text in srtBody. toString prints all
     * three as "SRTBean [...]". These instance fields are independent of the static reporting
     * methods.
     */
    private int beginTime;

    private int endTime;

    private String srtBody;

    public int getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(int beginTime) {
        this.beginTime = beginTime;
    }

    public void setSrtBody(String srtBody) {
        this.srtBody = srtBody;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public String getSrtBody() {
        return srtBody;
    }

    @Override
    public String toString() {
        return "SRTBean [beginTime=" + beginTime + ", endTime=" + endTime
                + ", srtBody=" + srtBody + "]";
    }

}
