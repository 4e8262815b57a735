/*
 * Starts the player fragment's current player. It skips when there is no player or the activity is
 * finishing, so a late post cannot start playback on a closing screen.
 */
package unnamed;

import android.media.ViviTV.activity.ContinuousPlaybackActivity;

/** Starts the full-size player a moment after its URL was set. */
public final class DelayedPlayRunnable implements Runnable {
    private final ContinuousPlaybackActivity activity;

    public DelayedPlayRunnable(ContinuousPlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        VodPlayFragment fragment = ContinuousPlaybackActivity.getPlayerFragment(activity);
        if (fragment.currentPlayer != null && !activity.isFinishing()) {
            fragment.currentPlayer.start();
        }
    }
}
