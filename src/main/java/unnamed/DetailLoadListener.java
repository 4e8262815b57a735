/*
 * Wraps a DetailCallback so that load problems reach the user as toasts instead of reaching the
 * wrapped callback. onFailed only shows an error toast and never forwards, while onLoaded forwards
 * only results that have video sets. The same object also answers a VIP dialog, whose positive
 * button opens the settings screen.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.activity.SettingFragmentActivity;
import android.media.ViviTV.model.VideoDetailInfo;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zendarel.migutv.R;

public class DetailLoadListener implements VideoPlayAuthBiz.DetailCallback, HttpResult.VipDialogListener {

    final Context context;
    private VideoPlayAuthBiz.DetailCallback callback;

    public DetailLoadListener(Context context, VideoPlayAuthBiz.DetailCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onFailed() {
        CustomToast toast = new CustomToast(context);
        toast.setIcon(R.drawable.toast_err);
        toast.setText(R.string.fail_load);
        toast.show();
    }

    @Override
    public final void onLoaded(VideoDetailInfo result) {
        // A detail without video sets is treated as a failure for the user: the toast shows
        // no_video_source and the wrapped callback is not called.
        if (!result.hasVideoSets()) {
            CustomToast toast = new CustomToast(context);
            toast.setIcon(R.drawable.toast_err);
            toast.setText(R.string.no_video_source);
            toast.show();
        } else {
            callback.onLoaded(result);
        }
    }

    /**
     * 取消：关闭对话框
     */
    @Override
    public void onNegativeButtonClicked(MaterialDialog dialog) {
        dialog.dismiss();
    }

    /**
     * 确认：关闭对话框并进入设置页面
     */
    @Override
    public void onPositiveButtonClicked(MaterialDialog dialog) {
        dialog.dismiss();
        SettingFragmentActivity.start(context);
    }
}
