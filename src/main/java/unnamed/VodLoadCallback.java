/*
 * Receives loaded VOD details. A failed load, or details without video sets, shows an error toast;
 * otherwise the video goes to authentication with a VodAuthCallback, which continues playback. The
 * fields are package-visible because VodAuthCallback reads the activity, fileId and directPlay
 * from this object.
 */
package unnamed;

import android.app.Activity;
import android.media.ViviTV.model.VideoDetailInfo;

import com.zendarel.migutv.R;

public final class VodLoadCallback implements VideoPlayAuthBiz.DetailCallback {
    final Activity activity;
    final String fileId;
    final boolean directPlay;

    public VodLoadCallback(Activity activity, String fileId, boolean directPlay) {
        this.activity = activity;
        this.fileId = fileId;
        this.directPlay = directPlay;
    }

    @Override
    public void onFailed() {
        CustomToast toast = new CustomToast(activity);
        toast.setIcon(R.drawable.toast_err);
        toast.setText(R.string.fail_load);
        toast.show();
    }

    @Override
    public void onLoaded(final VideoDetailInfo info) {
        // 查到数据后，如果没有视频源，出错提示
        if (!info.hasVideoSets()) {
            CustomToast toast = new CustomToast(activity);
            toast.setIcon(R.drawable.toast_err);
            toast.setText(R.string.no_video_source);
            toast.show();
            // Returning here means no authentication starts for a video that has nothing to play.
            return;
        }
        // 去认证
        VideoPlayAuthBiz.authenticateVideo(activity, 0, 0, info, new VodAuthCallback(this, info));
    }
}
