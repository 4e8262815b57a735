/*
 * Grid of recommended videos from detailInfo.recommends, driven by a VideoInfoAdapter and
 * RecommendKeyListener; choosing an item turns MainApp.adsEnabled on and opens that video's detail
 * screen.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.VideoDetailsFragmentActivity;
import android.media.ViviTV.model.VideoInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.zendarel.migutv.R;

public final class VideoRecommendFragment
		extends VideoDetailBaseFragment
		implements VideoInfoAdapter.OnVideoInfoClickListener {

	GridView gridView;

	@Override
	public final void setupViews() {
		// Takes focus and selects the first visible cell so the highlight starts on screen.
		gridView.requestFocus();
		gridView.setSelection(
				gridView.getFirstVisiblePosition());
	}

	@Override
	public final void doOnVideoInfoClick(int position,
			VideoInfo videoInfo) {

		// A null item is ignored and adsEnabled stays unchanged.
		if (videoInfo != null) {

			MainApp.adsEnabled = true;

			VideoDetailsFragmentActivity
					.startDetails(getActivity(),
							videoInfo.id);
		}
	}

	@Override
	public final View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(
				R.layout.layout_fragment_video_recommend,
				null);

		gridView = (GridView) v.findViewById(
				R.id.gv_main_layout_fragment_video_recommend);

		gridView.setSelector(
				R.drawable.drawable_transparent);

		VideoInfoAdapter vAdapter =
				new VideoInfoAdapter(getActivity(),
						detailInfo.recommends);
		vAdapter.clickCallback = this;
		gridView.setAdapter(vAdapter);
		gridView.setOnKeyListener(
				new RecommendKeyListener(this, gridView));

		return v;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}
}
