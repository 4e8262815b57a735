/*
 * When the permission library asks for a rationale, this shows AndPermission's rationale dialog on
 * the home activity. The Rationale object it passes lets the user resume or cancel the request.
 */
package unnamed;

import android.media.ViviTV.activity.HomeActivity;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

public final class HomeRationaleListener implements RationaleListener {
    private HomeActivity activity;

    public HomeRationaleListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
        AndPermission.rationaleDialog(activity, rationale).show();
    }
}
