/*
 * Runnable that calls LiveControl.refresh on the control passed to its constructor.
 */
package unnamed;

import android.media.ViviTV.player.LiveControl;

public final class ControlRefreshTask implements Runnable {
	private LiveControl player;

	public ControlRefreshTask(LiveControl who) {
		player = who;
	}

	@Override
	public final void run() {
		LiveControl.refresh(player);
	}
}
