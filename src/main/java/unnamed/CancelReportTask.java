/*
 * Background task that posts an account-cancel record (equipment id, account, account type and
 * cancel result, plus the shared source tag) to the statistics service. The post runs in
 * doInBackground; failures are only printed, and the result is always null.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.LogRecord;
import android.os.AsyncTask;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

final class CancelReportTask extends AsyncTask<Object, Void, String> {

    private LogRecord record;

    CancelReportTask(LogRecord record) {
        this.record = record;
    }

    private String sendCancelRecord() {
        try {
            String urlStr = UrlBuilder
                    .appendParams("http://api.media.example/amber/mgAmberBasicUser/addMgAmberAcountCancel");
            List<Pair<String, String>> formData = new ArrayList<Pair<String, String>>();
            formData.add(new Pair<String, String>("equipmentId", record.getEquipmentId()));
            formData.add(new Pair<String, String>("accountNumber", record.getAccount()));
            formData.add(new Pair<String, String>("accountType", record.getAccountType()));
            formData.add(new Pair<String, String>("cancelResult", record.getCancelResult()));
            formData.add(new Pair<String, String>("source", MainApp.bufferLevel));

            // The response is discarded; whether the server accepted the record is never checked.
            HttpClient.postFormParams(urlStr, formData);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    protected final String doInBackground(Object[] params) {
        return sendCancelRecord();
    }
}
