/*
 * Reacts to system audio focus changes by pausing or resuming the fragment's current player and
 * its play statistics together, so the statistics timer follows playback. A current player of type
 * YoutubeIFramePlayerView is left alone in both directions.
 */
package unnamed;

import android.media.AudioManager;
import android.media.ViviTV.youtube.YoutubeIFramePlayerView;

final class AudioFocusHandler implements AudioManager.OnAudioFocusChangeListener {
    private VodPlayFragment fragment;

     AudioFocusHandler(VodPlayFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS:
                // Every loss pauses fully, including the duck case, rather than lowering volume.
                // The code expects currentPlayer to be set whenever focus changes.
                if (!(fragment.currentPlayer instanceof YoutubeIFramePlayerView)) {
                    fragment.currentPlayer.pause();
                    fragment.playStatistics.pause();
                }
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                // Every gain variant, transient or not, restarts both the player and the
                // statistics.
                if (!(fragment.currentPlayer instanceof YoutubeIFramePlayerView)) {
                    fragment.currentPlayer.start();
                    fragment.playStatistics.start();
                }
                break;
        }
    }
}
