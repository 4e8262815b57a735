/*
 * Clicking a channel sends the channel object to the popup's handler in a message with what 0,
 * then closes the popup.
 */
package unnamed;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

final class ChannelClickListener implements AdapterView.OnItemClickListener {

	private ChannelListPopup popup;

	ChannelClickListener(ChannelListPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Message msg = this.popup.handler.obtainMessage();
		msg.what = 0;
		// The cast relies on the channel list's adapter being the LiveChannelListAdapter that
		// ChannelListPopup.showChannels sets.
		LiveChannelListAdapter adapter = (LiveChannelListAdapter) parent.getAdapter();
		msg.obj = adapter.getItem(position);
		this.popup.handler.sendMessage(msg);
		// dismiss also cancels the pending dismiss and programme tasks on the shared handler.
		popup.dismiss();
	}
}
