/*
 * Reads and writes string settings in the private "config" preferences file. A missing key reads
 * as an empty string, and writes are applied asynchronously. save behaves exactly like
 * putPreference.
 */
package unnamed;

import android.content.Context;

/**
 * Saved account settings (user name, id, password, token, area) in the app's preferences.
 */
public final class RangeSelector {
    private static final String PREFS = "config";

    public static String getPreference(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putPreference(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void save(Context context, String key, String value) {
        putPreference(context, key, value);
    }
}
