/*
 * Posts one VisitLogRecord as a nine-field form on the reporter's executor and, when asked, passes
 * the outcome back to the reporter. doInBackground only calls sendRecord, and nothing runs on the
 * UI thread afterwards.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.util.Pair;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

final class VisitLogTask extends AsyncTask {

    private VisitLogReporter reporter;
    private VisitLogReporter.VisitLogRecord record;
    private boolean reportFailure;

    VisitLogTask(VisitLogReporter reporter, VisitLogReporter.VisitLogRecord record, boolean reportFailure) {
        this.reporter = reporter;
        this.record = record;
        this.reportFailure = reportFailure;
    }

    private Boolean sendRecord() {
        try {
            if (VisitLogReporter.isLogEnabled()) {
                Log.e("LOG", new Gson().toJson(record));
            }
            List<Pair<String, String>> form = new ArrayList<>();
            form.add(new Pair<>("email", record.email));
            form.add(new Pair<>("deviceId", record.deviceId));
            form.add(new Pair<>("deviceMac", record.deviceMac));
            form.add(new Pair<>("apkVersion", record.apkVersion));
            form.add(new Pair<>("visitPage", record.visitPage));
            form.add(new Pair<>("visitTimeStart", record.visitTimeStart));
            form.add(new Pair<>("visitTimeEnd", record.visitTimeEnd));
            form.add(new Pair<>("remark", record.remark));
            form.add(new Pair<>("channel", record.channel));
            HttpResult result = HttpClient.postFormParams("http://applog.example/app/AppVisitLog/add", form);
            // reportResult is called for every outcome but reports only failures, under the page
            // name ReportPageVisitLogFailed.
            if (reportFailure) {
                reporter.reportResult("ReportPageVisitLogFailed", result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions, including a JSONException that reportResult throws for a non-JSON body,
            // are reported the same way when reportFailure is set.
            if (reportFailure) {
                reporter.reportException("ReportPageVisitLogFailed", e);
            }
        }
        // The result is always null, so the task gives its caller no success signal.
        return null;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return sendRecord();
    }
}
