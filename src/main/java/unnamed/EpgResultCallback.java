/*
 * Writes the loaded programme data into the popup's current and next programme views, using the
 * Bundle keys dqjm and xgjm.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.os.Bundle;

import com.zendarel.migutv.R;

final class EpgResultCallback implements BackgroundTask.ResultCallback {

	private ChannelListPopup popup;

	EpgResultCallback(ChannelListPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void onResult(Object result) {
		Bundle epgInfo = (Bundle) result;
		// With no Bundle, the two MainApp status strings are shown unless either one is the "-"
		// marker. In that case two fixed string resources are shown instead.
		if (epgInfo == null) {
			if (MainApp.signalStatus != "-" && MainApp.ipStatus != "-") {
				this.popup.currentEpgView.setText(MainApp.signalStatus);
				this.popup.nextEpgView.setText(MainApp.ipStatus);
			} else {
				this.popup.currentEpgView.setText(R.string.play_shall_prevail);
				this.popup.nextEpgView.setText(R.string.next_play_shall_prevail);
			}
		} else {
			this.popup.currentEpgView.setText(epgInfo.getString("dqjm"));
			this.popup.nextEpgView.setText(epgInfo.getString("xgjm"));
		}
	}
}
