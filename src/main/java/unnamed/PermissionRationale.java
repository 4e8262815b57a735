/*
 * Answers the permission library's rationale request for Pre_launcher by showing the library's own
 * dialog. It hands the dialog the Rationale, so the pending request can be continued or cancelled
 * from there.
 */
package unnamed;

import android.media.ViviTV.Pre_launcher;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

/**
 * Shows the permission rationale dialog for Pre_launcher.
 */
public final class PermissionRationale implements RationaleListener {
    private Pre_launcher activity;

    public PermissionRationale(Pre_launcher activity) {
        this.activity = activity;
    }

    @Override
    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
        AndPermission.rationaleDialog(activity, rationale).show();
    }
}
