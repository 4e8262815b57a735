/*
 * Key handling for the recommendation grid on top of GridKeyNavigator: a select-key press opens
 * the selected video, the left edge hands focus to the fragment's navigator, and other keys go to
 * the base navigation.
 */
package unnamed;

import android.media.ViviTV.model.VideoInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

final class RecommendKeyListener
		extends GridKeyNavigator {

	private VideoRecommendFragment fragment;

	RecommendKeyListener(
			VideoRecommendFragment fragment,
			GridView gridView) {

		super(gridView);

		this.fragment = fragment;
	}

	@Override
	public final boolean handleKeyEvent(View v,
			int keyCode, KeyEvent event) {

		if (BroadcastActions.isSelectKeyCode(
				event.getKeyCode())
				&& event.getAction() == KeyEvent.ACTION_DOWN) {

			int pos = fragment.gridView
					.getSelectedItemPosition();

			Object obj = fragment.gridView
					.getItemAtPosition(pos);

			// Non-VideoInfo items, including null from an invalid position, are skipped, yet the
			// key is still consumed below.
			if (obj instanceof VideoInfo) {
				fragment.doOnVideoInfoClick(
						pos, (VideoInfo) obj);
			}

			return true;
		}

		return super.handleKeyEvent(v, keyCode, event);
	}

	@Override
	public final boolean handleSelectionCanNotMoveLeft() {

		// With no navigator the base class decides what happens at the left edge.
		if (fragment.focusNavigator != null) {

			fragment.focusNavigator
					.doAfterFocusReachedMostLeft(
							fragment);

			return true;
		}

		return super.handleSelectionCanNotMoveLeft();
	}

	@Override
	public final void loadMoreData() {}
}
