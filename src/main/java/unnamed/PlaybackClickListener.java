package unnamed;

import android.media.ViviTV.model.LookVideoBean;
import android.view.View;

/**
 * Click handler tied to one ContinuousPlaybackAdapter row's position and video. When the adapter
 * has a clickListener, focusedIndex is set first, so the listener already sees it. Otherwise the
 * click changes nothing.
 */
final class PlaybackClickListener implements View.OnClickListener {
    private ContinuousPlaybackAdapter outer;
    private int position;
    private LookVideoBean.VideoBean video;

    PlaybackClickListener(ContinuousPlaybackAdapter adapter, int position, LookVideoBean.VideoBean video) {
        this.outer = adapter;
        this.position = position;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        if (outer.clickListener != null) {
            outer.focusedIndex = position;
            outer.clickListener.onItemClick(video, position);
        }
    }
}
