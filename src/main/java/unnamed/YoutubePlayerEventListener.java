/*
 * Receives events from the iframe YouTube player and writes them back into a
 * YoutubeIFramePlayerView through its static accessors. onReady loads the video with its start
 * time and quality and sets the loading and pending-play flags; onStateChange clears those flags
 * on the first BUFFERING and PLAYING, raises prepared, buffering and completion callbacks, and
 * records each state in a message history. On PAUSED that history, which also holds "p" and "seek"
 * markers, is scanned to decide whether to call play() again, then cleared.
 */
package unnamed;

import android.media.ViviTV.youtube.YoutubeIFramePlayerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;

public final class YoutubePlayerEventListener
        implements YouTubePlayerListener {
    private YoutubeIFramePlayerView view;

    public YoutubePlayerEventListener(YoutubeIFramePlayerView view) {
        this.view = view;
    }

    public final void onApiChange() {
    }

    /**
     * Each progress tick stores the time, then rechecks whether a pending seek has finished.
     */
    public final void onCurrentSecond(float second) {
        YoutubeIFramePlayerView.setPlaybackTime(this.view, second);
        YoutubeIFramePlayerView.checkSeekCompleted(this.view);
    }

    public final void onError(PlayerConstants.PlayerError error) {
    }

    public final void onHideNotNeededContentFailed(String message) {
    }

    public final void onPlaybackQualityChange(PlayerConstants.PlaybackQuality quality) {
    }

    public final void onPlaybackRateChange(PlayerConstants.PlaybackRate rate) {
    }

    public final void onReady() {
        // Start offset goes from milliseconds to seconds: 90500 gives 90.5, and zero or negative
        // starts at 0.
        YoutubeIFramePlayerView.getYouTubePlayer(this.view).loadVideo(YoutubeIFramePlayerView.getVideoId(this.view),
                YoutubeIFramePlayerView.getStartMillis(this.view) > 0L
                        ? YoutubeIFramePlayerView.getStartMillis(this.view) * 1.0F / 1000.0F : 0.0F,
                YoutubeIFramePlayerView.getQuality(this.view));
        YoutubeIFramePlayerView.setLoadingVideo(this.view, true);
        YoutubeIFramePlayerView.setPendingPlay(this.view, true);
    }

    public final void onStateChange(PlayerConstants.PlayerState state) {
        // The loading flag makes onPrepared fire once per load, on the first BUFFERING after
        // onReady; the 1, 1 arguments are passed as they are.
        if ((YoutubeIFramePlayerView.isLoadingVideo(this.view)) && (PlayerConstants.PlayerState.BUFFERING == state)) {
            YoutubeIFramePlayerView.setLoadingVideo(this.view, false);
            if (YoutubeIFramePlayerView.getPreparedListener(this.view) != null) {
                YoutubeIFramePlayerView.getPreparedListener(this.view).onPrepared(YoutubeIFramePlayerView.getYouTubePlayer(this.view), 1, 1);
            }
        }
        if ((PlayerConstants.PlayerState.PLAYING == state) && (YoutubeIFramePlayerView.isPendingPlay(this.view))) {
            YoutubeIFramePlayerView.setPendingPlay(this.view, false);
        }
        // BUFFERING reports a start, and any other state right after BUFFERING reports an end, so
        // BUFFERING then PLAYING gives start then end.
        if (YoutubeIFramePlayerView.getBufferListener(this.view) != null) {
            if (PlayerConstants.PlayerState.BUFFERING == state) {
                YoutubeIFramePlayerView.getBufferListener(this.view).onBufferingStarted();
            } else if (PlayerConstants.PlayerState.BUFFERING == YoutubeIFramePlayerView.getLastState(this.view)) {
                YoutubeIFramePlayerView.getBufferListener(this.view).onBufferingEnded();
            }
        }
        YoutubeIFramePlayerView.setPlayerState(this.view, state);
        // lastState must still hold the previous state during the buffering check above, so it is
        // updated only here, after that check.
        YoutubeIFramePlayerView.setLastState(this.view, YoutubeIFramePlayerView.getPlayerState(this.view));
        YoutubeIFramePlayerView.checkSeekCompleted(this.view);
        // The "p" and "seek" markers are compared by identity, so they match only entries added as
        // the same string literals.
        YoutubeIFramePlayerView.addToHistory(this.view, (Object) YoutubeIFramePlayerView.getPlayerState(this.view));
        if (YoutubeIFramePlayerView.getPlayerState(this.view) == PlayerConstants.PlayerState.PAUSED) {
            // Resume if an UNSTARTED state was seen with no "p" entry after it
            int j = YoutubeIFramePlayerView.getMessageHistory(this.view).size() - 1;
            int i = -1;
            while (j >= 0) {
                Object entry = YoutubeIFramePlayerView.getMessageHistory(this.view).get(j);
                if (entry == PlayerConstants.PlayerState.UNSTARTED) {
                    break;
                }
                if (entry == "p") {
                    i = j;
                }
                j--;
            }
            // History UNSTARTED, BUFFERING, PAUSED resumes; UNSTARTED, "p", PAUSED does not; with
            // no UNSTARTED the scan ends at -1 and nothing happens.
            if ((i == -1) && (j != -1)) {
                YoutubeIFramePlayerView.getYouTubePlayer(this.view).play();
            }
            // Resume if the latest of "seek" and "p" is a "seek"
            j = YoutubeIFramePlayerView.getMessageHistory(this.view).size() - 1;
            i = -1;
            while (j >= 0) {
                Object entry = YoutubeIFramePlayerView.getMessageHistory(this.view).get(j);
                if (entry != "p") {
                    if (entry == "seek") {
                        i = j;
                        j = -1;
                        break;
                    }
                    j--;
                } else {
                    j = -1;
                    break;
                }
            }
            // For example "seek", BUFFERING, PAUSED resumes; "seek", "p", PAUSED does not; and no
            // marker at all leaves i at -1. The checks are independent, so UNSTARTED, "seek",
            // PAUSED calls play() twice.
            if ((j == -1) && (i >= 0)) {
                YoutubeIFramePlayerView.getYouTubePlayer(this.view).play();
            }
            // A history of exactly BUFFERING then PAUSED also resumes.
            if ((YoutubeIFramePlayerView.getMessageHistory(this.view).size() == 2) && (YoutubeIFramePlayerView.getMessageHistory(this.view).get(0) == PlayerConstants.PlayerState.BUFFERING)) {
                if (YoutubeIFramePlayerView.getMessageHistory(this.view).get(1) == PlayerConstants.PlayerState.PAUSED) {
                    YoutubeIFramePlayerView.getYouTubePlayer(this.view).play();
                }
            }
            // Cleared on every PAUSED, so each scan sees only entries since the previous pause.
            YoutubeIFramePlayerView.getMessageHistory(this.view).clear();
        }
        // ENDED reports completion only when a completion listener is set.
        if ((YoutubeIFramePlayerView.getPlayerState(this.view) == PlayerConstants.PlayerState.ENDED) && (YoutubeIFramePlayerView.getCompletionListener(this.view) != null)) {
            MediaEvents.OnCompletionListener completionListener = YoutubeIFramePlayerView.getCompletionListener(this.view);
            YoutubeIFramePlayerView.getYouTubePlayer(this.view);
            completionListener.onCompletion();
        }
    }

    public final void onVideoAvailableQualityLevels(String levels) {
    }

    public final void onVideoDuration(float duration) {
        // The reported duration, in seconds, is handed to setCurrentSecond.
        YoutubeIFramePlayerView.setCurrentSecond(view, duration);
    }

    public final void onVideoId(String videoId) {
    }

    public final void onVideoLoadedFraction(float fraction) {
    }
}
