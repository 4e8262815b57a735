// Stand-in for android-youtube-player's YouTubePlayerView, old package (no registry serves this version): an empty view; with no YouTube here its player never becomes ready.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.ui.PlayerUIController;

public class YouTubePlayerView extends FrameLayout {
    private final PlayerUIController uiController = new PlayerUIController();

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The iframe player cannot load here, so onInitSuccess never comes. */
    public void initialize(YouTubePlayerInitListener listener, boolean handleNetworkEvents) {
    }

    /** No full-screen changes happen without a player, so the listener is never called. */
    public boolean addFullScreenListener(YouTubePlayerFullScreenListener listener) {
        return listener != null;
    }

    /**
     * Only drops child views; the library's release also destroys the player's WebView.
     */
    public void release() {
        removeAllViews();
    }

    public PlayerUIController getPlayerUIController() {
        return uiController;
    }
}
