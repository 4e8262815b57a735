// Stand-in for the android-youtube-player fork's quality choice (no registry serves it).
package com.pierfrancescosoffritti.androidyoutubeplayer.player.enums;

public enum YoutubeQuality { SMALL, MEDIUM, LARGE, HD720, HD1080, AUTO }
