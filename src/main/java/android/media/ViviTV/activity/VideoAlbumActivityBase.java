/*
 * An album screen for a single video: the player is framed in a window beside an episode list, and
 * the lower-left area is filled by a subclass through getLayoutId and bindViews. onCreate reads
 * the video detail and an optional start episode from the "VODEXTRA" bundle. It picks the episode
 * from a saved record or the start index, writes that record back into the intent, and embeds a
 * VodPlayFragment. The player frame moves between filling mainLayout and matching referLayout's
 * bounds through animateSwitch. Full-screen state is never stored; it is read from measured sizes
 * each time. Static accessors expose the private views, fragment and adapter to other classes.
 */
package android.media.ViviTV.activity;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.VideoDetailInfo;
import android.media.ViviTV.model.VodRecode;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendarel.migutv.R;

import java.util.Locale;

import unnamed.AlbumDetailCallback;
import unnamed.AlbumInfoTask;
import unnamed.AlbumListAdapter;
import unnamed.ButtonKeyListener;
import unnamed.ConfigStore;
import unnamed.PlaySetRunnable;
import unnamed.PlayerResizeAnimatorListener;
import unnamed.AnimationUpdateListener;
import unnamed.VideoAlbumLayoutListener;
import unnamed.VodPlayFragment;
import unnamed.RecordManager;

public abstract class VideoAlbumActivityBase extends BaseActivity implements View.OnClickListener, View.OnKeyListener, AdapterView.OnItemClickListener, VodPlayFragment.SubtitleSettingListener {

	private RelativeLayout mainLayout;
	private TextView albumNameView;
	private Button fullScreenButton;
	/** 添加收藏按钮 */
	private Button addFavButton;
	private ListView albumList;
	private RelativeLayout referLayout;
	private FrameLayout playerContainer;
	private ImageView vipMark;
	private RelativeLayout leftBottomContainer;
	
	
	public VideoDetailInfo videoDetail;
	private VodPlayFragment playerFragment;
	private AlbumListAdapter albumAdapter;
	
	/**
	 * -1 means no episode was requested; onCreate overrides the saved record's episode only when
	 * this is 0 or more.
	 */
	private int startIndex = -1;
	
	/**
	 * One listener instance is shared by both the full-screen and favourite buttons.
	 */
	private View.OnKeyListener buttonKeyListener = new ButtonKeyListener(this);
	
	public static void startAlbum(Activity mContext, long videoId) {
		launchAlbum(mContext, videoId, -1, false);
	}

	public static void startAlbumAt(Activity context, long videoId, int index) {
		launchAlbum(context, videoId, index, false);
	}
	
	/**
	 * Fetches the detail for videoId through ConfigStore and hands the result, with the episode
	 * index, to an AlbumDetailCallback. Both public starters route here; startAlbum passes -1.
	 */
	private static void launchAlbum(final Activity context, final long videoId, final int index, final boolean forcePay) {
		ConfigStore.loadVideoDetail(context, videoId, false, new AlbumDetailCallback(context, index));
	}
	
	@Override
	protected String getPageName() {
		return "VideoAlbum";
	}
	
	@Override
	protected boolean finishWhenBackTwice() {
		return true;
	}
	
	@Override
	public void onClick(View v) {
		// animateSwitch picks its direction from the current measured size, so the full-screen
		// button and a click on the player frame both act as toggles.
		int id = v.getId();
		if (id == addFavButton.getId()) {
			VideoDetailsFragmentActivity.loadDramaCount(this, videoDetail, 5, addFavButton);
		} else if (id == fullScreenButton.getId()) {
			animateSwitch(false);
		} else if(R.id.fl_vod_player_fragment_container_layout_activity_video_album == id) {
			animateSwitch(false);
		}
	}

