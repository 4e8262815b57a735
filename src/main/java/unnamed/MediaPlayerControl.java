package unnamed;

import android.net.Uri;

/**
 * What the VOD screen drives on a player: the video view or the YouTube view.
 */
public interface MediaPlayerControl {
    void setVideoURI(Uri uri);

    void start();

    void pause();

    void stopPlayback();

    boolean isPlaying();

    boolean isInPlaybackState();

    boolean canSeek();

    /**
     * Takes a long, while the duration and position getters return int.
     */
    void seekTo(long millis);

    int getDuration();

    int getCurrentPosition();

    int getBufferPercentage();

    void setScaleMode(int mode);

    void setIsHardDecode(boolean hardDecode);

    void setStartMillSeconds(long millis);
}
