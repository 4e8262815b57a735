/*
 * Looks up the device's public IP address and location text by sending a GET to an IP lookup
 * service, with the URL passed through HttpClient.redirect. It retries every 2 seconds until it
 * succeeds or the task is cancelled. Each attempt builds a fresh client with 3-second connect and
 * read timeouts. From a successful response, the IP is the first match of a four-number pattern
 * and the location is the text after the last full-width colon.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 获取公共IP及网络位置
 */
public class PublicIpFetcher extends AsyncTask<Void, Integer, PublicIpFetcher.IpInfo> {
    @Override
    protected IpInfo doInBackground(Void... params) {
        // No attempt limit: the loop ends only by returning, and a failed status or an exception
        // leads to the 2-second sleep and another try.
        for (; ; ) {
            if (isCancelled()) return null;
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.retryOnConnectionFailure(true);
            Call call = clientBuilder
                    .connectTimeout(3, TimeUnit.SECONDS)
                    .readTimeout(3, TimeUnit.SECONDS)
                    .build()
                    .newCall(new Request.Builder().url(unnamed.HttpClient.redirect("http://myip.ipip.net")).method("GET", null).build());
            try {
                Response response = call.execute();
                // Cancellation is checked after each blocking step, so a cancelled task returns
                // null instead of a result.
                if (isCancelled()) return null;
                if (response.isSuccessful()) {
                    String t = response.body().string();
                    if (isCancelled()) return null;
                    try {
                        String ip = "", location = "";
                        Pattern p = Pattern.compile("[0-9]+.[0-9]+.[0-9]+.[0-9]+");
                        Matcher m = p.matcher(t);
                        // The IP stays "" when nothing in the body matches.
                        if (m.find()) {
                            ip = m.group();
                        }
                        int i = t.lastIndexOf('：');
                        // Location is taken only when a full-width colon exists past index 0;
                        // "中国", spaces and newlines are then stripped from it.
                        if (i > 0) {
                            location = t.substring(i + 1);
                            if (location != null)
                                location = location.replace("中国", "").replace(" ", "").replace("\n", "");
                        }
                        IpInfo ipInfo = new IpInfo();
                        ipInfo.ip = ip;
                        ipInfo.location = location;
                        return ipInfo;
                    } catch (Exception ex) {
                        return null;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            SystemClock.sleep(2000);
        }
    }

    public static final class IpInfo {
        public String ip;
        /**
         * Package-private, so only code in this package reads the location.
         */
        String location;
    }

}
