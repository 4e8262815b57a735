/*
 * Shows a sports home screen: under a loading dialog it starts background audio and a bundled
 * video, fetches background image URLs into static ImageResources fields, and after two seconds
 * slides five menu images in from the right. Each first-row menu image, when focused, reveals its
 * matching second-row image, which holds a looping APNG set up in initAnim. Clicking a first-row
 * image opens that section's screen. initView uses the bound fields, so they must be set before it
 * runs, and startBottomAnim needs menus, which initView fills.
 */
package com.zendarel.migutv.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.ViviTV.activity.GooglePlayPayActivityV2;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zendarel.migutv.R;
import com.zendarel.migutv.model.NBABgImageBean;

import java.util.ArrayList;

import unnamed.ApngDrawable;
import unnamed.ApngSource;
import unnamed.HttpClient;
import unnamed.HttpResult;
import unnamed.ImageResources;

public class NBAHomeActivity extends AbstractBaseFragmentActivity {
    @BindView(R.id.iv_schedule)
    ImageView ivSchedule;
    @BindView(R.id.iv_highlights)
    ImageView ivHL;
    @BindView(R.id.iv_team)
    ImageView ivTeam;
    @BindView(R.id.iv_rank)
    ImageView ivRank;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.iv_schedule2)
    ImageView ivSchedule2;
    @BindView(R.id.iv_highlights2)
    ImageView ivHL2;
    @BindView(R.id.iv_team2)
    ImageView ivTeam2;
    @BindView(R.id.iv_rank2)
    ImageView ivRank2;
    @BindView(R.id.iv_vip2)
    ImageView ivVip2;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_bg)
    SimpleDraweeView ivBg;
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.iv_black)
    ImageView ivBlack;
    /**
     * Not annotated, so NBAHomeActivity_ViewBinding never sets or clears it; initView looks it up
     * by hand.
     */
    LottieAnimationView lottieView;

    private MediaPlayer mMediaPlayer;
    /**
     * Holds the five first-row images in on-screen order; startBottomAnim uses each index to set
     * that image's slide-in delay.
     */
    private ImageView menus[];
    /**
     * One APNG per second-row image, each built from a named asset in initAnim.
     */
    private ApngDrawable apngDrawable1, apngDrawable2, apngDrawable3, apngDrawable4, apngDrawable5;

    /**
     * Builds each drawable from an asset name and attaches it to the second-row image of the same
     * section, so it is on screen whenever the focus listener makes that image visible.
     */
    private void initAnim() {
        ApngSource apngSource1 = new ApngSource(this, "ic_nba_home_schedule_apng.png");
        apngDrawable1 = new ApngDrawable(apngSource1);
        apngDrawable1.setLoopCount(-1);
        ApngSource apngSource2 = new ApngSource(this, "ic_nba_home_hl_apng.png");
        apngDrawable2 = new ApngDrawable(apngSource2);
        apngDrawable2.setLoopCount(-1);
        ApngSource apngSource3 = new ApngSource(this, "ic_nba_home_team_apng.png");
        apngDrawable3 = new ApngDrawable(apngSource3);
        apngDrawable3.setLoopCount(-1);
        ApngSource apngSource4 = new ApngSource(this, "ic_nba_home_rank_apng.png");
        apngDrawable4 = new ApngDrawable(apngSource4);
        apngDrawable4.setLoopCount(-1);
        ApngSource apngSource5 = new ApngSource(this, "ic_nba_home_vip_apng.png");
        apngDrawable5 = new ApngDrawable(apngSource5);
        apngDrawable5.setLoopCount(-1);
        ivSchedule2.setImageDrawable(apngDrawable1);
        ivHL2.setImageDrawable(apngDrawable2);
        ivTeam2.setImageDrawable(apngDrawable3);
        ivRank2.setImageDrawable(apngDrawable4);
        ivVip2.setImageDrawable(apngDrawable5);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nba_home;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view, Bundle mSavedInstanceState) {
        // The dialog stays up until the video reports prepared, when the listener set further down
        // dismisses it.
        dialog.setAnimationAsset("nba_loading1.json");
        dialog.show();

        lottieView = (LottieAnimationView) findViewById(R.id.lottieAnimationView);
        // Hides the view only when the fraction reaches exactly 1.0, so a run stopped before its
        // end leaves it visible.
        lottieView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation.getAnimatedFraction() == 1.0f) {
                    lottieView.setVisibility(View.GONE);
                }
            }
        });
        // All ten images share one listener, but it has cases only for the five first-row ids, so
        // focus changes on the second-row images do nothing.
        ivSchedule.setOnFocusChangeListener(mOnFocusChangeListener);
        ivHL.setOnFocusChangeListener(mOnFocusChangeListener);
        ivTeam.setOnFocusChangeListener(mOnFocusChangeListener);
        ivRank.setOnFocusChangeListener(mOnFocusChangeListener);
        ivVip.setOnFocusChangeListener(mOnFocusChangeListener);
        ivSchedule2.setOnFocusChangeListener(mOnFocusChangeListener);
        ivHL2.setOnFocusChangeListener(mOnFocusChangeListener);
        ivTeam2.setOnFocusChangeListener(mOnFocusChangeListener);
        ivRank2.setOnFocusChangeListener(mOnFocusChangeListener);
        ivVip2.setOnFocusChangeListener(mOnFocusChangeListener);

        // The first row starts hidden; startBottomAnim shows each image as its own slide begins.
        menus = new ImageView[]{ivSchedule, ivHL, ivTeam, ivRank, ivVip};
        for (ImageView iv : menus) {
            iv.setVisibility(View.GONE);
        }

        // Reset comes before loadNBABgUrl, whose result later overwrites three of its static
        // fields.
        ImageResources.reset();
        loadNBABgUrl();
        initAnim();

        // MediaPlayer.create returns an already prepared player, so start can follow at once;
        // onStop only pauses it and nothing in this class resumes it.
        mMediaPlayer = MediaPlayer.create(this, R.raw.nba_home_audio);
        mMediaPlayer.start();

        // Points at a raw resource in this package by id. The same string is passed as a path and
        // then as a Uri.
        String uri = "android.resource://" + getPackageName() + "/" + R.raw.nba_home_video;
        videoView.setVideoPath(uri);
        videoView.setVideoURI(Uri.parse(uri));
        videoView.start();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                dialog.dismiss();
            }
        });
        // The Handler posts to the thread running initView, and the menu slide-in starts after
        // 2000 ms whether or not the video is ready yet.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startBottomAnim();
            }
        }, 2000);
    }

    /**
     * Performs the GET in doInBackground off the main thread and parses in onPostExecute on the
     * main thread. Only a non-null, successful result with a non-empty body is parsed; on
     * malformed JSON the exception is printed and the three static fields keep whatever they held.
     * Nothing in this class reads those fields, so the screen itself does not change here.
     */
    public void loadNBABgUrl() {
        new AsyncTask<String, Void, HttpResult>() {
            @Override
            protected void onPreExecute() {

            }

            @Override
            protected HttpResult doInBackground(String... params) {
                return HttpClient.getWithParams("http://api.example/getAreaBack", new ArrayList<>());
            }

            @Override
            protected void onPostExecute(HttpResult result) {
                if (result != null && result.isSuccessful() && !TextUtils.isEmpty(result.getBodyUtf8())) {
                    try {
                        NBABgImageBean bgImageBean = new Gson().fromJson(result.getBodyUtf8(), NBABgImageBean.class);
                        ImageResources.areaIndexImg = bgImageBean.areaIndexImg;
                        ImageResources.teamBackImg = bgImageBean.teamBackImg;
                        ImageResources.raceBackImg = bgImageBean.raceBackImg;
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.execute();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Leaving the screen pauses the audio and swaps the video for the still left, right and black
     * images; onStart does not undo this, so on return the stills remain and the video stays gone.
     */
    @Override
    public void onStop() {
        super.onStop();
        mMediaPlayer.pause();
        ivLeft.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivBlack.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.GONE);
    }

    /**
     * Maps each of the five ids to a target activity; extra_viewType with value 1 is added only
     * for the pay screen. NBAHomeActivity_ViewBinding attaches this as the click handler.
     */
    @OnClick({R.id.iv_schedule, R.id.iv_highlights, R.id.iv_team, R.id.iv_rank, R.id.iv_vip})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_schedule:
                intent.setClass(this, NBAScheduleDayActivity.class);
                break;
            case R.id.iv_highlights:
                intent.setClass(this, NBAHighLightsActivity.class);
                break;
            case R.id.iv_team:
                intent.setClass(this, NBATeamListActivity.class);
                break;
            case R.id.iv_rank:
                intent.setClass(this, NBATeamRankActivity.class);
                break;
            case R.id.iv_vip:
                intent.setClass(this, GooglePlayPayActivityV2.class);
                intent.putExtra("extra_viewType", 1);
                break;
        }
        startActivity(intent);
    }

    /**
     * Slides each first-row image from 1920 px right of its place back to 0 over 500 ms, staggered
     * 100 ms per index: the fifth image (i = 4) starts at 400 ms and lands at 900 ms. When ivVip,
     * the last one, finishes, focus moves to ivSchedule so the remote starts on the first entry.
     */
    public void startBottomAnim() {
        for (int i = 0; i < menus.length; i++) {
            final ImageView view = menus[i];
            ObjectAnimator oa = ObjectAnimator.ofFloat(view, "translationX", 1920f, 0f);
            oa.setDuration(500);
            int delay = i * 100;
            // Index 0 would get delay 0, and a zero-delay start reports onAnimationStart inside
            // start(), before the listener below is added; the 1 ms floor lets that image's start
            // callback arrive after the listener is attached, so it becomes visible too.
            if (delay <= 0) {
                delay = 1;
            }
            oa.setStartDelay(delay);
            oa.start();
            oa.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation, boolean isReverse) {
                    // Showing the view only as its own delayed slide begins keeps it from
                    // appearing at its final spot before moving.
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation, boolean isReverse) {
                    if (view == ivVip) {
                        ivSchedule.requestFocus();
                    }
                }
            });
        }
    }


    /**
     * Shows a section's second-row image while its first-row image has focus and hides it again
     * when focus leaves.
     */
    View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            switch (view.getId()) {
                case R.id.iv_schedule:
                    if (hasFocus) {
                        ivSchedule2.setVisibility(View.VISIBLE);
                    } else {
                        ivSchedule2.setVisibility(View.GONE);
                    }
                    break;
                case R.id.iv_highlights:
                    if (hasFocus) {
                        ivHL2.setVisibility(View.VISIBLE);
                    } else {
                        ivHL2.setVisibility(View.GONE);
                    }
                    break;
                case R.id.iv_team:
                    if (hasFocus) {
                        ivTeam2.setVisibility(View.VISIBLE);
                    } else {
                        ivTeam2.setVisibility(View.GONE);
                    }
                    break;
                case R.id.iv_rank:
                    if (hasFocus) {
                        ivRank2.setVisibility(View.VISIBLE);
                    } else {
                        ivRank2.setVisibility(View.GONE);
                    }
                    break;
                case R.id.iv_vip:
                    if (hasFocus) {
                        ivVip2.setVisibility(View.VISIBLE);
                    } else {
                        ivVip2.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    /**
     * Slides a view in from 960 px left of its place over 500 ms.
     */
    public void startLeftAnim(View view) {
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "translationX", -960f, 0f);
        oa.setDuration(500);
        oa.start();
    }

    /**
     * Slides a view in from 1920 px right over 1200 ms, then runs startBottomAnim, which needs
     * menus already filled by initView.
     */
    public void startRightAnim(View view) {
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "translationX", 1920f, 0f);
        oa.setDuration(1200);
        oa.start();
        oa.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                startBottomAnim();
            }
        });
    }
}
