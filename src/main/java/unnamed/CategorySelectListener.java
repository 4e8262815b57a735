/*
 * Selection handler for the category list that mirrors the click handler. Moving the highlight
 * onto a category shows its name in the title, swaps in its channel list without taking focus, and
 * pushes back the auto-dismiss.
 */
package unnamed;

import android.media.ViviTV.model.LiveTypeInfo;
import android.view.View;
import android.widget.AdapterView;

final class CategorySelectListener implements AdapterView.OnItemSelectedListener {

	private ChannelListPopup popup;

	CategorySelectListener(ChannelListPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		LiveTypeInfo typeInfo;
		// A null or non-category item ends the call before any view or timer is touched.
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
		popup.handler.removeCallbacks(popup.dismissTask);
		popup.handler.postDelayed(popup.dismissTask, popup.dismissDelay);
	}

	/**
	 * Losing the selection changes nothing, so the last shown channels remain on screen.
	 */
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
