/*
 * Border-key handler for the recommendation list: Left, Right and Down shake the view and consume
 * the key, while Up scrolls the details activity to the top and lets the fragment's focus
 * navigator move focus out. Other directions return false.
 */
package unnamed;

import android.media.ViviTV.activity.VideoDetailsFragmentActivityV2;
import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

final class VideoListBorderKeyListener
		implements TvRecyclerView.OnInBorderKeyEventListener {

	private VideoRecommendBaseFragment fragment;

	VideoListBorderKeyListener(
			VideoRecommendBaseFragment f) {
		fragment = f;
	}

	@Override
	public final boolean onInBorderKeyEvent(
			int direction, View v) {

		if (direction == View.FOCUS_LEFT) {

			AnimUtil.animateHorizontalShake(v);
			return true;
		} else if (direction == View.FOCUS_UP) {

			((VideoDetailsFragmentActivityV2) fragment
					.getActivity()).scrollToTop();

			if (fragment.focusNavigator != null) {
				fragment.focusNavigator
						.doAfterFocusReachedMostTop(
								fragment);
			}

			return true;
		} else if (direction == View.FOCUS_RIGHT) {

			AnimUtil.animateHorizontalShake(v);
			return true;
		} else if (direction == View.FOCUS_DOWN) {

			AnimUtil.animateVerticalShake(v);
			return true;
		}

		return false;
	}
}
