/*
 * Shows a video's detail page for remote-driven TV navigation. It reads a serialized
 * VideoDetailInfo from the launching intent, fills the poster and text views, and, when the first
 * playlist source has more than one episode, pages the episodes into a row driven by a row of page
 * labels. onCreate runs extras parsing, the background favourite query, view setup, adapter setup
 * and text filling in that order, and every later step reads the videoInfo that dealExtras sets.
 * onResume refreshes the play record, which decides whether playback resumes or starts fresh.
 * Episode clicks pass through VideoPlayAuthBiz before playing, while the play button calls
 * playVideo directly.
 */
package com.zendarel.migutv.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.BaseActivity;
import android.media.ViviTV.activity.VideoDetailsFragmentActivity;
import android.media.ViviTV.biz.VideoDetailBiz;
import android.media.ViviTV.model.VideoDetailInfo;
import android.media.ViviTV.model.VideoSet;
import android.media.ViviTV.model.VideoSource;
import android.media.ViviTV.model.VodRecode;
import android.media.ViviTV.widget.DrawableTextView;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;
import com.zendarel.uem.statistics.event.EventAction;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.AnimUtil;
import unnamed.EpisodeLabelAdapter;
import unnamed.FocusNavigator;
import unnamed.ImageLoader;
import unnamed.ItemClickedListener;
import unnamed.RecordManager;
import unnamed.SpacingDecoration;
import unnamed.VideoPlayAuthBiz;
import unnamed.VideoEpisodeFragment;
import unnamed.VideoSetAdapter;