	@Override
	@SuppressWarnings("ConstantConditions")
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.layout_activity_video_album_base);
		
		mainLayout = (RelativeLayout) findViewById(R.id.rl_main_layout_activity_video_album);
		albumNameView = (TextView) findViewById(R.id.tv_album_name_layout_activity_video_album);
		fullScreenButton = (Button) findViewById(R.id.btn_full_screen_layout_activity_video_album);
		addFavButton = (Button) findViewById(R.id.btn_add_fav_layout_activity_video_album);
		albumList = (ListView) findViewById(R.id.lv_album_layout_activity_video_album);
		albumList.setOnKeyListener(this);
		referLayout = (RelativeLayout) findViewById(R.id.rl_vod_container_refer_layout_activity_video_album);
		playerContainer = (FrameLayout) findViewById(R.id.fl_vod_player_fragment_container_layout_activity_video_album);
		playerContainer.setOnKeyListener(this);
		playerContainer.setOnClickListener(this);
		
		// Both buttons stay disabled until videoDetail is known to be non-null further down.
		fullScreenButton.setEnabled(false);
		addFavButton.setEnabled(false);
		
		fullScreenButton.setOnClickListener(this);
		addFavButton.setOnClickListener(this);
		fullScreenButton.setOnKeyListener(buttonKeyListener);
		addFavButton.setOnKeyListener(buttonKeyListener);
		
		vipMark = (ImageView) findViewById(R.id.iv_vip_mark_layout_video_album);
		leftBottomContainer = (RelativeLayout) findViewById(R.id.rl_left_bottom_container);
		
		Bundle bundleExtra = getIntent().getBundleExtra("VODEXTRA");
		if (bundleExtra != null) {
			videoDetail = (VideoDetailInfo) bundleExtra.get("media");
			startIndex = bundleExtra.getInt("index", -1);
		}
		
		// Without a detail there is nothing to show, so the activity finishes before either
		// subclass hook runs. bindViews therefore only ever sees a non-null videoDetail.
		if (videoDetail == null) {
			finish();
			return;
		}
		
		final int layoutId = this.getLayoutId();
		View contentView;
		// The subclass layout is inflated without a parent and added to fill leftBottomContainer.
		try {
			contentView = LayoutInflater.from(this).inflate(layoutId, null);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			leftBottomContainer.addView(contentView, layoutParams);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		final Resources res = this.getResources();
		// setCompoundDrawables uses each drawable's own bounds, so both icons are given an
		// explicit square of this side length before being attached.
		int compoundDrawableSideLength = res.getDimensionPixelSize(R.dimen.dimen_20dp_sw_320_dp);
		
		Drawable fullScreenDrawable = res.getDrawable(R.drawable.selector_icon_full_screen_album);
		fullScreenDrawable.setBounds(0, 0, compoundDrawableSideLength, compoundDrawableSideLength);
		fullScreenButton.setCompoundDrawables(fullScreenDrawable, null, null, null);
		
		Drawable addFavDrawable = res.getDrawable(R.drawable.selector_icon_add_fav_album);
		addFavDrawable.setBounds(0, 0, compoundDrawableSideLength, compoundDrawableSideLength);
		addFavButton.setCompoundDrawables(addFavDrawable, null, null, null);
		
		if (videoDetail != null) {
			// A non-empty year is appended in full-width parentheses after the title; an empty
			// year leaves the title as is. Video type 1 shows the VIP mark.
			albumNameView.setText(TextUtils.isEmpty(videoDetail.getYear()) ? videoDetail.title : videoDetail.title + String.format(Locale.CHINA, "（%s）", videoDetail.getYear()));
			vipMark.setVisibility(videoDetail.getVideoType()==1 ? View.VISIBLE : View.GONE);
			fullScreenButton.setEnabled(true);
			addFavButton.setEnabled(true);
			
			new AlbumInfoTask(this).execute();
			
			albumAdapter = new AlbumListAdapter(this, videoDetail);
			albumList.setAdapter(albumAdapter);
			albumList.setOnItemClickListener(this);

			RecordManager vodRecodeManager = RecordManager.getInstance(this);
			
			// Looks up the saved record of type 4 for this video. If none exists, a fresh one
			// starts at source 0, episode 0, position 0, with empty strings in place of a missing
			// version or image.
			VodRecode vodRecode = vodRecodeManager.getRecode(videoDetail.id, 4);
			if (vodRecode == null) {
				vodRecode = new VodRecode();
				vodRecode.id = videoDetail.id;
				vodRecode.title = videoDetail.title;
				vodRecode.banben = TextUtils.isEmpty(videoDetail.banben) ? "" : videoDetail.banben;
				vodRecode.imgUrl = TextUtils.isEmpty(videoDetail.img) ? "" : videoDetail.img;
				vodRecode.type = 4;
				vodRecode.sourceIndex = 0;
				vodRecode.setIndex = 0;
				vodRecode.positon = 0;
			}

			// An explicit start index wins over the episode stored in the record.
			if (startIndex >= 0) {
				vodRecode.setIndex = startIndex;
			}

			// The highlight and scroll are applied only when the episode lies within the adapter's
			// count; the record still carries an out-of-range index.
			if (vodRecode.setIndex >= 0 && vodRecode.setIndex < albumAdapter.getCount()) {
				albumAdapter.setSelectedPosition(vodRecode.setIndex);
				albumList.setSelection(vodRecode.setIndex);
			}

			// Replaces the activity's own VODEXTRA bundle. The new one holds "media" and
			// "playinfo", and the earlier "index" entry is dropped.
			Intent intent = getIntent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("media", videoDetail);
			bundle.putSerializable("playinfo", vodRecode);
			intent.putExtra("VODEXTRA", bundle);
			
			// The fragment is fully configured before the transaction commits. Autoplay and
			// position memory are switched off, and this activity is registered as its subtitle
			// settings listener.
			playerFragment = new VodPlayFragment();
			playerFragment.autoPlayEnabled = false;
			playerFragment.rememberPosition = false;
			playerFragment.sourceType = 1;
			playerFragment.displayMode = 1;
			playerFragment.layoutMode = 1;
			playerFragment.playbackMode = 1;
			playerFragment.subtitleSettingListener = this;
			FragmentTransaction ft = getFragmentManager().beginTransaction();
			ft.replace(R.id.fl_vod_player_fragment_container_layout_activity_video_album, playerFragment);
			ft.commit();
		}
		
		mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new VideoAlbumLayoutListener(this));
		
		// By this point videoDetail is non-null and the subclass layout, if inflated, is attached,
		// so the subclass can look up its views.
		bindViews();
		
		MainApp.doNothing();
		
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Clicks are ignored until the player reports ready. From the windowed state the player is
		// enlarged first. The episode then starts after 200 ms, the same duration animateSwitch
		// gives its animators.
		if (!playerFragment.isPlayerReady()) {
			return;
		}
		if (!isFullScreen()) {
			animateSwitch(true);
			mainLayout.postDelayed(new PlaySetRunnable(this, position), 200);
		} else {
			playerFragment.playSet(position);
			albumAdapter.setSelectedPosition(position);
		}
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Dpad-right from the player moves focus to the list. The list scrolls to the selected
		// episode, or to the first visible row when nothing is selected. Dpad-left from the list
		// returns focus to the player. Only key-down is consumed; every other event falls through
		// with false.
		if (v == playerContainer) {
			if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
				if (albumAdapter == null || albumList.getCount() == 0) {
					return false;
				}
				int position = albumAdapter.selectedPosition;
				if (position < 0) {
					position = albumList.getFirstVisiblePosition();
				}
				if (position < 0) {
					return false;
				}
				albumList.setSelection(position);
				albumList.requestFocus();
				return true;
			}
		} else if(v == albumList) {
			if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
				playerContainer.requestFocus();
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back while full screen shrinks the player back to its window instead of leaving; in
		// every other case BaseActivity handles it.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (isFullScreen()) {
				animateSwitch(true);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 判断播放器是否全屏显示。
	 * 
	 * @return true，全屏显示；false，小窗非全屏显示。
	 */
	private final boolean isFullScreen() {
		// Full screen means the player frame's measured size equals mainLayout's. Before the first
		// measure pass both are 0, so this also returns true.
		return playerContainer.getMeasuredHeight() == mainLayout.getMeasuredHeight()
				&& playerContainer.getMeasuredWidth() == mainLayout.getMeasuredWidth();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// The episode list takes focus each time the activity starts.
		albumList.requestFocus();
	}
	
	/** 以动画在全屏与小窗之间切换播放器。 */
	private void animateSwitch(final boolean showPager) {
		if (playerFragment != null) {
			VodPlayFragment fragment = playerFragment;
		}

		RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) playerContainer.getLayoutParams();
		if (videoParams == null) {
			return;
		}

		// The four animators share the same 200 ms duration and interpolator and play together.
		// Only the width animator gets an update listener, which is given the container and all
		// four animators.
		AnimatorSet animatSet = new AnimatorSet();
		
		final ValueAnimator widthValueAnimator = new ValueAnimator();
		final ValueAnimator heightValueAnimator = new ValueAnimator();
		final ValueAnimator leftValueAnimator = new ValueAnimator();
		final ValueAnimator topValueAnimator = new ValueAnimator();

		widthValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		widthValueAnimator.setDuration(200);
		widthValueAnimator.addUpdateListener(new AnimationUpdateListener(playerContainer, widthValueAnimator, heightValueAnimator, leftValueAnimator, topValueAnimator));
		
		heightValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		heightValueAnimator.setDuration(200);
		
		leftValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		leftValueAnimator.setDuration(200);
		
		topValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		topValueAnimator.setDuration(200);
		
		int finalLeft, finalTop, finalWidth, finalHeight;
		// The target is the opposite of the current state. Growing uses mainLayout's full size at
		// 0,0; shrinking uses referLayout's position and measured size. For example, with
		// mainLayout at 1920x1080 and referLayout at (60,120) sized 800x450, growing animates
		// width 800→1920, height 450→1080, left 60→0 and top 120→0.
		final boolean isFullScreen = !isFullScreen();
		if (isFullScreen) {
			finalLeft = 0;
			finalTop = 0;
			finalWidth = mainLayout.getMeasuredWidth();
			finalHeight = mainLayout.getMeasuredHeight();
		} else {
			finalLeft = referLayout.getLeft();
			finalTop = referLayout.getTop();
			finalWidth = referLayout.getMeasuredWidth();
			finalHeight = referLayout.getMeasuredHeight();
		}
		
		widthValueAnimator.setIntValues(playerContainer.getMeasuredWidth(), finalWidth);
		heightValueAnimator.setIntValues(playerContainer.getMeasuredHeight(), finalHeight);
		leftValueAnimator.setIntValues(playerContainer.getLeft(), finalLeft);
		topValueAnimator.setIntValues(playerContainer.getTop(), finalTop);
		
		animatSet.playTogether(widthValueAnimator, heightValueAnimator, leftValueAnimator, topValueAnimator);
		// The end listener receives the final bounds and the new full-screen flag.
		animatSet.addListener(new PlayerResizeAnimatorListener(this, finalLeft, finalTop, finalWidth, finalHeight, isFullScreen));
		animatSet.start();
	}

	/**
	 * @return 使用界面的布局id
	 * */
	protected abstract int getLayoutId();

	/** 绑定控件 */
	protected abstract void bindViews();

	@Override
	public final void setFullScreen(boolean showPager) {
		// Animates only when the requested state differs from the measured one, so repeated calls
		// with the same value do nothing.
		if (isFullScreen() != showPager) {
			animateSwitch(false);
		}
	}

	@Override
	public final void selectItem(int index) {
		// Out-of-range indexes are ignored. A valid one is highlighted and scrolled to without
		// starting playback.
		if (index < 0 || index >= albumList.getCount()) {
			return;
		}
		albumAdapter.setSelectedPosition(index);
		albumList.setSelection(index);
	}

	/**
	 * These static getters hand the private fields of the given activity to other classes.
	 */
	public static RelativeLayout getMainLayout(VideoAlbumActivityBase videoAlbumActivity) {
		return videoAlbumActivity.mainLayout;
	}

	public static FrameLayout getPlayerContainer(VideoAlbumActivityBase videoAlbumActivity) {
		return videoAlbumActivity.playerContainer;
	}

	public static RelativeLayout getReferLayout(VideoAlbumActivityBase videoAlbumActivity) {
		return videoAlbumActivity.referLayout;
	}

	public static VodPlayFragment getPlayerFragment(VideoAlbumActivityBase videoAlbumActivity) {
		return videoAlbumActivity.playerFragment;
	}

	public static AlbumListAdapter getAlbumAdapter(VideoAlbumActivityBase videoAlbumActivity) {
		return videoAlbumActivity.albumAdapter;
	}

	public static ListView getAlbumList(VideoAlbumActivityBase videoAlbumActivity) {
		return videoAlbumActivity.albumList;
	}

	public static Button getAddFavButton(VideoAlbumActivityBase videoAlbumActivity) {
		return videoAlbumActivity.addFavButton;
	}

}
