/*
 * On a single tap on the YouTube iframe player, asks the hosting activity to go fullscreen if it
 * implements SubtitleSettingListener. Returns true only when that request was made, so the tap
 * counts as handled; otherwise it returns false.
 */
package unnamed;

import android.media.ViviTV.youtube.YoutubeIFramePlayerView;

final class SingleTapCallback implements YoutubeIFramePlayerView.SingleTapListener {
    private VodPlayFragment fragment;

     SingleTapCallback(VodPlayFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public final boolean onSingleTap () {
        if (fragment.getActivity() instanceof VodPlayFragment.SubtitleSettingListener) {
            VodPlayFragment.SubtitleSettingListener subtitleSettingListener = (VodPlayFragment.SubtitleSettingListener) fragment.getActivity();
            subtitleSettingListener.setFullScreen(true);
            return true;
        } else {
            return false;
        }
    }


}
