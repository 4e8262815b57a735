/*
 * Counts timer ticks: each run, on the timer's thread, adds one to the play fragment's
 * playStartState.
 */
package unnamed;

import java.util.TimerTask;

final class AutoIncrementTask
		extends TimerTask {

	private VodPlayFragment fragment;

	AutoIncrementTask(VodPlayFragment f) {
		super();
		fragment = f;
	}

	@Override
	public final void run() {
		++fragment.playStartState;
	}
}
