/*
 * Background task that posts a login record (equipment id, account, account type, login result,
 * error code and error text, plus the shared source tag) to the statistics service. The response
 * body is read but never used. Any failure is only printed, and doInBackground always yields null.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.LogRecord;
import android.os.AsyncTask;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

final class LoginReportTask extends AsyncTask<Object, Void, String> {

    private LogRecord record;

    LoginReportTask(LogRecord record) {
        this.record = record;
    }

    private String sendLoginRecord() {
        try {
            String urlStr = UrlBuilder
                    .appendParams("http://api.media.example/amber/mgAmberBasicUser/addMgAmberAcountLogin");
            List<Pair<String, String>> formData = new ArrayList<Pair<String, String>>();
            formData.add(new Pair<String, String>("equipmentId", record.getEquipmentId()));
            formData.add(new Pair<String, String>("accountNumber", record.getAccount()));
            formData.add(new Pair<String, String>("accountType", record.getAccountType()));
            formData.add(new Pair<String, String>("loginResult", record.getLoginResult()));
            formData.add(new Pair<String, String>("errorCode", record.getErrorCode()));
            formData.add(new Pair<String, String>("errorInfo", record.getErrorInfo()));
            formData.add(new Pair<String, String>("source", MainApp.bufferLevel));

            HttpResult result = HttpClient.postFormParams(urlStr, formData);

            String body = result.getBodyUtf8();
            body = result.getBodyUtf8();

        } catch (Exception ex) {
            // Errors from the post or the body read land in the outer catch; the inner try only
            // guards the printing itself.
            try {
                ex.printStackTrace();
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected final String doInBackground(Object[] params) {
        return sendLoginRecord();
    }
}
