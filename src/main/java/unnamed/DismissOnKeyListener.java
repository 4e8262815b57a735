/*
 * Makes a dialog swallow every key, hiding the play fragment's subtitle dialog on each key event.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class DismissOnKeyListener
		implements DialogInterface.OnKeyListener {

	private VodPlayFragment fragment;

	DismissOnKeyListener(VodPlayFragment f) {
		fragment = f;
	}

	@Override
	public final boolean onKey(DialogInterface dialog,
			int keyCode, KeyEvent event) {

		// Runs for both key-down and key-up, so one press can call hideSubtitleDialog twice.
		fragment.hideSubtitleDialog();

		// Returning true consumes every key, Back included, before the dialog's own handling sees
		// it.
		return true;
	}
}
