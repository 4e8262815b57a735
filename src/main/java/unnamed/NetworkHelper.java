/*
 * Checks connectivity through the system ConnectivityManager: isNetworkAvailable looks for any
 * network that is both available and connected and logs the outcome, while the ethernet and Wi-Fi
 * checks each ask about a single network type and count connecting as connected.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * Some utility methods for network connectivity info
 */
public final class NetworkHelper {

    private static String TAG = "ViviTV/NetWorkHelper";

    /**
     * Returns whether there is a network connection.
     * 
     * @param context
     *            The current context.
     * @return True if there is a network connection.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean result = false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a manager, the result stays false after the warning.
        if (manager == null) {
            Log.w(TAG, "couldn't get connectivity manager");
        } else {
            NetworkInfo[] infos = manager.getAllNetworkInfo();
            if (infos != null) {
                for (int i = 0; i < infos.length; i++) {
                    // The first network found available and connected ends the scan.
                    if (infos[i].isAvailable() && infos[i].isConnected()) {
                        Log.d(TAG, "network is available");
                        result = true;
                        break;
                    }
                }
            }
        }
        if (result == false) {
            Log.d(TAG, "network is not available");
        }
        return result;
    }

    public static boolean isEthernetConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            // getNetworkInfo gives null when the device has no network of this type; the exception
            // that follows, like one from a null manager, is caught and reported as false.
            return manager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET).isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            // Same as the ethernet check, for Wi-Fi.
            return manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }

}
