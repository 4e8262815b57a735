// Stand-in for android-youtube-player's PlayerConstants, old package (no registry serves this version): the player's states and reported values.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

public class PlayerConstants {
    public enum PlayerState { UNKNOWN, UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING }

    public enum PlaybackQuality { UNKNOWN }

    public enum PlaybackRate { UNKNOWN }

    public enum PlayerError { UNKNOWN }
}
