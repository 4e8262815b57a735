/*
 * Key handler on the channel list that acts on key down for two keys. DPAD left moves the
 * selection and focus back to the category that the selected channel belongs to. The red programme
 * key toggles the selected channel's favourite flag, both in the data store and on the in-memory
 * object.
 */
package unnamed;

import android.media.ViviTV.model.LiveChannelInfo;
import android.view.KeyEvent;
import android.view.View;

final class ChannelKeyListener implements View.OnKeyListener {

	private ChannelListPopup popup;

	ChannelKeyListener(ChannelListPopup popup) {
		this.popup = popup;
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
			Object item;
			LiveChannelInfo channel;
			item = popup.channelList.getSelectedItem();
			channel = null;
			if (item instanceof LiveChannelInfo) {
				channel = (LiveChannelInfo) item;
			}

			// The first entry of the channel's tid array picks the category. A channel with no
			// ids, or with an id missing from categoryIndexMap, leaves focus where it is, but the
			// left key is still consumed.
			if (channel != null && channel.tid != null && channel.tid.length != 0) {
				String id = channel.tid[0];
				if (popup.categoryIndexMap.containsKey(id)) {
					int index = popup.categoryIndexMap.get(id);
					popup.categoryList.setSelection(index);
					popup.categoryList.requestFocus();
				}
			}
			return true;
		} else if (keyCode != KeyEvent.KEYCODE_PROG_RED || event.getAction() != KeyEvent.ACTION_DOWN || v != popup.channelList) {
			return false;
		} else {
			popup.handler.removeCallbacks(popup.dismissTask);
			popup.handler.postDelayed(popup.dismissTask, popup.dismissDelay);
			LiveChannelInfo channel = (LiveChannelInfo) popup.channelList.getSelectedItem();
			// The store and the object are updated together so that the redrawn row matches the
			// saved state; notifyDataSetChanged then redraws the rows.
			if (channel.favorite) {
				popup.channelRepository.setFavorite(channel.vid, false);
				channel.favorite = false;
			} else {
				popup.channelRepository.setFavorite(channel.vid, true);
				channel.favorite = true;
			}
			LiveChannelListAdapter adapter = (LiveChannelListAdapter) popup.channelList.getAdapter();
			adapter.notifyDataSetChanged();
			return true;
		}
	}
}
