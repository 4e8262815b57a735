package unnamed;

import android.media.ViviTV.activity.ContinuousPlaybackActivity;
import android.support.v7.widget.RecyclerView;

/** When a scroll towards a row below the screen stops, lines that row up with the top. */
public final class PlaybackScrollListener extends RecyclerView.OnScrollListener {
    private final ContinuousPlaybackActivity activity;

    public PlaybackScrollListener(ContinuousPlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Acts only once scrolling has fully stopped and a scroll is pending; the flag is cleared
        // before scrolling again so that second scroll's own idle does not repeat it.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && ContinuousPlaybackActivity.isScrollPending(activity)) {
            ContinuousPlaybackActivity.clearScrollPending(activity, false);
            ContinuousPlaybackActivity.scrollRecycler(activity, recyclerView,
                    ContinuousPlaybackActivity.getPendingPosition(activity));
        }
    }
}
