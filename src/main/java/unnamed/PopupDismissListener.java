/*
 * On popup dismissal, pauses the play fragment's player and statistics only when it is attached,
 * no ad is playing and the player reports not playing.
 */
package unnamed;

import android.widget.PopupWindow;

final class PopupDismissListener
		implements PopupWindow.OnDismissListener {

	private VodPlayFragment fragment;

	PopupDismissListener(VodPlayFragment f) {
		fragment = f;
	}

	@Override
	public final void onDismiss() {

		// Without an activity the fragment is left untouched.
		if (fragment.getActivity() == null) {
			return;
		}

		if (fragment.attached
				&& !fragment.adPlaying
				&& !fragment.currentPlayer
				.isPlaying()) {

			fragment.currentPlayer.pause();
			fragment.playStatistics.pause();
		}
	}
}
