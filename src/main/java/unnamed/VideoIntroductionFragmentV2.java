/*
 * Introduction panel of a video with play, favourite and VIP buttons plus a paged episode picker.
 * initViews wires the views and starts FavStatusTask to show the favourite state. When the first
 * source has more than one set, it builds a label row whose labels each select one page of
 * episodes, shown by showPage. Picking an episode or pressing play both go through loadPlaySource,
 * which authenticates playback for playIndex. onResume looks up a saved play record to choose the
 * play button text, and playVideo resumes from that record when present. Helper listeners receive
 * this fragment; FavStatusTask, for one, updates its package-visible favButton.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.VideoDetailsFragmentActivity;
import android.media.ViviTV.model.VideoSet;
import android.media.ViviTV.model.VideoSource;
import android.media.ViviTV.model.VodRecode;
import android.media.ViviTV.widget.DrawableTextView;
import android.media.ViviTV.widget.ExtendedRelativeLayout;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;
import com.zendarel.uem.statistics.event.EventAction;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;

public final class VideoIntroductionFragmentV2 extends
        BaseVideoIntroFragment implements View.OnClickListener, View.OnFocusChangeListener, EpisodeLabelAdapter.OnLabelClickListener, ItemClickedListener {

    // region 集数选择
    private VideoSetAdapter episodeAdapter;
    // 全部视频列表
    private ArrayList<VideoSet> allSets = new ArrayList<VideoSet>();
    // 当前分页内的视频列表
    private ArrayList<VideoSet> pageSets = new ArrayList<VideoSet>();
    private int mode = 0;
    private EpisodeLabelAdapter labelAdapter;
    private View.OnFocusChangeListener focusAnimationListener = new VideoIntroductionFocusAnimationListener(this);
    TvRecyclerView episodeList;
    TvRecyclerView labelList;
    // end region

    // region 组件
    private DrawableTextView playButton;
    // 收藏按钮
    DrawableTextView favButton;
    private Button vipButton;
    // 选中播放的集数
    private int playIndex;
    // endregion


    private TextView categoryView;
    /**
     * Play record found in onResume. Null means no saved progress, which decides both the play
     * button text and whether playVideo resumes.
     */
    private VodRecode recode;
    private String tag = "VideoIntroductionFragmentV2";

    private ImageView vipMarkView;
    private ImageView sourceIcon;
    private ExtendedRelativeLayout rootLayout;
    private MaterialDialog loadingDialog;
    ImageView arrowLeft;
    ImageView arrowRight;
    private SimpleDraweeView adView;

    /**
     * Used only to post the delayed focus request in onReset.
     */
    private Handler handler = new Handler();

    // region 主菜单事件转发
    private int currentLabel = 0;

    /**
     * Installed on the root layout in initViews to forward its key events.
     */
    private ExtendedRelativeLayout.KeyEventDispatcher keyDispatcher = new SeriesKeyEventListener(this);


    // region 生命周期

    public VideoIntroductionFragmentV2() {
    }

    // region 工具方法

    private void loadPlaySource(int source) {
        // source is 0 from the play button and 1 from an episode pick. The play button reuses the
        // current playIndex, which is 0 until an episode has been chosen.
        VideoPlayAuthBiz.authenticateVideo(getActivity(), source, playIndex, detailInfo, new SeriesAuthListener(this));
    }

    private int getEpisodeSpacing() {
        return getActivity().getResources().getDimensionPixelSize(R.dimen.dimen_4dp_sw_320_dp);
    }

    @Override
    public void onReset() {
        if (episodeList.getVisibility() == View.VISIBLE) {
            // While the episode list is shown, focus is restored through a runnable posted 5 ms
            // later rather than directly.
            handler.postDelayed(new SeriesFocusRunnable(this), 5);
        } else {
            playButton.requestFocus();
        }
    }

    // 显示指定分页内的剧集
    public void showPage(int pageIndex) {
        // pageSets is the list episodeAdapter was built with, so it is refilled in place. This
        // needs episodeAdapter, which is only created when there is more than one set. Example:
        // with 20 labels per page and 45 sets, page 2 gives start 41 and end 45, copying sets 40
        // to 44.
        pageSets.clear();
        int count = allSets.size();
        int start = pageIndex * EpisodeLabelAdapter.labelsPerPage + 1;
        int end = (pageIndex + 1) * EpisodeLabelAdapter.labelsPerPage;
        if (end > count) {
            end = count;
        }
        for (int i = start - 1; i < end; ++i) {
            pageSets.add(allSets.get(i));
        }
        episodeAdapter.notifyDataSetChanged();
    }

    /**
     * 设置按钮的图标。
     *
     * @param button   要设置的按钮
     * @param drawable 图标资源
     */
    public void setButtonIcon(DrawableTextView button, final int drawable) {
        // The icon goes on the left, spaced from the text by the same dimension used for episode
        // spacing.
        button.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(drawable), null, null, null);
        button.setCompoundDrawablePadding(getEpisodeSpacing());
    }

    // region 业务逻辑

    @Override
    protected void initViews(View view) {
        logDebug("doOnCratV");
        MainApp.logOperation("IntroV2Create");
        playButton = (DrawableTextView) view.findViewById(R.id.btn_play_video_intro_v2);
        favButton = (DrawableTextView) view.findViewById(R.id.btn_favorite_video_intro_v2);
        vipButton = (Button) view.findViewById(R.id.btn_vip_video_intro_v2);

        categoryView = (TextView) view.findViewById(R.id.tv_category_layout_fragment_video_introduction);
        episodeList = (TvRecyclerView) view.findViewById(R.id.hrv_episode_video_intro_v2);
        labelList = (TvRecyclerView) view.findViewById(R.id.hrv_jmp_labels);
        vipMarkView = (ImageView) view.findViewById(R.id.tv_vip_mark);

        rootLayout = (ExtendedRelativeLayout) view.findViewById(R.id.rl_main);
        sourceIcon = (ImageView) view.findViewById(R.id.iv_source);
        arrowLeft = (ImageView) view.findViewById(R.id.iv_arrow_left);
        arrowRight = (ImageView) view.findViewById(R.id.iv_arrow_right);
        adView = (SimpleDraweeView) view.findViewById(R.id.iv_ad);

        playButton.setOnClickListener(this);
        favButton.setOnClickListener(this);
        vipButton.setOnClickListener(this);
        vipButton.setVisibility(View.GONE);

        loadingDialog = new MaterialDialog.Builder(getActivity())
                .progress(true, 0).build();

        // 查询该影片的收藏状态
        new FavStatusTask(this).execute();

        logDebug("initView");

        episodeList.addItemDecoration(new SpacingDecoration(getResources().getDimensionPixelSize(R.dimen.dimen_6dp_sw_320_dp), 0));

        labelList.addItemDecoration(new SpacingDecoration(getResources().getDimensionPixelSize(R.dimen.dimen_6dp_sw_320_dp), 0));
        labelList.setOnInBorderKeyEventListener(new EpisodeBorderKeyListener(this));

        episodeList.setOnItemListener(new EpisodeItemListener(this));
        episodeList.setOnInBorderKeyEventListener(new SeriesBorderKeyListener(this));

        labelList.setOnItemListener(new SeriesItemSelectListener(this));

        // 按键事件转发
        rootLayout.setKeyEventDispatcher(keyDispatcher);

        playButton.setOnFocusChangeListener(this);
        favButton.setOnFocusChangeListener(this);
        vipButton.setOnFocusChangeListener(this);

        // 来源类型为"y"时显示来源图标
        if ("y".equals(detailInfo.sourceType)) {
            sourceIcon.setVisibility(View.VISIBLE);
        } else {
            sourceIcon.setVisibility(View.GONE);
        }

        if (detailInfo.getHasVip() == 0) {
            vipMarkView.setVisibility(View.VISIBLE);
        } else {
            vipMarkView.setVisibility(View.GONE);
        }

        // 更新广告图片
        if (!TextUtils.isEmpty(MainApp.channelName)) {
            ImageLoader.loadUri(adView, MainApp.channelName);
        }

        logError("initView");

        // region Adapter配置
        logDebug("initAdps");
        if (detailInfo != null && detailInfo.hasVideoSets()) {
            // Only the first source's sets are used. A single set hides both the episode and label
            // rows and leaves episodeAdapter null.
            allSets = ((VideoSource) detailInfo.getPlaylist().get(0)).sets;
            if (allSets.size() == 1) {
                // 隐藏选集列表与Label按钮
                episodeList.setVisibility(View.GONE);
                labelList.setVisibility(View.GONE);
            } else {
                // labelsPerPage is static and must be set before showPage, which, like
                // onEpisodeSelected, computes indexes from it.
                EpisodeLabelAdapter.setLabelsPerPage(TextUtils.equals("1", detailInfo.isShowName) ? EpisodeLabelAdapter.defaultVisibleLabels : EpisodeLabelAdapter.DEFAULT_LABELS_PER_PAGE);
                episodeAdapter = new VideoSetAdapter(getActivity(), pageSets);
                episodeAdapter.htmlTitles = TextUtils.equals("1", detailInfo.isShowName);
                episodeAdapter.listener = this;
                episodeAdapter.setHasStableIds(true);
                episodeList.setItemAnimator(null);
                episodeList.setAdapter(episodeAdapter);
                // 初始页面
                showPage(0);
                labelAdapter = new EpisodeLabelAdapter(getActivity(), allSets.size());
                labelAdapter.labelClickListener = this;
                labelList.setAdapter(labelAdapter);
                // region 箭头提示
                if (labelList.getItemCount() > 1) {
                    arrowRight.setVisibility(View.VISIBLE);
                }
            }
        }
        logError("initAdps");
        logDebug("initDwbs");
        setButtonIcon(playButton, R.mipmap.ic_video_detail_play);
        setButtonIcon(favButton, R.mipmap.ic_video_detail_fav);
        logError("initDwbs");
        logError("doOnCratV");
    }

    public void onEpisodeSelected(VideoSetAdapter.EpisodeViewHolder episodeItem) {
        // Converts a position in the current page into an absolute episode index, using the label
        // row's selected position as the page. Example: with 20 per page, label 2 and item 3 give
        // index 43.
        playIndex = labelList.getSelectedPosition() * EpisodeLabelAdapter.labelsPerPage + episodeItem.getAdapterPosition();
        MainApp.logOperation("PLAY-" + detailInfo.getId() + "-" + playIndex);
        loadPlaySource(1);
    }

    @Override
    public void setupViews() {
        if (playButton != null) {
            playButton.requestFocus();
        }
    }

    @Override
    protected void onContentBound() {
        logDebug("doAigUiVl");
        // 类型
        categoryView.setText(String.format(getResources().getString(R.string.video_detail_type), detailInfo.menuText));
        logError("doAigUiVl");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_video_introduction_v2;
    }

    // region 简单跳转方法

    public void playVideo() {
        EventAction.onEvent("EventBtnPlayClick", getActivity());
        MainApp.logOperation("PLAY-" + detailInfo.getId());
        // 有播放记录则续播，否则从头播放
        if (recode != null) {
            VideoDetailsFragmentActivity.playResume(getActivity(), detailInfo, 0, recode);
        } else {
            VideoDetailsFragmentActivity.playFromSource(getActivity(), detailInfo, 0, null);
        }
    }

    // endregion

    @Override
    public void handleItemClicked(Object item) {
        // The item must be an episode view holder; anything else fails the cast.
        onEpisodeSelected((VideoSetAdapter.EpisodeViewHolder) item);
    }

    // region 集数选择事件处理

    @Override
    public void handleLabelAtPositionClicked(int pos) {
        // Label clicks that arrive before the episode adapter exists, as with a single set, are
        // ignored.
        if (episodeList.getAdapter() == null) {
            return;
        }
        currentLabel = pos;
        showPage(pos);
    }

    @Override
    public void onClick(View view) {
        logDebug("onClick");
        if (view == playButton) {
            loadPlaySource(0);
        } else if (view == vipButton) {
            Toast.makeText(getActivity(), R.string.function_is_coming_soon, Toast.LENGTH_SHORT).show();
        } else if (view == favButton) {
            VideoDetailsFragmentActivity.loadDramaCount(getActivity(), detailInfo, 1, favButton);
        }
        logError("onClick");
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the three buttons are animated, each gain or loss of focus playing its matching
        // animation.
        if (v == favButton || v == playButton || v == vipButton) {
            if (hasFocus) {
                v.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.twowayview_item_anim_get_focus));
            } else {
                v.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.twowayview_item_anim_lose_focus));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        logDebug("queryPRAI");
        if (detailInfo != null) {
            // Re-read on every resume, so progress saved while this screen was away updates the
            // button text and the record playVideo resumes from. Type 3 matches the record type
            // playEpisode writes.
            recode = RecordManager.getInstance(getActivity()).getRecord(detailInfo.getId(), 3);
            if (recode == null) {
                playButton.setText(R.string.details_play);
            } else {
                playButton.setText(R.string.continue_broadcast);
            }
        }
        logError("queryPRAI");
    }

    @Override
    public void onStart() {
        super.onStart();
        playButton.requestFocus();
    }

}
