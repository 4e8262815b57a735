/*
 * Pages through episode groups when Left or Right hits the episode list's edge: the label list
 * moves one step, its page is shown, the arrows are updated and the episode selection jumps to the
 * far side of the new page. At the first or last label the view shakes instead.
 */
package unnamed;

import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

final class SeriesBorderKeyListener
		implements TvRecyclerView.OnInBorderKeyEventListener {

	private VideoIntroductionFragmentV2 fragment;

	SeriesBorderKeyListener(VideoIntroductionFragmentV2 f) {
		fragment = f;
	}

	@Override
	public final boolean onInBorderKeyEvent(int direction,
			View v) {

		if (direction == View.FOCUS_LEFT) {

			if (fragment.labelList.getSelectedPosition() == 0) {
				AnimUtil.animateHorizontalShake(v);
			} else {

				// With five labels and label 2 selected, Left gives p = 1: label 1 is activated
				// and shown, arrowLeft stays since p ≠ 0, arrowRight is shown since 1 < 4, and the
				// page's last episode is selected.
				int p =
						fragment.labelList.getSelectedPosition() - 1;

				fragment.labelList.setItemActivated(p);
				fragment.showPage(p);

				if (p == 0) {
					fragment.arrowLeft.setVisibility(
							View.INVISIBLE);
				}

				if (p < fragment.labelList.getItemCount()
						- 1) {
					fragment.arrowRight.setVisibility(
							View.VISIBLE);
				}

				fragment.episodeList.setSelection(
						fragment.episodeList.getItemCount()
								- 1);
			}

			return true;
		} else if (direction == View.FOCUS_RIGHT) {

			if (fragment.labelList.getSelectedPosition() == fragment.labelList.getItemCount() - 1) {
				AnimUtil.animateHorizontalShake(v);
			} else {

				int p =
						fragment.labelList.getSelectedPosition() + 1;

				fragment.labelList.setItemActivated(p);
				fragment.showPage(p);

				// Moving right from label 3 of five gives p = 4, the last label, so arrowRight is
				// hidden; arrowLeft is shown because p is at least 1.
				if (p < fragment.labelList.getItemCount()
						- 1) {
					fragment.arrowRight.setVisibility(
							View.VISIBLE);
				} else {
					fragment.arrowRight.setVisibility(
							View.INVISIBLE);
				}

				fragment.arrowLeft.setVisibility(
						View.VISIBLE);

				fragment.episodeList.setSelection(0);
			}

			return true;
		}

		// Other directions return false and are not consumed.
		return false;
	}
}