public class VideoDetailsFragmentActivityV3 extends BaseActivity implements
        View.OnClickListener,
        View.OnFocusChangeListener,
        EpisodeLabelAdapter.OnLabelClickListener,
        ItemClickedListener<VideoSetAdapter.EpisodeViewHolder>, FocusNavigator {

    private static final boolean NEED_SHOW_VIP = false;

    String TAG = "VideoIntroductionFragmentV2";

    /**
     * Request types given to videoAuth and handed back by its callback, selecting a whole-video
     * play or a single-episode play.
     */
    public static final int TYPE_PLAY = 0;
    public static final int TYPE_PLAY_EPISODE = 1;
    private TextView tvCategory;

    private DrawableTextView btnPlay;
    DrawableTextView btnFavorite;

    private Button btnVip;
    protected View mainView;
    protected TextView tvActors;
    protected TextView tvArea;
    protected TextView tvDirector;
    protected ImageView ivPoster;
    protected TextView tvIntroduce;
    protected TextView tvName;
    protected TextView tvYear;

    private ImageView ivSource;
    private RelativeLayout rlMain;
    private TextView tvVipMark;
    private TvRecyclerView hrvEpisode;
    private TvRecyclerView hrvJmpLabels;

    /**
     * Value of getHasVip() for which initViews shows the VIP mark; with 0 here, only a getHasVip()
     * of 0 shows it.
     */
    private int VIP_MARK = 0;

    private VideoSetAdapter adapterEpisode;
    private EpisodeLabelAdapter adapterLabel;

    /**
     * All episodes of the first playlist source, replaced in initAdapters; the adapters never hold
     * this list, only currentVideoSet or its size.
     */
    private ArrayList<VideoSet> videoSet = new ArrayList<>();
    /**
     * One page of episodes; the episode adapter holds this same list instance, so setEpisodeData
     * clears and refills it in place instead of assigning a new list.
     */
    private ArrayList<VideoSet> currentVideoSet = new ArrayList<>();
    /**
     * Play record read on every resume; non-null makes playVideo resume from it.
     */
    private VodRecode playRecode;
    VideoDetailInfo videoInfo;
    /**
     * Absolute episode index of the last episode click, read by videoAuth.
     */
    int position;



    /**
     * Label page chosen last, starting at 0; turns an in-page adapter position into an absolute
     * episode index.
     */
    int mLastLabelPos = 0;

    private SimpleDraweeView imageBg;

    ScrollView scrollView;
    private TextView tvLblRecommend;

    private View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            int animId = hasFocus ? R.anim.twowayview_item_anim_get_focus : R.anim.twowayview_item_anim_lose_focus;
            v.startAnimation(AnimationUtils.loadAnimation(VideoDetailsFragmentActivityV3.this, animId));
        }
    };


    @Override
    public String getPageName() {
        return "VideoDetails";
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startFunc("onCreate");
        MainApp.doNothing();

        setContentView(R.layout.activity_video_details_fragment_v3);

        imageBg = (SimpleDraweeView) findViewById(R.id.image_bg);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        tvLblRecommend = (TextView) findViewById(R.id.tv_lbl_recommend);
        tvLblRecommend.setVisibility(View.VISIBLE);

        startFunc("doOnCratV");
        MainApp.logOperation("IntroV2Create");

        btnPlay = (DrawableTextView) findViewById(R.id.btn_play_video_intro_v2);
        btnFavorite = (DrawableTextView) findViewById(R.id.btn_favorite_video_intro_v2);
        btnVip = (Button) findViewById(R.id.btn_vip_video_intro_v2);
        tvCategory = (TextView) findViewById(R.id.tv_category_layout_fragment_video_introduction);
        hrvEpisode = (TvRecyclerView) findViewById(R.id.hrv_episode_video_intro_v2);
        hrvJmpLabels = (TvRecyclerView) findViewById(R.id.hrv_jmp_labels);
        tvVipMark = (TextView) findViewById(R.id.tv_vip_mark);
        rlMain = (RelativeLayout) findViewById(R.id.rl_main);
        ivSource = (ImageView) findViewById(R.id.iv_source);
        ivPoster = (ImageView) findViewById(R.id.iv_poster_layout_fragment_video_introduction);
        tvName = (TextView) findViewById(R.id.tv_name_layout_fragment_video_introduction);
        tvYear = (TextView) findViewById(R.id.tv_year_layout_fragment_video_introduction);
        tvArea = (TextView) findViewById(R.id.tv_area_layout_fragment_video_introduction);
        tvDirector = (TextView) findViewById(R.id.tv_director_layout_fragment_video_introduction);
        tvActors = (TextView) findViewById(R.id.tv_actors_layout_fragment_video_introduction);
        tvIntroduce = (TextView) findViewById(R.id.tv_introduce_layout_fragment_video_introduction);
        tvName = (TextView) findViewById(R.id.tv_name);

        btnPlay.setOnClickListener(this);
        btnFavorite.setOnClickListener(this);
        btnVip.setOnClickListener(this);
        btnVip.setVisibility(View.GONE);

        // Must come first: videoInfo stays null when the intent has no VODEXTRA bundle or its
        // media entry is not a VideoDetailInfo, and every later step checks or reads it.
        dealExtras();
        initFragments();

        endFunc("onCreate");

        // The favourite text and icon are set when the background query finishes, which can be
        // after initDrawables has set the default icon.
        updateFavButton();

        initViews();
        initAdapters();
        initDrawables();

        assignUIValue();

        endFunc("doOnCratV");
    }

    /**
     * With a null videoInfo every view keeps its layout text.
     */
    private void assignUIValue() {

        startFunc("asgUIVl");

        if (videoInfo != null) {
            // An empty image URL loads the default poster directly. Otherwise the default is the
            // placeholder while the URL loads.
            RequestCreator img = TextUtils.isEmpty(videoInfo.img) ? Picasso
                    .with(this)
                    .load(R.drawable.default_film_img)
                    :  Picasso
                    .with(this)
                    .load(videoInfo.img).placeholder(R.drawable.default_film_img);
            img.into(ivPoster, null);
            tvName.setText(videoInfo.title);
            tvYear.setText(videoInfo.year);
            tvArea.setText(getString(R.string.newvod_arealable) + videoInfo.area);
            // An empty director or actor shows the no-info string rather than a blank field.
            String text = TextUtils.isEmpty(videoInfo.director) ? getString(R.string.details_no_info) : videoInfo.director;
            if (tvDirector != null) {
                tvDirector.setText(text);
            }
            text = TextUtils.isEmpty(videoInfo.actor) ? getString(R.string.details_no_info) : videoInfo.actor;
            tvActors.setText(text);
            tvIntroduce.setText(videoInfo.info);


            // menuText is substituted into the video_detail_type format string.
            tvCategory.setText(String.format(getResources().getString(R.string.video_detail_type), videoInfo.menuText));

        }

        endFunc("asgUIVl");

    }


    private void initDrawables() {

        startFunc("initDwbs");

        setButtonDrawable(btnPlay, R.mipmap.ic_video_detail_play);

        setButtonDrawable(btnFavorite, R.mipmap.ic_video_detail_fav);

        endFunc("initDwbs");

    }

    /**
     * Puts the icon left of the text at its intrinsic size with a fixed gap; used for the first
     * icons and for the favourite state swap.
     */
    public void setButtonDrawable(DrawableTextView button, int drawableId) {
        Drawable drawable = getResources().getDrawable(drawableId);
        button.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        button.setCompoundDrawablePadding(getDrawPaddingLeft());
    }

    /**
     * Gap in pixels, read from a dimension resource.
     */
    public int getDrawPaddingLeft() {
        return getResources().getDimensionPixelSize(R.dimen.dimen_4dp_sw_320_dp);
    }

    /**
     * Only the first playlist entry's sets are used. With exactly one episode both rows are hidden
     * and adapterEpisode stays null, so the play button is the way to start it. With more, the
     * episode row shows page 0 and the label adapter is given the total episode count.
     */
    private void initAdapters() {

        startFunc("initAdps");

        if (videoInfo != null) {
            if (videoInfo.hasVideoSets()) {
                videoSet = ((VideoSource) videoInfo.getPlaylist().get(0)).sets;
                if (videoSet.size() == 1) {
                    hrvEpisode.setVisibility(View.GONE);
                    hrvJmpLabels.setVisibility(View.GONE);
                } else {
                    // The adapter wraps currentVideoSet, which setEpisodeData(0) fills right after
                    // the adapter is attached.
                    adapterEpisode = new VideoSetAdapter(this, currentVideoSet);
                    // Only an isShowName of "1" turns on htmlTitles; any other value, null
                    // included, leaves it off.
                    adapterEpisode.htmlTitles = TextUtils.equals("1",videoInfo.isShowName);
                    hrvEpisode.setAdapter(adapterEpisode);
                    adapterEpisode.listener = this;
                    setEpisodeData(0);

                    adapterLabel = new EpisodeLabelAdapter(this, videoSet.size());
                    adapterLabel.labelClickListener = this;
                    hrvJmpLabels.setAdapter(adapterLabel);
                }
            }
        }

        endFunc("initAdps");

    }


    private void initViews() {
        startFunc("initView");

        hrvEpisode.addItemDecoration(new SpacingDecoration(getResources().getDimensionPixelSize(R.dimen.dimen_6dp_sw_320_dp), 0));
        hrvJmpLabels.addItemDecoration(new SpacingDecoration(getResources().getDimensionPixelSize(R.dimen.dimen_6dp_sw_320_dp), 0));
        // On the first or last label, a left or right key press shakes the focused item and is
        // consumed, so focus cannot leave the row sideways; other directions return false and move
        // focus normally.
        hrvJmpLabels.setOnInBorderKeyEventListener(new TvRecyclerView.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, View focused) {
                Log.i(TAG, "onInBorderKeyEvent..." + direction);
                switch (direction) {
                    case View.FOCUS_RIGHT: // 最右边的条目按向右键
                        AnimUtil.animateHorizontalShake(focused);
                        return true;
                    case View.FOCUS_LEFT: // 最左边的条目按向左键
                        AnimUtil.animateHorizontalShake(focused);
                        return true;
                }
                return false;
            }
        });

        // Same edge handling for the episode row.
        hrvEpisode.setOnInBorderKeyEventListener(new TvRecyclerView.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, View focused) {
                Log.i(TAG, "onInBorderKeyEvent..." + direction);
                switch (direction) {
                    case View.FOCUS_RIGHT: // 最右边的条目按向右键
                        AnimUtil.animateHorizontalShake(focused);
                        return true;
                    case View.FOCUS_LEFT: // 最左边的条目按向左键
                        AnimUtil.animateHorizontalShake(focused);
                        return true;
                }
                return false;
            }
        });


        // The three buttons animate through this activity's onFocusChange.
        btnPlay.setOnFocusChangeListener(this);
        btnFavorite.setOnFocusChangeListener(this);
        btnVip.setOnFocusChangeListener(this);


        // A source of "y" is the only value that shows the source icon. Without videoInfo, the
        // source icon and the VIP mark both stay hidden.
        if (videoInfo != null && "y".equals(videoInfo.getSource())) {
            ivSource.setVisibility(View.VISIBLE);
        } else {
            ivSource.setVisibility(View.GONE);
        }


        // A null videoInfo hides the mark whatever VIP_MARK holds.
        if (videoInfo != null && videoInfo.getHasVip() == VIP_MARK) {
            tvVipMark.setVisibility(View.VISIBLE);
        } else {
            tvVipMark.setVisibility(View.GONE);
        }


        endFunc("initView");
    }


    /**
     * Play skips the auth step that episode clicks use; VIP only shows a toast; favourite is
     * handed to VideoDetailsFragmentActivity.loadDramaCount together with the button it should
     * update.
     */
    @Override
    public void onClick(View v) {
        startFunc("onClick");
        if (v == btnPlay) {
            playVideo();
        } else if (v == btnVip) {
            Toast.makeText(this, R.string.function_is_coming_soon, Toast.LENGTH_SHORT).show();
        } else if (v == btnFavorite) {
            VideoDetailsFragmentActivity.loadDramaCount(this, videoInfo, 1, btnFavorite);
        }
        endFunc("onClick");

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the three buttons animate: focus gain loads the grow animation, focus loss the
        // shrink one.
        if (v == btnPlay || v == btnFavorite || v == btnVip) {
            Animation animation;
            if (hasFocus) {
                animation = AnimationUtils.loadAnimation(this, R.anim.twowayview_item_anim_get_focus);
                v.startAnimation(animation);
            } else {
                animation = AnimationUtils.loadAnimation(this, R.anim.twowayview_item_anim_lose_focus);
                v.startAnimation(animation);
            }
        }
    }

    @Override
    public void handleItemClicked(VideoSetAdapter.EpisodeViewHolder whichViewHolder) {
        // The adapter position is relative to the current page, so the page offset is added.
        position = mLastLabelPos * EpisodeLabelAdapter.labelsPerPage + whichViewHolder.getAdapterPosition();
        MainApp.logOperation("PLAY-" + videoInfo.getId() + "-" + position);
        // position is stored in the field first because videoAuth reads the field, not a
        // parameter; for page 2 and in-page item 4 it holds 2 * labelsPerPage + 4.
        videoAuth(TYPE_PLAY_EPISODE);
    }


    /**
     * Nothing plays until the completion callback, which acts on the type and position it is
     * given: TYPE_PLAY runs playVideo and TYPE_PLAY_EPISODE plays that episode index. A failed
     * authentication does nothing here.
     */
    public void videoAuth(int type) {
        VideoPlayAuthBiz.authenticateVideo(this, type, position, videoInfo, new VideoPlayAuthBiz.AuthCallback() {
            @Override
            public void onAuthVideoCompleted(int type, int position) {
                if (type == TYPE_PLAY) {
                    playVideo();
                } else if (type == TYPE_PLAY_EPISODE) {
                    VideoEpisodeFragment.playEpisode(VideoDetailsFragmentActivityV3.this, videoInfo, position);
                }
            }

            public void onAuthVideoFailed() {

            }
        });
    }

    /**
     * Rereads the record on every resume, so coming back from the player switches the button to
     * the continue label once a record exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        queryPlayRecordAndInit();
    }

    /**
     * Puts initial focus on the play button each time the activity becomes visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        btnPlay.requestFocus();
    }

    /**
     * Logs a click event, then resumes from the stored record when one exists, else plays the
     * video from its source.
     */
    public void playVideo() {
        EventAction.onEvent("EventBtnPlayClick", this);
        MainApp.logOperation("PLAY-" + videoInfo.getId());
        if (playRecode != null) {
            VideoDetailsFragmentActivity.playResume(this, videoInfo, 0, playRecode);
        } else {
            VideoDetailsFragmentActivity.playFromSource(this, videoInfo, 0, null);
        }
    }

    private void initFragments() {
        startFunc("initFms");

        VideoDetailInfo videoDetailInfo = videoInfo;

        endFunc("initFms");
    }

    /**
     * Fills currentVideoSet with one label page and refreshes the row; adapterEpisode must already
     * exist. With n labels per page, page p covers 1-based episodes p*n+1 to (p+1)*n, capped at
     * the total. E.g. n = 10 and 25 episodes: page 2 gives episodes 21..25, read as indices
     * 20..24. A page past the end leaves the list empty.
     */
    public void setEpisodeData(int labelPageIndex) {
        currentVideoSet.clear();
        int allEpisodeCount = videoSet.size();
        int labelsPerPage = EpisodeLabelAdapter.labelsPerPage;
        int epiStart = labelPageIndex * labelsPerPage + 1;
        int epiEnd = (labelPageIndex + 1) * labelsPerPage;
        if (epiEnd > allEpisodeCount) {
            epiEnd = allEpisodeCount;
        }
        for (int i = epiStart - 1; i < epiEnd; i++) {
            currentVideoSet.add(videoSet.get(i));
        }
        adapterEpisode.notifyDataSetChanged();

    }


    /**
     * Returns early when the episode row has no adapter, as with zero or one episode. A label
     * inside range becomes the current page and refills the row; other positions change nothing.
     */
    @Override
    public void handleLabelAtPositionClicked(int position) {
        if(hrvEpisode.getAdapter() == null) {
            return;
        }
        int itemCount = EpisodeLabelAdapter.labelsPerPage;
        // The bound is the label adapter's item count, which is the number of labels.
        if (position >= 0 && position < hrvJmpLabels.getAdapter().getItemCount()) {
            mLastLabelPos = position;
            setEpisodeData(position);
        }
    }



    /**
     * The play button text follows the record: the start label without one, the continue label
     * with one. A null videoInfo leaves both the record and the text unchanged.
     */
    private final void queryPlayRecordAndInit() {
        startFunc("queryPRAI");

        if (videoInfo != null) {
            playRecode = RecordManager.getInstance(this).getRecord(videoInfo.getId(), 3);
            btnPlay.setText(playRecode == null ? R.string.details_play : R.string.continue_broadcast);
        }

        endFunc("queryPRAI");
    }

    /**
     * The favourite status is queried off the main thread, and onPostExecute applies it on the
     * main thread: true shows the cancel text with the alternate icon, false the add text with the
     * normal icon.
     */
    private final void updateFavButton() {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                return VideoDetailBiz.queryFavStatus(videoInfo);
            }

            @Override
            protected void onPostExecute(Boolean result) {
                if (result) {
                    btnFavorite.setText(getString(R.string.details_cancel_fav));
                    setButtonDrawable(btnFavorite, R.mipmap.ic_video_detail_fav_);
                } else {
                    btnFavorite.setText(getString(R.string.details_add_fav));
                    setButtonDrawable(btnFavorite, R.mipmap.ic_video_detail_fav);
                }
            }
        }.execute();
    }

    /**
     * Reads all input from the VODEXTRA bundle; without that bundle it returns early, leaving
     * videoInfo null and the background unset. A non-empty background URL is loaded resized;
     * otherwise a bundled drawable is shown. When IsBackDetail is true, playWithSetIndex is called
     * with the isDirectPlay value before the rest of onCreate runs.
     */
    private void dealExtras() {
        startFunc("dealExtras");

        Intent intent = getIntent();
        Bundle extras = intent.getBundleExtra("VODEXTRA");
        if (extras == null) {
            return;
        }

        Object object = extras.getSerializable("media");
        videoInfo = object instanceof VideoDetailInfo ? (VideoDetailInfo) object : null;
        boolean isAction = extras.getBoolean("IsBackDetail",false);
        // A missing isDirectPlay key reads as 0.
        int isPlay = extras.getInt("isDirectPlay");
        String backgroundurl = extras.getString("background");

        Log.i(TAG, "dealExtras: isBackDetail " + isAction + " - " + isPlay);

        if (!TextUtils.isEmpty(backgroundurl)){
            ImageLoader.loadResizedImage(imageBg,backgroundurl,5,5);
        }else {
            Log.i(TAG, "dealExtras: " + getPackageName());
            // fallback background from a bundled drawable resource
            Uri uri = Uri.parse("res://" + getPackageName() + "/2131165269");
            imageBg.setImageURI(uri);
        }

        if (isAction) {
            VideoDetailsFragmentActivity.playWithSetIndex(this, videoInfo, 0, isPlay, null);
        }

        endFunc("dealExtras");
    }


    /**
     * No action when focus reaches the left edge.
     */
    @Override
    public void doAfterFocusReachedMostLeft(Fragment who) {

    }


    /**
     * No action when focus reaches the top edge.
     */
    @Override
    public void doAfterFocusReachedMostTop(Fragment who) {
    }

    /**
     * Returns false and does nothing when no child of the episode row holds focus. Otherwise it
     * moves focus to the label child at index mLastLabelPos and returns true, even when the label
     * row has no children.
     */
    private boolean requestCorrectJmpLabelFocus() {
        if (hrvEpisode.getFocusedChild() == null) {
            return false;
        }

        //跳集标志
        if (hrvJmpLabels.getChildCount() > 0) {
            hrvJmpLabels.getChildAt(mLastLabelPos).requestFocus();
        }

        return true;
    }

    /**
     * Posted to the scroll view's queue, so the scroll runs after pending layout instead of inside
     * the caller.
     */
    public void scrollToTop() {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    /**
     * Posted the same way as scrollToTop, scrolling to the bottom instead.
     */
    public void scrollToBottom() {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }
}
