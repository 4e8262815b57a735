/*
 * Permission result listener for the home screen that takes no action on either outcome. Granted
 * and denied permissions are both ignored.
 */
package unnamed;

import android.media.ViviTV.activity.HomeActivity;

import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

public final class HomePermissionCallback implements PermissionListener {
    private HomeActivity activity;

    public HomePermissionCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantedPermissions) {
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        // IGNORED: Do nothing if failed
    }
}
