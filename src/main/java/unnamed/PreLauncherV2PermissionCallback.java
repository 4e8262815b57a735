/*
 * Permission result handler for the Pre_launcherV2 activity. For request code 12340, success
 * starts the next step through Pre_launcherV2.start2. Failure shows a denial toast and finishes
 * the activity.
 */
package unnamed;

import android.media.ViviTV.Pre_launcherV2;
import android.widget.Toast;

import com.zendarel.migutv.R;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

public final class PreLauncherV2PermissionCallback implements PermissionListener {

    private Pre_launcherV2 activity;

    public PreLauncherV2PermissionCallback(Pre_launcherV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailed(int requestCode, List<String> deniedPermissions) {
        // Results for any other request code are ignored by both callbacks.
        if (requestCode == 12340) {
            // The toast is shown before finish so the user sees why the screen closes.
            Toast.makeText(activity, R.string.tip_permission_denied,
                    Toast.LENGTH_LONG).show();
            activity.finish();
        }
    }

    @Override
    public final void onSucceed(int requestCode, List<String> grantedPermissions) {
        if (requestCode == 12340) {
            Pre_launcherV2.start2(activity);
        }
    }
}
