// Stand-in for android-youtube-player's YouTubePlayer, old package (no registry serves this version): the commands a ready player takes.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.enums.YoutubeQuality;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;

public interface YouTubePlayer {
    void loadVideo(String videoId, float startSeconds, YoutubeQuality quality);

    void play();

    void pause();

    void seekTo(float seconds);

    void setPlaybackQuality(YoutubeQuality quality);

    boolean addListener(YouTubePlayerListener listener);
}
