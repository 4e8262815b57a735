/*
 * Opens the details screen for a selected UGC video, converting the bean's string id to a long and
 * passing false as the flag.
 */
package unnamed;

import android.media.ViviTV.activity.UgcVideoListActivity;
import android.media.ViviTV.activity.VideoDetailsFragmentActivity;
import android.media.ViviTV.model.UGCVideoListBean;

public final class UgcVideoClickListener implements UgcVideoAdapter.VideoSelectListener {
    private UgcVideoListActivity activity;

    public UgcVideoClickListener(UgcVideoListActivity activity) {
        this.activity = activity;
    }

    @Override // unnamed.UgcVideoAdapter.VideoSelectListener
    public final void onVideoSelected(UGCVideoListBean.VideoBean videoBean) {
        // getId must hold a decimal long; null or other text makes Long.parseLong throw.
        VideoDetailsFragmentActivity.startDetailsWithFlag(
                this.activity, Long.parseLong(videoBean.getId()), false);
    }
}
