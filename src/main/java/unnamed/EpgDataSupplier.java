/*
 * Background producer that takes the channel at a fixed index in the popup's current channel list
 * and fetches its programme Bundle by epgid.
 */
package unnamed;

import android.media.ViviTV.model.LiveChannelInfo;
import android.os.Bundle;

final class EpgDataSupplier implements BackgroundTask.TaskSupplier {

	private ChannelListPopup popup;
	private int channelIndex;

	EpgDataSupplier(ChannelListPopup popup, int channelIndex) {
		this.popup = popup;
		this.channelIndex = channelIndex;
	}

	/**
	 * Any exception, such as an index out of range after the channel list changed, is printed and
	 * turned into null. EpgResultCallback then shows fallback text.
	 */
	private Bundle loadEpgInfo() {
		Bundle epgInfo;
		try {
			LiveChannelInfo channel = this.popup.channels.get(this.channelIndex);
			epgInfo = BroadcastActions.fetchEpgBundle(this.popup.context, String.valueOf(channel.epgid));
		} catch (Exception e) {
			e.printStackTrace();
			epgInfo = null;
		}
		return epgInfo;
	}

	@Override
	public final Object produce() {
		return this.loadEpgInfo();
	}
}
