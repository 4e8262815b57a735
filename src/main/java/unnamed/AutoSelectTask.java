/*
 * Runnable that does nothing when the channel list type is 2. Otherwise, if a channel is selected,
 * it fades in the popup's programme panel and starts a background load of that channel's programme
 * data. If no channel is selected, it moves focus to the popup's content view instead.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zendarel.migutv.R;

final class AutoSelectTask implements Runnable {

	private ChannelListPopup popup;

	AutoSelectTask(ChannelListPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void run() {
		if (MainApp.getChannelListType() == 2) {
			return;
		}

		if (popup.channelList.getSelectedItemPosition() >= 0) {
			popup.epgContainer.setVisibility(View.VISIBLE);
			Animation anim = AnimationUtils.loadAnimation(popup.context, R.anim.fade_in);
			popup.epgContainer.startAnimation(anim);
			// The selected position is read when the task runs. EpgDataSupplier fetches the data
			// for that index on a background task, and EpgResultCallback writes the result into
			// the popup's two programme text views.
			new BackgroundTask<>(new EpgDataSupplier(this.popup, this.popup.channelList.getSelectedItemPosition()), new EpgResultCallback(this.popup)).execute();
		} else {
			popup.contentView.requestFocus();
		}
	}
}
