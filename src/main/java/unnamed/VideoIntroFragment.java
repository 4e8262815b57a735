/*
 * Introduction panel with a wide poster, play and favourite buttons. initViews binds the buttons
 * and starts a favourite-status query; onContentBound shows a source badge and loads the poster;
 * onResume looks up a stored play record, which onClick uses to choose between resuming and
 * playing from the source.
 */
package unnamed;

import android.app.Activity;
import android.media.ViviTV.activity.VideoDetailsFragmentActivity;
import android.media.ViviTV.model.VodRecode;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.zendarel.migutv.R;
import com.zendarel.uem.statistics.event.EventAction;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class VideoIntroFragment
		extends BaseVideoIntroFragment
		implements View.OnClickListener {

	Button favoriteButton;
	private ImageButton playButton;
	private ImageView sourceImage;
	/**
	 * Null before onResume runs, or when getRecode returns null, which makes the play button call
	 * playFromSource.
	 */
	private VodRecode recode;

	private void loadFavoriteStatus() {
		(new VideoIntroFavStatusTask(this)).execute();
	}

	@Override
	public final void onReset() {
		playButton.requestFocus();
	}

	@Override
	protected final void initViews(View root) {

		sourceImage = (ImageView) root.findViewById(
				R.id.iv_source);
		playButton = (ImageButton) root.findViewById(
				R.id.ib_play_video_intro_wide_poster);
		favoriteButton = (Button) root.findViewById(
				R.id.btn_favorite_video_intro_wide_poster);

		playButton.setOnClickListener(this);
		favoriteButton.setOnClickListener(this);

		loadFavoriteStatus();
	}

	@Override
	public final void setupViews() {
		playButton.requestFocus();
	}

	@Override
	protected final boolean isPosterHidden() {
		return true;
	}

	@Override
	protected final void onContentBound() {

		View v;
		int visibility;

		// Only the exact value "y" shows the source badge; anything else, null included, hides it
		// with GONE.
		if ("y".equals(detailInfo.getSource())) {

			v = sourceImage;
			visibility = View.VISIBLE;
		} else {

			v = sourceImage;
			visibility = View.GONE;
		}

		v.setVisibility(visibility);

		String posterUrl =
				detailInfo.getWidePosterUrl();

		RequestCreator rc;

		// An empty or null URL loads the default banner directly; otherwise that banner is the
		// placeholder while the URL loads.
		if (TextUtils.isEmpty(posterUrl)) {

			rc = Picasso.with(getActivity())
					.load(R.drawable.ic_banner_default);
		} else {
			rc = Picasso.with(getActivity())
					.load(posterUrl)
					.placeholder(R.drawable.ic_banner_default);
		}

		rc.into(poster, null);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.fragment_video_introduction_fragment_wide_poster;
	}

	@Override
	public final void onClick(View v) {

		Activity activity;

		if (v == playButton) {

			EventAction.onEvent("EventBtnPlayCW",
					getActivity());

			activity = getActivity();

			// With a record playback resumes from it; otherwise playFromSource gets 0 and no
			// record.
			if (recode != null) {

				VideoDetailsFragmentActivity.playResume(
						activity, detailInfo, 0, recode);
			} else {

				VideoDetailsFragmentActivity.playFromSource(
						activity, detailInfo, 0,
						null);
			}

			return;
		}

		if (v == favoriteButton) {

			VideoDetailsFragmentActivity.loadDramaCount(
					getActivity(),
					detailInfo, 1, favoriteButton);

			// Re-queries the favourite status right after loadDramaCount so the button label is
			// refreshed.
			loadFavoriteStatus();
		}
	}

	@Override
	public final void onResume() {
		super.onResume();

		// detailInfo is null without a VideoDetailInfo argument; then the lookup is skipped and
		// recode keeps its old value.
		if (detailInfo != null) {

			recode = RecordManager.getInstance(
					getActivity()).getRecode(
					detailInfo.getId(), 3);
		}
	}
}
