/*
 * Passes the package name taken from each broadcast's data URI to its listener, e.g.
 * "package:org.sample.app" gives "org.sample.app". Broadcasts with no data are ignored, and so is
 * everything when the listener is null.
 */
package android.media.ViviTV.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Tells its PackageListener the name of each package added, replaced or removed. */
public class PackageReceiver extends BroadcastReceiver {

    public interface PackageListener {
        void onPackageChanged(String packageName);
    }

    private final PackageListener listener;

    public PackageReceiver(PackageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        if (listener != null && data != null) {
            listener.onPackageChanged(data.getSchemeSpecificPart());
        }
    }
}
