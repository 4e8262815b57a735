/*
 * Horizontal list of recommended videos from detailInfo.recommends. onCreateView inflates
 * listLayoutId, fills an UnpagedVideoListAdapter with itemLayoutId and the loader from
 * createPosterLoader, and installs item, border-key and root key listeners; subclasses change the
 * look by overriding those three hooks. A click opens the clicked video's detail screen.
 */
package unnamed;

import android.media.ViviTV.activity.VideoDetailsFragmentActivity;
import android.media.ViviTV.activity.VideoDetailsFragmentActivityV2;
import android.media.ViviTV.model.VideoInfo;
import android.media.ViviTV.widget.ExtendedRelativeLayout;
import android.media.ViviTV.widget.HorizontalRecyclerView;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zendarel.migutv.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class VideoRecommendBaseFragment
		extends VideoDetailBaseFragment
		implements HorizontalRecyclerView.KeyEventListener,
		VideoInfoAdapter.OnVideoInfoClickListener {

	private ExtendedRelativeLayout rootLayout; //根布局
	private TvRecyclerView listView; //video list

	@Override
	public final boolean onKeyEvent(KeyEvent event) {

		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {

			((VideoDetailsFragmentActivityV2) getActivity()).scrollToTop();

			if (focusNavigator != null) {
				focusNavigator.doAfterFocusReachedMostTop(this);
			}

			return true;
		}

		return false;
	}

	@Override
	public final void setupViews() {
		// Focuses the first laid-out child; with no children yet nothing takes focus.
		if (listView.getChildCount() > 0) {
			listView.getChildAt(0).requestFocus();
		}
	}

	/**
	 * Null gives the adapter no poster loader; subclasses return one to load posters themselves.
	 */
	protected LabelVideoListAdapter.PosterLoader createPosterLoader() {
		return null;
	}

	protected int itemLayoutId() {
		return R.layout.layout_video_list_item_v2;
	}

	@Override
	public void doOnVideoInfoClick(int position, VideoInfo videoInfo) {
		VideoDetailsFragmentActivity.startDetails(getActivity(), videoInfo.getId());
	}

	protected int listLayoutId() {
		return R.layout.layout_fragment_video_recommend_v2;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(listLayoutId(), null);
		listView = (TvRecyclerView) rootView.findViewById(R.id.hrv_recommends);
		rootLayout = (ExtendedRelativeLayout) rootView.findViewById(R.id.rl_main);

		// detailInfo, read from the arguments in onCreate, must be non-null here.
		UnpagedVideoListAdapter videoListAdapter
				= new UnpagedVideoListAdapter(getActivity(), detailInfo.recommends, itemLayoutId());
		videoListAdapter.itemClickListener = this;
		videoListAdapter.sourceListener = createPosterLoader();
		listView.setAdapter(videoListAdapter);
		listView.addItemDecoration(
				new SpacingDecoration(
						getResources().getDimensionPixelSize(R.dimen.dimen_6dp_sw_320_dp), 0));
		listView.setOnItemListener(new VideoListItemListener(this));
		listView.setOnInBorderKeyEventListener(new VideoListBorderKeyListener(this));
		rootLayout.setKeyEventDispatcher(new VideoListKeyEventListener(this));
		return rootView;
	}
}
