/*
 * Shows the detail screen for one video and holds the static entry points that launch it or start
 * playback. The start methods pass a video id to VideoPlayAuthBiz.fetchVideoDetail with a
 * callback. The play methods check the chosen source with canPlay, build a VodRecode and start
 * VideoPlayActivity with request code 1023. onCreate reads the VideoDetailInfo from the VODEXTRA
 * bundle, wires the side tab buttons and calls setupFragments, which fills a ViewPager with
 * episode, introduction and recommend pages. On resume and on return from playback the stored play
 * record is read again, and the play button switches between starting and continuing.
 */
package android.media.ViviTV.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.VideoDetailInfo;
import android.media.ViviTV.model.VideoSet;
import android.media.ViviTV.model.VodRecode;
import android.media.ViviTV.widget.DrawableTextView;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zendarel.migutv.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.FocusChangeHandler;
import unnamed.FocusNavigator;
import unnamed.FragmentTabAdapter;
import unnamed.DetailsTabKeyHandler;
import unnamed.LoadDetailsTask;
import unnamed.LoadDramaCountTask;
import unnamed.RecordManager;
import unnamed.ReloadDetailsTask;
import unnamed.VideoPlayAuthBiz;
import unnamed.VideoEpisodeFragment;
import unnamed.VideoIntroductionFragment;
import unnamed.VideoRecommendFragment;
import unnamed.VodLoadCallback;
import unnamed.VodPlayCallback;
import unnamed.CustomToast;

/**
 * Side tab buttons select ViewPager pages, and the play button starts or resumes from the cached
 * record. As FocusNavigator, the activity lets its fragments hand focus back to the matching tab.
 */
