/*
 * Shows the videos of one label in a GridView, loaded one page at a time. loadPage checks the page
 * and starts a VideoListLoadTask, and helper classes such as that task, the scroll listener and
 * the key handler reach the activity's state (current and last page, loading flag, video list,
 * views) through the static getters and setters. A reload button, hidden at start, retries
 * lastPage on a click or select key. The customBackground extra, sent by startWithBackground,
 * turns on a background image load and moves and hides the title.
 */
package android.media.ViviTV.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.VideoInfo;
import android.media.ViviTV.model.VideoLabelInfo;
import android.media.ViviTV.model.VideoList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendarel.migutv.R;

import java.io.Serializable;
import java.util.Locale;

import unnamed.BackgroundLoadTask;
import unnamed.PagingScrollListener;
import unnamed.VideoGridKeyHandler;
import unnamed.VideoListLoadTask;
import unnamed.BroadcastActions;
import unnamed.VideoInfoAdapter;

public class LabelVideoListActivity extends BaseActivity
		implements View.OnClickListener, View.OnKeyListener, VideoInfoAdapter.OnVideoInfoClickListener {

	private GridView gridView;

	private Button reloadButton;

	private VideoInfoAdapter gridAdapter;

	private VideoLabelInfo labelInfo;

	private TextView titleView;

	private TextView noDataView;

	private VideoList videoList;

	/**
	 * Pages count from 1; loadPage drops any page below 1.
	 */
	private int currentPage = 1;

	/**
	 * loadPage refuses new requests while this is true; in this file it changes only through
	 * setLoading.
	 */
	private boolean loading = false;

	private RelativeLayout rootLayout;

	public static VideoLabelInfo getLabelInfo(LabelVideoListActivity that) {
		return that.labelInfo;
	}

	public static VideoList setVideoList(LabelVideoListActivity that, VideoList vl) {
		that.videoList = vl;
		return vl;
	}

	/**
	 * Sets MainApp.adsEnabled, then opens details for item i with a zoom transition. The item at i
	 * must be a VideoInfo, or the cast before startDetails throws ClassCastException.
	 */
	private void playVideo(int i) {
		if (((gridAdapter.getItem(i)) instanceof VideoInfo)) {
			VideoInfo vi = (VideoInfo) gridAdapter.getItem(i);
		}
		MainApp.adsEnabled = true;

		VideoDetailsFragmentActivity.startDetails(LabelVideoListActivity.this,
				((VideoInfo) gridAdapter.getItem(i)).id);
		overridePendingTransition(R.anim.zoout, R.anim.zoin);

	}

	private boolean customBackground = false;

	/**
	 * Plain start, with no custom background.
	 */
	public static final void startWith(Context context, VideoLabelInfo videoLabelInfo) {

		startWithBackground(context, videoLabelInfo, false);
	}

	public static final void startWithBackground(Context context, VideoLabelInfo videoLabelInfo,
			boolean background) {

		// A null context returns early; a null label is still sent, and onCreate then hides the
		// title.
		if (context == null) {
			return;
		}
		Intent intent = new Intent();
		intent.setClass(context, LabelVideoListActivity.class);
		intent.putExtra("customBackground", background);
		intent.putExtra("EXTRA_LABEL", videoLabelInfo);
		context.startActivity(intent);
	}

	public static void playVideoAt(LabelVideoListActivity that, int pos) {
		that.playVideo(pos);
	}

	public static boolean setLoading(LabelVideoListActivity that, boolean new1) {
		that.loading = new1;
		return new1;
	}

	public static RelativeLayout getRootLayout(LabelVideoListActivity that) {
		return that.rootLayout;
	}

	/**
	 * Refuses a page while a load runs, when the page is below 1, or once a list is known and the
	 * page is past its maxpage; with maxpage 3, page 4 is dropped. Before the first list arrives
	 * videoList is null, so only the first two checks apply.
	 */
	private void loadPage(int pageNum) {

		startFunc("ldPg-" + pageNum);
		if (loading || pageNum <= 0 || (videoList != null && pageNum > videoList.maxpage)) {
			startFunc("ldPg-return-" + loading);
			return;
		}

		new VideoListLoadTask(this, pageNum).execute();
	}

	public static void loadPageFor(LabelVideoListActivity that, int pageNum) {
		that.loadPage(pageNum);
	}

	/**
	 * Page retried by the reload button; it is 0 until setLastPage runs, and loadPage drops 0.
	 */
	private int lastPage;

	public static int setLastPage(LabelVideoListActivity that, int lastPage) {
		that.lastPage = lastPage;
		return lastPage;
	}

	public static VideoList getVideoList(LabelVideoListActivity that) {
		return that.videoList;
	}

	public static int getCurrentPage(LabelVideoListActivity that) {
		return that.currentPage;
	}

	public static int setCurrentPage(LabelVideoListActivity that, int currentPage) {
		that.currentPage = currentPage;
		return currentPage;
	}

	public static GridView getGridView(LabelVideoListActivity that) {
		return that.gridView;
	}

	public static Button getReloadButton(LabelVideoListActivity that) {
		return that.reloadButton;
	}

	public static VideoInfoAdapter getGridAdapter(LabelVideoListActivity that) {
		return that.gridAdapter;
	}

	public static TextView getNoDataView(LabelVideoListActivity that) {
		return that.noDataView;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_reload_layout_btn_reload:
			// The button is hidden before the retry, even if loadPage then returns early.
			reloadButton.setVisibility(View.GONE);
			loadPage(lastPage);
			break;
		default:
			break;
		}
	}

	@Override
	public void doOnVideoInfoClick(int position, VideoInfo videoInfo) {

		startFunc("VideoClk-" + videoInfo.getId());
		playVideo(position);
	}

	@Override
	protected String getPageName() {
		return "LabelVideoList";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startFunc("onCreate");
		setContentView(R.layout.layout_activity_label_video_list);
		gridView = (GridView) findViewById(R.id.gv_main_layout_activity_label_video_list);
		gridView.setSelector(new ColorDrawable(Color.argb(0, 0, 0, 0)));
		// The adapter starts with no data, and this activity is its click callback, so taps arrive
		// in doOnVideoInfoClick.
		gridAdapter = new VideoInfoAdapter(this, null, true);
		gridAdapter.clickCallback = this;
		gridView.setAdapter(gridAdapter);
		titleView = (TextView) findViewById(R.id.tv_title_layout_activity_label_video_list);
		reloadButton = (Button) findViewById(R.id.btn_reload_layout_btn_reload);
		reloadButton.setVisibility(View.GONE);
		reloadButton.setOnClickListener(this);
		reloadButton.setOnKeyListener(this);
		noDataView = (TextView) findViewById(R.id.tv_no_data_tip_layout_activity_label_video_list);
		noDataView.setVisibility(View.GONE);
		rootLayout = (RelativeLayout) findViewById(R.id.rl_main);

		initBackButtonIfNeeded();

		startFunc("handleExtra");
		Bundle bundle = getIntent().getExtras();
		if (bundle == null) {
			endFunc("handleExtra-nobdl");
		} else {

			Serializable data = bundle.getSerializable("EXTRA_LABEL");
			// Any other extra type gives a null label, which hides the title.
			labelInfo = data instanceof VideoLabelInfo ? ((VideoLabelInfo) data) : null;
			if (labelInfo == null || TextUtils.isEmpty(labelInfo.getName())) {
				titleView.setVisibility(View.GONE);
			} else {
				// With the name "X" the title reads "X：", using a full-width colon.
				titleView.setText(String.format(Locale.CHINA, "%s：", labelInfo.getName()));
				titleView.setVisibility(View.VISIBLE);

			}

			// Read only when extras exist; without a bundle the flag stays false.
			customBackground = bundle.getBoolean("customBackground", false);
			endFunc("handleExtra");
		}

		startFunc("asyncLdBg");
		// The background loads only when the flag is set and the label has a non-empty background
		// URL.
		if (customBackground && labelInfo != null && !TextUtils.isEmpty(labelInfo.getBackgroundUrl())) {

			new BackgroundLoadTask(this).execute();
			endFunc("asyncLdBg");
		} else {
			endFunc("asyncLdBg-no-cstmzd");
		}

		// 小专题自定义UI
		startFunc("cstmUi");
		// The title moves down by the 60dp dimension and becomes INVISIBLE, so it keeps its space
		// in the layout, unlike GONE.
		if (customBackground) {

			RelativeLayout.LayoutParams params = null;
			if (titleView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
				params = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
			}
			if (params != null) {
				params.topMargin = getResources().getDimensionPixelOffset(R.dimen.dimen_60dp_sw_320_dp);
				titleView.setLayoutParams(params);
			}
			titleView.setVisibility(View.INVISIBLE);
		}
		endFunc("cstmUi");

		startFunc("initLstn");
		gridView.setOnScrollListener(new PagingScrollListener(this));
		gridView.setOnKeyListener(new VideoGridKeyHandler(this, gridView));
		endFunc("initLstn");

		// The first request is page 1, which passes loadPage's checks since no list or load exists
		// yet.
		loadPage(1);

		endFunc("onCreate");
	}

	@Override
	public boolean onKey(View view, int i, KeyEvent keyEvent) {
		// Only the select key on the reload button is handled, and only its ACTION_DOWN, which is
		// consumed; its up event, every other key and other views return false and go on to
		// default handling.
		if (view == reloadButton && BroadcastActions.isSelectKeyCode(i)) {
			int action = keyEvent.getAction();
			switch (action) {
			case KeyEvent.ACTION_DOWN:
				loadPage(lastPage);
				return true;
			case KeyEvent.ACTION_UP:
				break;
			default:
				break;
			}
		}
		return false;
	}

}
