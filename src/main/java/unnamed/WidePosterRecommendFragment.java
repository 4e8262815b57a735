/*
 * Wide-poster recommendation list: it swaps in its own layouts, serves as its own poster loader,
 * and a click loads the chosen video's detail through VideoPlayAuthBiz instead of opening the
 * detail screen.
 */
package unnamed;

import android.media.ViviTV.model.VideoInfo;
import android.text.TextUtils;
import android.widget.ImageView;

import com.zendarel.migutv.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class WidePosterRecommendFragment
		extends VideoRecommendBaseFragment
		implements LabelVideoListAdapter.PosterLoader {

	@Override
	public final void loadPoster(ImageView imageView,
			VideoInfo videoInfo) {

		String posterUrl =
				videoInfo.getWidePosterUrl();

		RequestCreator rc;

		// Empty or null URLs show the default film image directly; otherwise it is the placeholder
		// while the URL loads.
		if (TextUtils.isEmpty(posterUrl)) {
			rc = Picasso.with(getActivity())
					.load(R.drawable.default_film_img);
		} else {
			rc = Picasso.with(getActivity())
					.load(posterUrl).placeholder(
							R.drawable.default_film_img);
		}

		rc.into(imageView, null);
	}

	@Override
	protected final LabelVideoListAdapter.PosterLoader createPosterLoader() {
		return this;
	}

	@Override
	protected final int itemLayoutId() {
		return R.layout.layout_video_list_item_wide_poster;
	}

	@Override
	protected final int listLayoutId() {
		return R.layout.layout_fragment_video_recommend_wide_poster;
	}

	@Override
	public final void doOnVideoInfoClick(
			int position, VideoInfo videoInfo) {

		// A null item does nothing.
		if (videoInfo == null) {
			return;
		}

		// The clicked item plays from its own detail once that has loaded, resuming from its
		// record when one exists.
		VideoPlayAuthBiz.fetchVideoDetail(getActivity(), videoInfo.getId(), false, "",
				new DetailLoadListener(getActivity(), new VideoDetailCallback(getActivity())));
	}
}
