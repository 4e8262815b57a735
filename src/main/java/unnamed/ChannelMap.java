/*
 * Reads the build's channel name from the application's manifest meta-data and keeps a per-process
 * map from channel names to numeric report codes. The map starts empty and only initChannelCodes
 * fills it, so getChannelCode returns 0 until that has run.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.ViviTV.MainApp;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/** Distribution channel of this build (manifest meta-data UMENG_CHANNEL) and its report code. */
public final class ChannelMap {

    private static final String FALLBACK_CHANNEL = "official";
    private static final Map<String, Integer> CODES = new LinkedHashMap<String, Integer>();

    private ChannelMap() {
    }

    /** "a.b.HomeActivity" gives "HomeActivity" (the page name for statistics). */
    public static String getLastSegment(String className) {
        // lastIndexOf gives -1 when there is no dot, so the whole name comes back. Null gives an
        // empty string.
        return className == null ? "" : className.substring(className.lastIndexOf('.') + 1);
    }

    /** Registers the channel of this build; codes start at 1, 0 means unknown. */
    public static synchronized void initChannelCodes() {
        String channel = getDefaultChannel();
        if (!CODES.containsKey(channel)) {
            // Codes follow insertion order starting at size+1, so the first channel gets 1.
            // Calling again for the same channel keeps its existing code.
            CODES.put(channel, CODES.size() + 1);
        }
    }

    public static String getDefaultChannel() {
        Context context = MainApp.getInstance();
        if (context != null) {
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle meta = info.metaData;
                if (meta != null && meta.get("UMENG_CHANNEL") != null) {
                    return String.valueOf(meta.get("UMENG_CHANNEL"));
                }
            } catch (PackageManager.NameNotFoundException e) {
                // own package: always found
            }
        }
        // Also returned when the application instance is null or the meta-data has no
        // UMENG_CHANNEL entry.
        return FALLBACK_CHANNEL;
    }

    public static synchronized int getChannelCode(String channel) {
        Integer code = CODES.get(channel);
        return code == null ? 0 : code;
    }
}
