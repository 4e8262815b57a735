/*
 * Click handler for the category list. It puts the clicked category's name in the title and loads
 * that category's channels without moving focus. It then restarts the popup's auto-dismiss
 * countdown.
 */
package unnamed;

import android.media.ViviTV.model.LiveTypeInfo;
import android.view.View;
import android.widget.AdapterView;

final class CategoryClickListener implements AdapterView.OnItemClickListener {

	private ChannelListPopup popup;

	CategoryClickListener(ChannelListPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		LiveTypeInfo typeInfo;
		// Items that are not category records are ignored, so the title, the channels and the
		// timer stay unchanged.
		if (item instanceof LiveTypeInfo) {
			typeInfo = (LiveTypeInfo) item;
		} else {
			typeInfo = null;
		}
		if (typeInfo == null) {
			return;
		}
		popup.categoryTitleView.setText(typeInfo.tname);
		popup.showChannels(typeInfo.tid, false);
		// Removing before posting keeps a single pending dismiss, so the popup closes dismissDelay
		// ms after the last click.
		popup.handler.removeCallbacks(popup.dismissTask);
		popup.handler.postDelayed(popup.dismissTask, popup.dismissDelay);
	}
}
