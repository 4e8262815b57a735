/*
 * Forwards view key events to the play fragment's keyListener, reading the field on each event so
 * a later replacement takes effect.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

final class KeyForwardListener
		implements View.OnKeyListener {

	private VodPlayFragment fragment;

	KeyForwardListener(VodPlayFragment f) {
		fragment = f;
	}

	@Override
	public final boolean onKey(View v, int keyCode,
			KeyEvent event) {

		return fragment.keyListener.onKey(v,
				keyCode, event);
	}
}
