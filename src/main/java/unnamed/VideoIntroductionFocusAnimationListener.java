/*
 * Starts a focus-gain animation when a view takes focus and a focus-loss animation when it loses
 * it, loading each from the fragment's activity on every change.
 */
package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.zendarel.migutv.R;

final class VideoIntroductionFocusAnimationListener
		implements View.OnFocusChangeListener {

	private VideoIntroductionFragmentV2 fragment;

	VideoIntroductionFocusAnimationListener(
			VideoIntroductionFragmentV2 f) {
		fragment = f;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {

		if (hasFocus) {

			v.startAnimation(AnimationUtils.loadAnimation(
					fragment.getActivity(),
					R.anim.twowayview_item_anim_get_focus));
		} else {

			v.startAnimation(AnimationUtils.loadAnimation(
					fragment.getActivity(),
					R.anim.twowayview_item_anim_lose_focus));
		}
	}
}
