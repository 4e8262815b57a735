package unnamed;

import android.os.Build;

/** Platform features the BitmapFun screens use only where present. */
public final class FeatureFlags {

    /** System UI visibility flags and the action bar (Honeycomb and later). */
    public static boolean isSupported() {
        // Honeycomb is API 11; older versions lack these APIs.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
