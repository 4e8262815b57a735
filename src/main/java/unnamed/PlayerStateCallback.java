/*
 * Receives buffering start and end from the YouTube iframe player and sends message 6 to the
 * fragment's UI handler for both. Calls are dropped when the current player is of another type.
 */
package unnamed;

import android.media.ViviTV.youtube.YoutubeIFramePlayerView;

final class PlayerStateCallback implements YoutubeIFramePlayerView.BufferListener {
    private VodPlayFragment fragment;

     PlayerStateCallback(VodPlayFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public final void onBufferingStarted() {
        if (!(fragment.currentPlayer instanceof YoutubeIFramePlayerView)) return;
        fragment.uiHandler.sendEmptyMessage(6);
    }

    @Override
    public final void onBufferingEnded() {
        if (!(fragment.currentPlayer instanceof YoutubeIFramePlayerView)) return;
        fragment.uiHandler.sendEmptyMessage(6);
    }


}
