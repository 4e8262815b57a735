/*
 * Touch handler for both popup lists. A press cancels the auto-dismiss, and a release re-posts it
 * and performs a click. It returns false so the lists still handle the touch themselves.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class PopupTouchListener implements View.OnTouchListener {

	private ChannelListPopup popup;

	PopupTouchListener(ChannelListPopup popup) {
		this.popup = popup;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				popup.handler.removeCallbacks(this.popup.dismissTask);
				break;
			}
			case MotionEvent.ACTION_UP: {
				this.popup.handler.postDelayed(this.popup.dismissTask, this.popup.dismissDelay);
				v.performClick();
				break;
			}
		}
		return false;
	}
}
