/*
 * Selection handler on the channel list. It restarts the dismiss countdown and schedules the
 * programme lookup. It also plays a lose-focus animation on the previously selected row and a
 * get-focus animation on the new one.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import com.zendarel.migutv.R;

final class ChannelSelectListener implements AdapterView.OnItemSelectedListener {

	private ChannelListPopup popup;

	/**
	 * Adapter position of the last selected row. It starts at -1, so the first selection animates
	 * only the new row.
	 */
	private int lastSelectedPosition;

	ChannelSelectListener(ChannelListPopup popup) {
		this.popup = popup;
		this.lastSelectedPosition = -1;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		this.popup.handler.removeCallbacks(popup.dismissTask);
		this.popup.handler.postDelayed(popup.dismissTask, popup.dismissDelay);
		// The programme panel of the channel shows once the selection rests for half a second.
		this.popup.handler.removeCallbacks(popup.autoSelectTask);
		this.popup.handler.postDelayed(popup.autoSelectTask, 500L);
		// The old position can lie past the end after a shorter channel list is set, so it is
		// checked against the current count.
		if (this.lastSelectedPosition >= 0 && this.lastSelectedPosition < this.popup.channelList.getCount()) {
			// Adapter positions are turned into child indexes: with first visible position 10 and
			// old position 12, child 2 is animated. Rows scrolled off screen have no child and are
			// skipped.
			int i = this.lastSelectedPosition - this.popup.channelList.getFirstVisiblePosition();
			if (i >= 0 && i < this.popup.channelList.getChildCount()) {
				Animation anim = AnimationUtils.loadAnimation(this.popup.context, R.anim.twowayview_item_anim_lose_focus);
				View itemView = this.popup.channelList.getChildAt(i);
				itemView.startAnimation(anim);
			}
		}

		int i = position - this.popup.channelList.getFirstVisiblePosition();
		if (i >= 0 && i < popup.channelList.getChildCount()) {
			Animation anim = AnimationUtils.loadAnimation(this.popup.context, R.anim.twowayview_item_anim_get_focus);
			View itemView = this.popup.channelList.getChildAt(i);
			itemView.startAnimation(anim);
		}

		// Stored after the animations, so the next selection fades this row out.
		this.lastSelectedPosition = position;
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
