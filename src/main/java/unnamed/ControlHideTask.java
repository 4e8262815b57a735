/*
 * When the control's state is 1, it hides the control. Otherwise it re-posts the control's hide
 * task on the control's handler to check again 2000 ms later.
 */
package unnamed;

import android.media.ViviTV.player.LiveControl;

public final class ControlHideTask implements Runnable {
	private LiveControl control;

	public ControlHideTask(LiveControl control) {
		this.control = control;
	}

	@Override
	public final void run() {
		if (LiveControl.getControlState(control) == 1) {
			control.hide();
			return;
		}
		LiveControl.getHandler(control).postDelayed(LiveControl.getHideTask(control), 2000);
	}
}
