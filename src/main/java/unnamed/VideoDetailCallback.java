/*
 * Starts playback once video details load. If the record manager holds a record of type 3 for this
 * video, playback resumes from it; otherwise it starts from the source with no record. Load
 * failures are ignored.
 */
package unnamed;

import android.app.Activity;
import android.media.ViviTV.activity.VideoDetailsFragmentActivity;
import android.media.ViviTV.model.VideoDetailInfo;
import android.media.ViviTV.model.VodRecode;

public final class VideoDetailCallback implements VideoPlayAuthBiz.DetailCallback {
    private Activity activity;

    public VideoDetailCallback(Activity ownerActivity) {
        this.activity = ownerActivity;
    }

    @Override
    public final void onFailed() {
    }

    @Override
    public final void onLoaded(VideoDetailInfo videoDetailInfo) {
        // The record is looked up by the loaded video's id, so resuming depends on an id match.
        VodRecode recode = RecordManager.getInstance(activity).findRecord(videoDetailInfo.getId(), 3);
        if (recode != null) {
            VideoDetailsFragmentActivity.playResume(activity, videoDetailInfo, 0, recode);
        } else {
            VideoDetailsFragmentActivity.playFromSource(this.activity, videoDetailInfo, 0, null);
        }
    }
}
