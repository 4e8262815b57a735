/*
 * Adapter click callback that ignores the position and forwards the clicked video to
 * BaseListFragment's shared click handler.
 */
package unnamed;

import android.media.ViviTV.model.VideoInfo;

final class VideoInfoClickAdapter implements VideoInfoAdapter.OnVideoInfoClickListener {
    private BaseListFragment owner;

    VideoInfoClickAdapter(BaseListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void doOnVideoInfoClick(int position, VideoInfo videoInfo) {
        BaseListFragment.onVideoInfoClick(this.owner, videoInfo);
    }
}
