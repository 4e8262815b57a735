/*
 * Callback that YoutubePlayerHostFragment calls with the fullscreen flag its player reports
 * whenever fullscreen is entered or left.
 */
package unnamed;

public abstract interface FullscreenListener {
    public abstract void onFullscreenChanged(boolean fullscreen);
}
