/*
 * Queries in the background whether the fragment's video is a favourite, then labels the favourite
 * button to cancel or add accordingly.
 */
package unnamed;

import android.media.ViviTV.biz.VideoDetailBiz;
import android.os.AsyncTask;
import android.widget.Button;

import com.zendarel.migutv.R;

final class VideoIntroFavStatusTask extends AsyncTask {

	private VideoIntroFragment fragment;

	VideoIntroFavStatusTask(VideoIntroFragment f) {
		super();
		fragment = f;
	}

	@Override
	protected final Object doInBackground(
			Object[] params) {

		return VideoDetailBiz.queryFavStatus(
				fragment.detailInfo);
	}

	@Override
	protected final void onPostExecute(Object result) {

		Button button;
		VideoIntroFragment frag;
		int id;

		// The fragment may have detached during the query, and getString needs it attached, so the
		// update is skipped.
		if (!fragment.isAdded()) {
			return;
		}

		// Unboxing requires the query to have returned a non-null Boolean.
		if (((Boolean) result).booleanValue()) {

			button = fragment.favoriteButton;
			frag = fragment;
			id = R.string.details_cancel_fav;
		} else {

			button = fragment.favoriteButton;
			frag = fragment;
			id = R.string.details_add_fav;
		}

		button.setText(frag.getString(id));
	}
}
