/*
 * When the player is not playing, prepares resume data, pauses, records a stop and closes the
 * settings dialog and volume/brightness popup.
 */
package unnamed;

import android.view.View;

final class VodPlayCancelClickListener
		implements View.OnClickListener {

	private VodPlayFragment fragment;

	VodPlayCancelClickListener(VodPlayFragment f) {
		fragment = f;
	}

	@Override
	public final void onClick(View v) {

		if (!fragment.currentPlayer.isPlaying()) {

			fragment.prepareResumePlay();
			fragment.currentPlayer.pause();

			fragment.playStatistics.recordStop();

			// A failure here is only printed, so the popup is still dismissed.
			try {

				fragment.settingsDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}

			fragment.volumeBrightnessPopup.dismiss();
		}
	}
}
