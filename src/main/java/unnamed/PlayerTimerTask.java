/*
 * TimerTask that forwards each tick to LivePlayer.onTimerTick for its player; it runs on the
 * Timer's own thread.
 */
package unnamed;

import android.media.ViviTV.player.LivePlayer;

import java.util.TimerTask;

public final class PlayerTimerTask extends TimerTask {
	private LivePlayer player;

	public PlayerTimerTask(LivePlayer who) {
		super();
		player = who;
	}

	@Override
	public final void run() {
		LivePlayer.onTimerTick(player);
	}
}
