/*
 * On each tick while a player exists and is playing, optionally skips the video's tail, then sends
 * empty message 19 to the UI handler.
 */
package unnamed;

import android.media.ViviTV.MainApp;

import java.util.TimerTask;

final class PlaybackProgressTask
		extends TimerTask {

	private VodPlayFragment fragment;

	PlaybackProgressTask(VodPlayFragment f) {
		super();
		fragment = f;
	}

	@Override
	public final void run() {

		if (fragment.currentPlayer
				!= null && fragment.currentPlayer
				.isPlaying()) {


			if (MainApp.isVodJump()) {

				int pos =
						fragment.currentPlayer
								.getCurrentPosition();

				int duration =
						fragment.currentPlayer
								.getDuration();

				// With duration 600000 and jumpEnd 90000, position 510000 gives 600000 ≥ 600000
				// and seeks to the end; 509999 does not.
				if (pos + fragment.jumpEnd >= duration) {

					fragment.currentPlayer.seekTo(
							(long) duration);
				}
			}

			fragment.uiHandler.sendEmptyMessage(19);
		}
	}
}
