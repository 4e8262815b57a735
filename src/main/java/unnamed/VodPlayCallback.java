/*
 * Handles loaded VOD details by either starting playback at once or opening a details screen;
 * failures and videos without sets only show an error toast. With directPlay, playback resumes
 * from a saved play record when one exists, and otherwise plays from the source. Without it, the
 * target activity, VideoDetailsFragmentActivityV2 by default, receives the media and background in
 * a VODEXTRA bundle.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.VideoDetailsFragmentActivity;
import android.media.ViviTV.activity.VideoDetailsFragmentActivityV2;
import android.media.ViviTV.model.VideoDetailInfo;
import android.media.ViviTV.model.VodRecode;
import android.os.Bundle;

import com.zendarel.migutv.R;
import com.zendarel.uem.statistics.event.EventAction;

public final class VodPlayCallback implements VideoPlayAuthBiz.DetailCallback {

    private Activity activity;
    private Class targetActivity;
    private boolean directPlay;
    private String background;
    private boolean finishAfterStart;

    public VodPlayCallback(Activity activity, Class targetActivity, boolean directPlay, String background, boolean finishAfterStart) {
        this.activity = activity;
        this.targetActivity = targetActivity;
        this.directPlay = directPlay;
        this.background = background;
        this.finishAfterStart = finishAfterStart;
    }

    @Override
    public void onFailed() {
        CustomToast toast = new CustomToast(activity);
        toast.setIcon(R.drawable.toast_err);
        toast.setText(R.string.fail_load);
        toast.show();
    }

    @Override
    public void onLoaded(VideoDetailInfo media) {
        if (!media.hasVideoSets()) {
            CustomToast toast = new CustomToast(activity);
            toast.setIcon(R.drawable.toast_err);
            toast.setText(R.string.no_video_source);
            toast.show();
            return;
        }
        // 确定目标播放器
        Class itt = targetActivity != null ? targetActivity : VideoDetailsFragmentActivityV2.class;
        if (directPlay) {
            VodRecode vodRecode = RecordManager.getInstance(activity).getRecode(media.getId(), 3);
            // The play event and log entry are written before either start call, whether or not a
            // record was found.
            EventAction.onEvent("EventBtnPlayClick", activity);
            MainApp.logOperation("PLAY-" + media.getId());
            if (vodRecode == null) {
                VideoDetailsFragmentActivity.playFromSource(activity, media, 0, null);
            } else {
                VideoDetailsFragmentActivity.playResume(activity, media, 0, vodRecode);
            }
        } else {
            Intent intent = new Intent(activity, itt);
            Bundle bundle = new Bundle();
            bundle.putSerializable("media", media);
            bundle.putBoolean("isGenericMethod", true);
            bundle.putString("background", background);
            intent.putExtra("VODEXTRA", bundle);
            activity.startActivityForResult(intent, 0);
            // The calling activity closes after the start when finishAfterStart is set, or when it
            // is itself a VideoDetailsFragmentActivityV2, whatever the flag.
            if (finishAfterStart || activity instanceof VideoDetailsFragmentActivityV2) {
                activity.finish();
            }
        }
    }
}
