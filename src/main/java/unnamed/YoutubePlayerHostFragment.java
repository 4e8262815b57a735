/*
 * Adapts the YouTube Android Player API fragment to the program's MediaPlayerControl interface.
 * onCreate starts asynchronous initialization; on success the player is kept, this fragment is
 * registered for playback, state and fullscreen events, and any video id set earlier is cued.
 * Every control method checks the player for null, so calls made before initialization succeeds,
 * after it fails or after release do nothing or return 0 or false.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;

public final class YoutubePlayerHostFragment
        extends YouTubePlayerFragment
        implements YouTubePlayer.OnFullscreenListener, YouTubePlayer.OnInitializedListener, YouTubePlayer.PlaybackEventListener, YouTubePlayer.PlayerStateChangeListener, MediaPlayerControl {
    /**
     * Optional; while null, fullscreen changes are ignored.
     */
    public FullscreenListener fullscreenListener;
    private YouTubePlayer player;
    /**
     * Last id taken from setVideoURI, kept so a video set before the player exists can be cued
     * once it is ready.
     */
    private String videoId;

    /**
     * True only while a video is playing, so a paused player reports that it cannot pause.
     */
    public final boolean canPause() {
        return (this.player != null) && (this.player.isPlaying());
    }

    public final boolean canSeekForward() {
        if (this.player == null) {
            return false;
        }
        return this.player.isPlaying();
    }

    /**
     * Returns 0 whether or not a player exists.
     */
    public final int getBufferPercentage() {
        if (this.player == null) {
        }
        return 0;
    }

    public final int getCurrentPosition() {
        if (this.player != null) {
            return this.player.getCurrentTimeMillis();
        }
        return 0;
    }

    public final int getDuration() {
        if (this.player != null) {
            return this.player.getDurationMillis();
        }
        return 0;
    }

    public final boolean isPlaying() {
        return (this.player != null) && (this.player.isPlaying());
    }

    public final void onAdStarted() {
    }

    public final void onBuffering(boolean isBuffering) {
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize("YOUR_YOUTUBE_API_KEY", this);
    }

    /**
     * Releases the player before the fragment is torn down; the field is not cleared here, unlike
     * in release().
     */
    public final void onDestroy() {
        if (this.player != null) {
            this.player.release();
        }
        super.onDestroy();
    }

    public final void onError(YouTubePlayer.ErrorReason reason) {
    }

    public final void onFullscreen(boolean fullscreen) {
        if (this.fullscreenListener == null) {
            return;
        }
        this.fullscreenListener.onFullscreenChanged(fullscreen);
    }

    public final void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        this.player = null;
    }

    public final void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        this.player = youTubePlayer;
        this.player.setPlaybackEventListener(this);
        this.player.setPlayerStateChangeListener(this);
        youTubePlayer.addFullscreenControlFlag(8);
        youTubePlayer.setOnFullscreenListener(this);
        youTubePlayer.setShowFullscreenButton(true);
        // When the player restored its own state the id is not cued again; cueVideo loads the
        // video without starting playback.
        if ((!wasRestored) && (this.videoId != null)) {
            youTubePlayer.cueVideo(this.videoId);
        }
    }

    public final void onLoaded(String loadedVideoId) {
    }

    public final void onLoading() {
    }

    public final void onPaused() {
    }

    public final void onPlaying() {
    }

    public final void onSeekTo(int newPositionMillis) {
    }

    public final void onStopped() {
    }

    public final void onVideoEnded() {
    }

    public final void onVideoStarted() {
    }

    public final void pause() {
        if (this.player != null) {
            this.player.pause();
        }
    }

    public final void play() {
        if (this.player != null) {
            this.player.play();
        }
    }

    /**
     * Clears the field so every later control call becomes a no-op.
     */
    public final void release() {
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
    }

    /**
     * Seeks only while playing, so a paused player ignores the request; values beyond int range
     * wrap when cast.
     */
    public final void seekTo(long millis) {
        if ((this.player != null) && (this.player.isPlaying())) {
            this.player.seekToMillis((int) millis);
        }
    }

    public final void setBufferPercentage(int percentage) {
    }

    public final void setIsHardDecode(boolean hardDecode) {
    }

    public final void setStartMillSeconds(long startMillis) {
    }

    /**
     * A URI whose query is v=abc yields the id abc. A null URI, a missing or empty v, or the same
     * id again changes nothing; without a player the id is only stored and gets cued later in
     * onInitializationSuccess.
     */
    public final void setVideoURI(Uri uri) {
        if (uri == null) {
            return;
        }
        String queryParameter = uri.getQueryParameter("v");
        if (TextUtils.isEmpty(queryParameter)) {
            return;
        }
        if ((queryParameter != null) && (!queryParameter.equals(this.videoId))) {
            this.videoId = queryParameter;
            if (this.player != null) {
                this.player.cueVideo(queryParameter);
            }
        }
    }
}
