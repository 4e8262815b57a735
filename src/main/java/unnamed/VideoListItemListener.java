/*
 * Animates recommendation items as selection moves: selection scales an item to 1.1, pre-selection
 * back to 1.0, and both set translationZ to 1.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

final class VideoListItemListener
		implements TvRecyclerView.OnItemListener {

	private VideoRecommendBaseFragment fragment;

	VideoListItemListener(
			VideoRecommendBaseFragment f) {
		fragment = f;
	}

	@Override
	public final void onItemPreSelected(
			TvRecyclerView parent, View itemView, int position) {
		ViewCompat.animate(itemView).scaleX(1.0f)
				.scaleY(1.0f).translationZ(1.0f).start();
	}

	@Override
	public final void onItemClick(TvRecyclerView parent,
			View itemView, int position) {
		itemView.getTag();
	}

	@Override
	public final void onItemSelected(TvRecyclerView parent,
			View itemView, int position) {

		ViewCompat.animate(itemView).scaleX(1.1f)
				.scaleY(1.1f).translationZ(1.0f).start();
	}
}
