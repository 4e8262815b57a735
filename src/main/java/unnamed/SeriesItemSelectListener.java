/*
 * Keeps the episode page and arrows in step with the label list: selecting a label shows its page,
 * hiding the left arrow on the first label and the right arrow on the last. Pre-selection and
 * clicks do nothing.
 */
package unnamed;

import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

final class SeriesItemSelectListener extends ItemListenerAdapter {

	private VideoIntroductionFragmentV2 fragment;

	SeriesItemSelectListener(
			VideoIntroductionFragmentV2 f) {
		super();

		fragment = f;
	}

	@Override
	public final void onItemPreSelected(
			TvRecyclerView parent, View itemView, int position) {}

	@Override
	public final void onItemClick(TvRecyclerView parent,
			View itemView, int position) {}

	@Override
	public final void onItemSelected(TvRecyclerView parent,
			View itemView, int position) {

		fragment.handleLabelAtPositionClicked(position);

		if (position == 0) {
			fragment.arrowLeft.setVisibility(
					View.INVISIBLE);
		} else {
			fragment.arrowLeft.setVisibility(
					View.VISIBLE);
		}

		// With three labels, position 2 shows arrowLeft and hides arrowRight, position 0 does the
		// reverse, and a single label hides both.
		if (position < fragment.labelList.getItemCount() - 1) {
			fragment.arrowRight.setVisibility(
					View.VISIBLE);
		} else {
			fragment.arrowRight.setVisibility(
					View.INVISIBLE);
		}
	}
}