public class VideoDetailsFragmentActivity extends BaseActivity
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, FocusNavigator {

    /**
     * Stays -1 until onCreate copies info.id; refreshPlayButton looks up play records by this id.
     */
    private long videoId = -1;
    private ViewPager viewPager;
    private RadioGroup radioGroup;
    private RadioButton rbAddFavorite;
    private RadioButton rbPlay;
    private RadioButton rbVideoSet;
    private RadioButton rbIntroduction;
    private RadioButton rbRecommend;
    /**
     * Must stay in the order episode, introduction, recommend, because the page index in
     * onCheckedChanged and setCurrentItem(1) in setupFragments rely on it.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private Button btnReload;

    private int index = 0;
    private VideoDetailInfo info;
    private CustomToast toast;
    /**
     * Last play record read by refreshPlayButton; null means none exists, so the play button
     * starts instead of resuming.
     */
    private VodRecode recode;
    private RecordManager recordStore;
    /**
     * Set from the IsFromSearch extra only when the bundle carries a video.
     */
    private boolean fromSearch = false;

    /**
     * One instance is shared by the four tab buttons; it is attached in onCreate.
     */
    private View.OnFocusChangeListener focusListener = new FocusChangeHandler(this);

    private View.OnKeyListener keyListener = new DetailsTabKeyHandler(this);

    /**
     * Stores info into the activity and returns the same object, so the caller can assign and use
     * it in one expression.
     */
    public static VideoDetailInfo setInfo(VideoDetailsFragmentActivity activity, VideoDetailInfo info) {
        activity.info = info;
        return info;
    }

    /**
     * 启动指定的视频
     *
     * @param activity 调用该方法的Activity对象
     * @param videoId  视频Id
     */
    public static void startDetails(Activity activity, long videoId) {
        startInternal(activity, videoId, false, false);
    }

    /**
     * 明文指定播放源之一
     *
     * @param activity   activity对象
     * @param videoId    demand_id
     * @param sourceName source码
     * @param isDowload  是否下载
     */
    public static void startWithSource(Activity activity, long videoId, String sourceName,
                                       boolean isAsync, boolean isDowload, String background) {

        // isAsync is not used: the detail is fetched with isFromNewVersion false, and
        // VodLoadCallback is given the source name and download flag.
        VideoPlayAuthBiz.fetchVideoDetail(activity, videoId, false, background, new VodLoadCallback(activity, sourceName, isDowload));
    }

    /**
     * 启动指定的视频, 并且指定flag
     *
     * @param activity    调用该方法的Activity对象
     * @param videoId     视频Id
     * @param isFromOther
     */
    public static void startDetailsWithFlag(Activity activity, long videoId, boolean isFromOther) {
        startInternal(activity, videoId, false, isFromOther);
    }

    private static void startInternal(Activity context, long videoId, boolean isAsync, boolean isFromOther) {
        // isAsync is dropped, the flag goes on as isFromNewVersion (sent as IsSearch) and
        // startWithClass's isFromOther is always false here; a null activity class leaves the
        // choice of target screen to VodPlayCallback.
        startWithClass(context, videoId, false, isFromOther, false, "", "", null);
    }

    public static void startWithClass(Activity context, long videoId, boolean isFromOther, boolean isFromNewVersion,
                                      boolean isDownload, String background, String downSource, Class<?> activityClass) {

        // isFromNewVersion goes to the fetch itself, while isFromOther, the download flag, the
        // download source and the target class go to VodPlayCallback.
        VideoPlayAuthBiz.fetchVideoDetail(context, videoId, isFromNewVersion, background, new VodPlayCallback(context, activityClass, isDownload, downSource, isFromOther));
    }

    /**
     * 从详情页回来之后， 点击播放
     *
     * @param activity     调用该方法的Activity对象，必须;
     * @param info         视频详情对象，必须;
     * @param sourceIndex  播放源索引;
     * @param drameIndex   剧集索引，必须;
     * @param cp           断点对象，可选;
     */
    public static void playWithSetIndex(Activity activity, VideoDetailInfo info, int sourceIndex,
                                                                        int drameIndex, VodRecode cp) {

        // Availability is checked against sourceIndex, and the record below uses the same
        // source; cp is ignored.
        if (!canPlay(activity, info, sourceIndex)) {
            return;
        }

        // Both global MainApp flags are set to true before every playback launch made by this
        // class.
        MainApp.adsEnabled = true;
        MainApp.debugEnabled = true;
        Intent iToVodPlay = new Intent(activity, VideoPlayActivity.class);
        Bundle bVodPlay = new Bundle();
        bVodPlay.putSerializable("media", info);

        // The record starts at episode drameIndex from position 0, and type 3 matches what
        // refreshPlayButton queries. For example, sourceIndex 1 and drameIndex 4 open the fifth
        // episode of the second source.
        VodRecode vodRecode = new VodRecode();
        vodRecode.id = info.id;
        vodRecode.title = info.title;
        vodRecode.banben = info.banben;
        vodRecode.imgUrl = info.img;
        vodRecode.type = 3;
        vodRecode.sourceIndex = sourceIndex;
        vodRecode.setIndex = drameIndex;
        vodRecode.positon = 0;
        bVodPlay.putSerializable("playinfo", vodRecode);
        iToVodPlay.putExtra("VODEXTRA", bVodPlay);
        // Request code 1023 makes onActivityResult relabel the play button when the player
        // returns.
        activity.startActivityForResult(iToVodPlay, 1023);
    }

    /**
     * 从指定播放源的第一集开始播放
     *
     * @param activity     调用该方法的Activity对象，必须;
     * @param info         视频详情对象，必须;
     * @param sourceIndex  播放源索引，必须;
     * @param recode       断点对象，可选;
     */
    public static void playFromSource(Activity activity, VideoDetailInfo info, int sourceIndex,
                                                                        VodRecode recode) {

        if (!canPlay(activity, info, sourceIndex)) {
            return;
        }

        MainApp.adsEnabled = true;
        MainApp.debugEnabled = true;
        Intent iToVodPlay = new Intent(activity, VideoPlayActivity.class);
        Bundle bVodPlay = new Bundle();
        bVodPlay.putSerializable("media", info);

        VodRecode vodRecode = new VodRecode();
        vodRecode.id = info.id;
        vodRecode.title = info.title;
        vodRecode.banben = info.banben;
        vodRecode.imgUrl = info.img;
        vodRecode.type = 3;
        vodRecode.sourceIndex = sourceIndex;
        // setIndex 0 and positon 0 start the first episode from its beginning; the recode argument
        // is never read.
        vodRecode.setIndex = 0;
        vodRecode.positon = 0;
        bVodPlay.putSerializable("playinfo", vodRecode);
        iToVodPlay.putExtra("VODEXTRA", bVodPlay);
        activity.startActivityForResult(iToVodPlay, 1023);
    }

    /**
     * 加载总集数
     *
     * @param context   Context对象
     * @param model     视频详情对象
     * @param type      视频类型, 只处理 1 和 5
     * @param el_drama  显示集数文本
     */
    public static void loadDramaCount(Context context, VideoDetailInfo model, int type, TextView el_drama) {
        if (model == null) {
            return;
        }

        // Only video types 1 and 5 fetch an episode count; a null model or any other type leaves
        // el_drama unchanged.
        if (type != 1
                && type != 5) {
            return;
        }

        // A new toast is made on each call and handed to the task together with the text view.
        CustomToast toast = new CustomToast(context);
        new LoadDramaCountTask(context, model, toast, el_drama).execute();
    }

    /**
     * 设置文本框的图标Drawable
     *
     * @param context 应用程序上下文
     * @param tv      文本框对象
     * @param resId   图象的资源ID
     */
    public static void setIconDrawable(Context context, DrawableTextView tv, int resId) {
        // The drawable goes on the left side at its intrinsic size, followed by padding read from
        // a dimension resource.
        Drawable drawable = context.getResources().getDrawable(resId);
        tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tv.setCompoundDrawablePadding(context.getResources()
                .getDimensionPixelSize(R.dimen.dimen_4dp_sw_320_dp));
    }

    /**
     * 判断当前视频实体&播放索引是否有效, 无效时提示
     *
     * @param context
     * @param info    视频实例对象
     * @param sourceIndex 播放索引, 有效范围为 [0 - (size - 1)]
     * @return
     */
    private static boolean canPlay(Context context, VideoDetailInfo info, int sourceIndex) {
        // A null info or playlist returns false at once, without the toast shown below.
        if (info == null) return false;
        if (info.playlist == null) return false;

        ArrayList<VideoSet> sets = null;

        // An index outside the playlist is caught and leaves sets null, so it is handled like a
        // source with no episodes. For example, sourceIndex 3 on a two-source playlist shows the
        // not-found toast and returns false.
        try {
            sets = info.playlist.get(sourceIndex).sets;
        } catch (IndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }

        CustomToast toast = new CustomToast(context);

        if (sets == null || sets.isEmpty()) {
            toast.setIcon(R.drawable.toast_shut);
            toast.setText(R.string.drama_not_found);
            toast.show();
            // The icon view's bitmap is cleared right after show; the null check covers a toast
            // that has no icon view.
            if (toast.iconView != null) {
                toast.iconView.setImageBitmap(null);
            }
            return false;
        }

        return true;
    }

    public static boolean isFromSearch(VideoDetailsFragmentActivity activity) {
        return activity.fromSearch;
    }

    public static long getVideoId(VideoDetailsFragmentActivity activity) {
        return activity.videoId;
    }

    private final void loadDetails() {
        new LoadDetailsTask(this).execute();
    }

    /**
     * 继续播放
     *
     * @param activity      调用该方法的Activity对象
     * @param info          视频详情对象, 不可为 null
     * @param sourceIndex   播放源索引
     * @param recode        继续播放的记录对象
     *                      null - 表示当作第一次开始播放, 即: 播放位置 & 集号从 0开始;
     */
    public static void playResume(Activity activity, VideoDetailInfo info, int sourceIndex, VodRecode recode)  {

        if (!canPlay(activity, info, sourceIndex)) {
            return;
        }

        MainApp.adsEnabled = true;
        MainApp.debugEnabled = true;
        Intent iToVodPlay = new Intent(activity, VideoPlayActivity.class);
        Bundle bVodPlay = new Bundle();
        bVodPlay.putSerializable("media", info);

        // With no record, playback starts at episode 0, position 0 of sourceIndex.
        if (recode == null) {
            recode = new VodRecode();
            recode.sourceIndex = sourceIndex;
            recode.id = info.id;
            recode.title = info.title;
            recode.banben = info.banben;
            recode.imgUrl = info.img;
            recode.type = 3;
            recode.setIndex = 0;
            recode.positon = 0;
        } else {
            // A record from another source is moved to sourceIndex with episode and position
            // reset. For example, a record at source 1, episode 4 called with sourceIndex 0 plays
            // source 0 from the start. The caller's recode object itself is changed.
            if (recode.sourceIndex != sourceIndex) {
                recode.sourceIndex = sourceIndex;
                recode.setIndex = 0;
                recode.positon = 0;
            }
        }

        bVodPlay.putSerializable("playinfo", recode);
        iToVodPlay.putExtra("VODEXTRA", bVodPlay);
        activity.startActivityForResult(iToVodPlay, 1023);
    }

    public static Button getReloadButton(VideoDetailsFragmentActivity activity) {
        return activity.btnReload;
    }

    private final void refreshPlayButton() {
        // Reads this video's type-3 record into the recode field that onClick uses, then labels
        // the button as play or continue.
        recode = recordStore.queryRecode(videoId, 3);

        if (recode == null) {
            rbPlay.setText(R.string.details_play);
            return;
        }

        rbPlay.setText(R.string.continue_broadcast);
        return;
    }

    public static void refreshFragments(VideoDetailsFragmentActivity activity) {
        activity.setupFragments();
    }

    public static VideoDetailInfo getInfo(VideoDetailsFragmentActivity activity) {
        return activity.info;
    }

    public static RadioButton getAddFavoriteButton(VideoDetailsFragmentActivity activity) {
        return activity.rbAddFavorite;
    }

    public static RadioGroup getRadioGroup(VideoDetailsFragmentActivity activity) {
        return activity.radioGroup;
    }

    public static RadioButton getVideoSetButton(VideoDetailsFragmentActivity activity) {
        return activity.rbVideoSet;
    }

    public static List getFragments(VideoDetailsFragmentActivity activity) {
        return activity.fragments;
    }

    public static RadioButton getIntroductionButton(VideoDetailsFragmentActivity activity) {
        return activity.rbIntroduction;
    }

    public static RadioButton getRecommendButton(VideoDetailsFragmentActivity activity) {
        return activity.rbRecommend;
    }

    /**
     * 初始化主布局, 包括创建三个 Fragment
     */
    private void setupFragments() {
        // No pages are built without info, which happens when onCreate found no bundle or no media
        // entry.
        if (info == null) {
            return;
        }

        // All three fragments share one arguments bundle holding the same info.
        Bundle data = new Bundle();
        data.putSerializable("videoInfo", info);

        VideoEpisodeFragment videoCollectionFragment = new VideoEpisodeFragment();
        videoCollectionFragment.setFocusNavigator(this);
        videoCollectionFragment.setArguments(data);

        VideoIntroductionFragment videoIntroductionFragment = new VideoIntroductionFragment();
        videoIntroductionFragment.setFocusNavigator(this);
        videoIntroductionFragment.setArguments(data);

        VideoRecommendFragment videoRecommendFragment = new VideoRecommendFragment();
        videoRecommendFragment.setFocusNavigator(this);
        videoRecommendFragment.setArguments(data);

        // Added in the page order that the index mapping in onCheckedChanged depends on.
        fragments.add(videoCollectionFragment);
        fragments.add(videoIntroductionFragment);
        fragments.add(videoRecommendFragment);
        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(
                getSupportFragmentManager(), fragments);
        viewPager.setAdapter(tabAdapter);
        // Details are loaded after the adapter is set; page 1, the introduction, is then shown
        // with its tab focused.
        loadDetails();
        rbIntroduction.requestFocus();
        viewPager.setCurrentItem(1);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_video_details_fragment_activity);
        Intent returnIntent = getIntent();
        // Without the VODEXTRA bundle, info stays null and the rest of onCreate still runs.
        Bundle data = returnIntent.getBundleExtra("VODEXTRA");

        if (data != null) {
            info = (VideoDetailInfo) data.get("media");

            if (info == null) {
                // finish() does not stop onCreate; with info null, setupFragments returns early
                // and builds no pages.
                this.finish();
            } else {
                videoId = info.id;
                fromSearch = returnIntent.getBooleanExtra("IsFromSearch", false);
            }
        }

        viewPager = (ViewPager) findViewById(R.id.vp_main_layout_video_details_fragment_activity);
        radioGroup = (RadioGroup) findViewById(R.id.rg_left_layout_video_details_fragment_activity);
        rbAddFavorite = (RadioButton) findViewById(R.id.rb_add_favorite_layout_video_details_fragment_activity);
        rbPlay = (RadioButton) findViewById(R.id.rb_play_layout_video_details_fragment_activity);
        rbVideoSet = (RadioButton) findViewById(R.id.rb_video_set_layout_video_details_fragment_activity);
        rbIntroduction = (RadioButton) findViewById(R.id.rb_introduction_layout_video_details_fragment_activity);
        rbRecommend = (RadioButton) findViewById(R.id.rb_recommend_layout_video_details_fragment_activity);
        btnReload = (Button)findViewById(R.id.btn_reload_layout_btn_reload);
        // The reload button starts hidden, and onClick hides it again before reloading.
        btnReload.setVisibility(View.GONE);
        btnReload.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        rbAddFavorite.setOnFocusChangeListener(focusListener);
        rbVideoSet.setOnFocusChangeListener(focusListener);
        rbIntroduction.setOnFocusChangeListener(focusListener);
        rbRecommend.setOnFocusChangeListener(focusListener);
        rbAddFavorite.setOnClickListener(this);
        // Key handling is attached only to the three page tabs; rbPlay gets click handling alone.
        rbVideoSet.setOnKeyListener(keyListener);
        rbIntroduction.setOnKeyListener(keyListener);
        rbRecommend.setOnKeyListener(keyListener);
        rbPlay.setOnClickListener(this);
        // recordStore must be set here, before onResume calls refreshPlayButton.
        recordStore = RecordManager.getInstance(this);
        toast = new CustomToast(this);
        initBackButtonIfNeeded();
        setupFragments();
        MainApp.doNothing();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doAfterFocusReachedMostLeft(Fragment fragment) {
        // Focus leaving a page's left edge goes back to that page's tab button.
        if (fragment instanceof VideoEpisodeFragment) {
            rbVideoSet.requestFocus();
            return;
        }

        if (fragment instanceof VideoIntroductionFragment) {
            rbIntroduction.requestFocus();
            return;
        }

        if (fragment instanceof VideoRecommendFragment) {
            rbRecommend.requestFocus();
        }
    }

    @Override
    public void doAfterFocusReachedMostTop(Fragment fragment) {

    }

    @Override
    protected String getPageName() {
        return "VideoDetails";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every player launch in this class uses 1023, so the play button is relabelled from the
        // stored record after the player closes.
        if (requestCode == 1023) {
            refreshPlayButton();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshPlayButton();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int radioButtonId = group.getCheckedRadioButtonId();
        View rb = group.findViewById(radioButtonId);
        // The child position minus 2 gives the page. For example, position 2 shows page 0, the
        // episode list, while positions 0 and 1 give a negative index and are ignored.
        int index = group.indexOfChild(rb);
        // 前两个子控件不对应页面
        index = index - 2;

        // A check arriving before setupFragments has set an adapter, or when it never does, is
        // ignored.
        if (viewPager.getAdapter() == null) {
            return;
        }

        if (index < 0 || index > viewPager.getAdapter().getCount()) {
            return;
        }

        viewPager.setCurrentItem(index);
    }

    @Override
    public void onClick(View v) {
        int btnId = v.getId();

        if(btnId == R.id.btn_reload_layout_btn_reload) {
            btnReload.setVisibility(View.GONE);
            new ReloadDetailsTask(this).execute();
            return;
        }

        if (btnId == R.id.rb_add_favorite_layout_video_details_fragment_activity) {
            loadDramaCount(this, info, 1,
                    rbAddFavorite);
            return;
        }

        if (btnId == R.id.rb_play_layout_video_details_fragment_activity) {
            // Starting uses source 0 with no record; resuming passes the cached recode and its
            // source.
            if (recode == null) {
                playFromSource(this, info, 0, null);
                return;
            }

            playResume(this, info, recode.sourceIndex, recode);
            return;
        }
    }
}
