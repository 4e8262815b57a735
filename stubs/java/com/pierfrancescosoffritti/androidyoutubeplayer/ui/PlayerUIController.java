// Stand-in for android-youtube-player's PlayerUIController, old package (no registry serves this version): switches the player's own controls.
package com.pierfrancescosoffritti.androidyoutubeplayer.ui;

public class PlayerUIController {
    boolean showUI = true;
    boolean showVideoTitle = true;

    public void showUI(boolean show) {
        // Only records the flag.
        showUI = show;
    }

    public void showVideoTitle(boolean show) {
        showVideoTitle = show;
    }
}
