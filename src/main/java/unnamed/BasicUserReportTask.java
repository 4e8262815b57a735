/*
 * Background task that posts one basic-user record (MAC URL, IP address, channel, app version and
 * package, plus the shared source tag) to the statistics service. doInBackground calls
 * sendBasicUserRecord, which catches and prints every exception and always returns null, so the
 * task's String result carries nothing.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.LogRecord;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class BasicUserReportTask extends AsyncTask<Object, Void, String> {

    private LogRecord record;

    BasicUserReportTask(LogRecord record) {
        this.record = record;
    }


    private String sendBasicUserRecord() {
        try {
            String urlStr = UrlBuilder
                    .appendParams("http://api.media.example/amber/mgAmberBasicUser/addMgAmberBasicUser");
            List<Pair<String, String>> formData = new ArrayList<Pair<String, String>>();
            formData.add(new Pair<String, String>("macUrl", record.getMacUrl()));
            formData.add(new Pair<String, String>("ipAddr", record.getIpAddr()));
            // channelId is the only field converted with String.valueOf before it is added; every
            // other value is passed as returned by the record.
            formData.add(new Pair<String, String>("channelId", String.valueOf(record.getChannelId())));
            formData.add(new Pair<String, String>("channelName", record.getChannelName()));
            formData.add(new Pair<String, String>("apkVersion", record.getApkVersion()));
            formData.add(new Pair<String, String>("apkPackage", record.getApkPackage()));
            formData.add(new Pair<String, String>("source", MainApp.bufferLevel));

            // reserve1 packs device details into one newline-separated text: brand, model, default
            // locale language, Android release, device name, board and manufacturer, each after a
            // Chinese label.
            formData.add(new Pair<String, String>("reserve1", "厂商:"+Build.BRAND+"\n" +
                    "型号:"+Build.MODEL+"\n" +
                    "当前系统语言:"+Locale.getDefault().getLanguage()+"\n" +
                    "Android版本号:"+Build.VERSION.RELEASE+"\n" +
                    "设备名:"+Build.DEVICE+"\n" +
                    "主板名:"+Build.BOARD+"\n" +
                    "手机厂商名:"+Build.MANUFACTURER+"\n"
                    ));

            HttpClient.postFormParams(urlStr, formData);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    protected final String doInBackground(Object[] params) {
        return sendBasicUserRecord();
    }
}
