/*
 * Holds the seven subtitle color presets that SrtSettingsPopup selects by row index. appendParams
 * appends a fixed set of query parameters, taken from MainApp and AppInfo, to a request URL.
 */
package unnamed;

import com.zendarel.uem.crash.AppInfo;
import android.media.ViviTV.MainApp;

import java.util.Properties;

public final class UrlBuilder {
    /**
     * Pairs of ints; SrtSettingsPopup uses row n for color row n and matches on element 0.
     */
    public static final int[][] fontColorPresets;
    static {
        fontColorPresets = new int[][]{new int[]{-1, -13421773}, new int[]{-256, -13434829}, new int[]{-16750849, -13421824}, new int[]{-16738048, -16764109}, new int[]{-16777216, -1}, new int[]{-6710887, -3342337}, new int[]{-65281, -11569246}};
        new Properties();
    }

    public static String appendParams(String url) {
        if (url != null && url.length() > 0) {
            String result;
            if (url.indexOf("?") >= 0) {
                result = new StringBuilder(url).append("&ver=").append(String.valueOf(MainApp.versionCode)).append("&langID=").append(String.valueOf(MainApp.langId)).toString();
            } else {
                result = new StringBuilder(url).append("?ver=").append(String.valueOf(MainApp.versionCode)).append("&langID=").append(String.valueOf(MainApp.langId)).toString();
            }
            // The test looks for the text anywhere in the URL, so appver or username that is
            // already present, even inside another value, is not appended again.
            if (!url.contains("appver")) {
                result = new StringBuilder(String.valueOf(result)).append("&appver=").append(AppInfo.getVersionName(MainApp.getAppContext())).toString();
            }
            if (!url.contains("username")) {
                result = new StringBuilder(String.valueOf(result)).append("&username=").append(MainApp.getUsername()).toString();
            }
            // These four are always appended, from MainApp's maxTabs, retryCount, retryDelay and
            // bufferSeconds, even if the URL already has them.
            result = new StringBuilder(String.valueOf(result)).append("&apptype=").append(String.valueOf(MainApp.maxTabs)).toString();
            result = new StringBuilder(String.valueOf(result)).append("&versionType=").append(String.valueOf(MainApp.retryCount)).toString();
            result = new StringBuilder(String.valueOf(result)).append("&terminalType=").append(String.valueOf(MainApp.retryDelay)).toString();
            return new StringBuilder(String.valueOf(result)).append("&areaType=").append(String.valueOf(MainApp.bufferSeconds)).toString();
        }
        // A null or empty URL is returned unchanged, without parameters.
        return url;
    }
}
