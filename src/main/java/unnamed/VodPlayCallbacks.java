/*
 * Handles the fragment's playback operations and video-info clicks in one listener. It plays the
 * next episode when there is one, steps to the previous or next episode, opens subtitle choice,
 * and opens the details of a clicked video. The operation popup is anchored to the fragment's root
 * view.
 */
package unnamed;

import android.media.ViviTV.activity.VideoDetailsFragmentActivity;
import android.media.ViviTV.model.VideoInfo;
import android.view.View;
import android.widget.Toast;

import com.zendarel.migutv.R;

class VodPlayCallbacks implements VideoInfoAdapter.OnVideoInfoClickListener, OperationPopup.OperationListener {
    final VodPlayFragment fragment;
    private VideoInfoAdapter.OnVideoInfoClickListener clickListener;

    VodPlayCallbacks(VodPlayFragment fragment) {
        this.fragment = fragment;
        clickListener = this;

    }

    @Override
    public final View getAnchorView() {
        return fragment.rootView;
    }

    @Override
    public final void playNext() {
        // The host listener is told first, whether or not a next episode exists.
        if (fragment.playControlListener != null) {
            fragment.playControlListener.handleVodPlayFragmentPlayNext();
        }

        if (fragment.vodRecode != null && fragment.videoDetailInfo != null) {
            // setIndex is zero-based, so with 10 episodes a next one exists for indexes 0 to 8; at
            // 9, or when the count is 0, the last-episode toast is shown. If the record or the
            // detail info is missing, nothing happens.
            if (fragment.videoDetailInfo.getEpisodeCount() != 0
                    && fragment.vodRecode.setIndex < (fragment.videoDetailInfo.getEpisodeCount() - 1)) {
                fragment.playNext();
            } else {
                Toast.makeText(fragment.getActivity(), R.string.is_last_episode, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void showPrevious() {
        VodPlayFragment.showPreviousEpisode(fragment);
    }

    @Override
    public final void showNext() {
        VodPlayFragment.showNextEpisode(fragment);
    }

    @Override
    public void doOnVideoInfoClick(int position, VideoInfo videoInfo) {
        // The opened flag is set on the fragment before the details screen is started with its
        // flag set to true.
        VodPlayFragment.setDetailsOpened(fragment, true);
        VideoDetailsFragmentActivity.startDetailsWithFlag(fragment.getActivity(), videoInfo.getId(), true);
    }

    @Override
    public final void showSubtitleChooser() {
        fragment.showSubtitleChooser();
    }
}
