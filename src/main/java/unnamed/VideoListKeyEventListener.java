/*
 * Consumes a DPAD_UP key-down on the list's root layout by scrolling the details activity to the
 * top and handing focus to the fragment's navigator if one is set; other events pass on.
 */
package unnamed;

import android.media.ViviTV.activity.VideoDetailsFragmentActivityV2;
import android.media.ViviTV.widget.ExtendedRelativeLayout;
import android.view.KeyEvent;

final class VideoListKeyEventListener
		implements ExtendedRelativeLayout.KeyEventDispatcher {

	private VideoRecommendBaseFragment fragment;

	VideoListKeyEventListener(
			VideoRecommendBaseFragment f) {
		fragment = f;
	}

	@Override
	public final boolean onKeyEvent(KeyEvent event) {
		int action = event.getAction();
		int keyCode = event.getKeyCode();

		// The cast below requires the host activity to be VideoDetailsFragmentActivityV2.
		if (action == KeyEvent.ACTION_DOWN
				&& keyCode == KeyEvent.KEYCODE_DPAD_UP) {

			((VideoDetailsFragmentActivityV2) fragment
					.getActivity()).scrollToTop();

			if (fragment.focusNavigator != null) {
				fragment.focusNavigator
						.doAfterFocusReachedMostTop(
								fragment);
			}

			return true;
		}

		return false;
	}
}
