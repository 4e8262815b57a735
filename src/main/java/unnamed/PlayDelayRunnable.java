/*
 * When run, fetches the activity's play fragment and starts its current player. It does nothing if
 * there is no player yet or the activity is finishing.
 */
package unnamed;

import android.media.ViviTV.activity.ContinuousPlaybackActivityV2;

/** Starts the full-size player a moment after its URL was set. */
public final class PlayDelayRunnable implements Runnable {
    private final ContinuousPlaybackActivityV2 activity;

    public PlayDelayRunnable(ContinuousPlaybackActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        VodPlayFragment fragment = ContinuousPlaybackActivityV2.getPlayFragment(activity);
        if (fragment.currentPlayer != null && !activity.isFinishing()) {
            fragment.currentPlayer.start();
        }
    }
}
