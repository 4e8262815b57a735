/*
 * Reacts to the permission request that Pre_launcher makes with code 12340. If granted, the
 * activity loads its data; if denied, a long toast is shown and the activity closes.
 */
package unnamed;

import android.media.ViviTV.Pre_launcher;
import android.widget.Toast;

import com.zendarel.migutv.R;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

/**
 * Permission result handler for Pre_launcher; results for other request codes are ignored.
 */
public final class PermissionCallback implements PermissionListener {

    private Pre_launcher activity;

    public PermissionCallback(Pre_launcher activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailed(int requestCode, List<String> deniedPermissions) {
        if (requestCode == 12340) {
            Toast.makeText(activity, R.string.tip_permission_denied, Toast.LENGTH_LONG).show();
            // Finishing ends the launch here; this callback calls initData only on success.
            activity.finish();
        }
    }

    @Override
    public final void onSucceed(int requestCode, List<String> grantedPermissions) {
        if (requestCode == 12340) {
            activity.initData();
        }
    }
}
