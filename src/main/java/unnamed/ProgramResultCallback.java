/*
 * Fills the control's current and next programme views and its progress bar from the loaded
 * Bundle, reading the keys dqjm, xgjm and progress.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.player.LiveControl;
import android.os.Bundle;

import com.zendarel.migutv.R;

public final class ProgramResultCallback implements BackgroundTask.ResultCallback {

	private LiveControl control;

	public ProgramResultCallback (LiveControl control) {
		this.control = control;
	}

	@Override
	public final void onResult(Object result) {
		Bundle programInfo = (Bundle) result;
		// Without a Bundle, the MainApp status strings are used unless either is "-", and progress
		// is derived from them by BroadcastActions.getPlaybackProgress. Otherwise fixed string
		// resources are shown and progress is set to the control's default value.
		if (programInfo == null) {
			if (MainApp.signalStatus != "-" && MainApp.ipStatus != "-") {
				LiveControl.getCurrentProgramView(control).setText(MainApp.signalStatus);
				LiveControl.getNextProgramView(control).setText(MainApp.ipStatus);
				LiveControl.getProgressBar(control).setProgress(BroadcastActions.getPlaybackProgress(MainApp.signalStatus, MainApp.ipStatus));
			} else {
				LiveControl.getCurrentProgramView(control).setText(R.string.play_shall_prevail);
				LiveControl.getNextProgramView(control).setText(R.string.next_play_shall_prevail);
				LiveControl.getProgressBar(control).setProgress(LiveControl.getDefaultProgress(control));
			}
		} else {
			LiveControl.getCurrentProgramView(control).setText(programInfo.getString("dqjm"));
			LiveControl.getNextProgramView(control).setText(programInfo.getString("xgjm"));
			LiveControl.getProgressBar(control).setProgress(programInfo.getInt("progress"));
		}
	}
}
