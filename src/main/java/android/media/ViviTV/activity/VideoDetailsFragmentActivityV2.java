/*
 * Shows the newer detail layout: a background image, an introduction fragment and a recommend
 * fragment inside a ScrollView. onCreate finds the views first. dealExtras then reads the VODEXTRA
 * bundle, sets the background and may start playback at once. initFragments adds the two fragments
 * only when a VideoDetailInfo was found. The activity is registered on the default EventBus from
 * onCreate to onDestroy, and one event type plays the Lottie animation.
 */
package android.media.ViviTV.activity;

import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.CustomEvent;
import android.media.ViviTV.model.VideoDetailInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.FocusNavigator;
import unnamed.IabHelper;
import unnamed.ImageLoader;
import unnamed.LottieFadeListener;
import unnamed.ScrollToBottomTask;
import unnamed.ScrollToTopTask;
import unnamed.VideoIntroductionFragmentV2;
import unnamed.VideoRecommendBaseFragment;

public class VideoDetailsFragmentActivityV2 extends BaseActivity implements FocusNavigator {

    private FrameLayout flVideoIntro;
    private FrameLayout flRecommend;

    public VideoRecommendBaseFragment fragmentRecommend;
    private VideoDetailInfo info;

    public ScrollView scrollView;
    public LottieAnimationView lottieView;
    private SimpleDraweeView imageBg;
    private TextView tvLblRecommend;
    private View vTransparent;
    private IabHelper mHelper;
    private LinearLayout llBg;

    protected MaterialDialog dialog;


    private void dealExtras() {
        startFunc("dealExtras");

        Bundle data = getIntent().getBundleExtra("VODEXTRA");

        if (data == null) {
            return;
        }

        Serializable serializable = data.getSerializable("media");
        // A missing media entry, or one that is not a VideoDetailInfo, leaves info null; playback
        // then does not start and no fragments are added.
        info = serializable instanceof VideoDetailInfo ? (VideoDetailInfo) serializable : null;
        final boolean isBackDetail = data.getBoolean("IsBackDetail");
        String backUrl = data.getString("background");
        // isDirectPlay is read as the episode index used when IsBackDetail is set; a missing key
        // gives 0.
        int serIndex = data.getInt("isDirectPlay");
        Log.i(TAG, "dealExtras: isBackDetail " + isBackDetail + " - " + serIndex);

        if (!TextUtils.isEmpty(backUrl)) {
            ImageLoader.loadResizedImage(imageBg, backUrl, 5, 5);
            vTransparent.setVisibility(View.VISIBLE);
        } else {
            Log.i(TAG, "dealExtras: " + getPackageName());
            Uri uri = Uri.parse("res://" + getPackageName() + "/2131165269");
            imageBg.setImageURI(uri);
            vTransparent.setVisibility(View.GONE);
        }

        // Returning to the detail starts playback right away on source 0 at episode serIndex, from
        // position 0.
        if (isBackDetail) {
            VideoDetailsFragmentActivity.playWithSetIndex(this, info, 0, serIndex, null);
        }

        endFunc("dealExtras");
    }

    private void initFragments() {
        startFunc("initFms");
        // Both fragments get the same bundle, but only the recommend fragment is given this
        // activity as FocusNavigator.
        if (info != null) {
            Bundle data = new Bundle();
            data.putSerializable("videoInfo", info);

            fragmentRecommend = new VideoRecommendBaseFragment();
            fragmentRecommend.setFocusNavigator(this);
            fragmentRecommend.setArguments(data);

            fragmentIntro = new VideoIntroductionFragmentV2();
            fragmentIntro.setArguments(data);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_video_intro, fragmentIntro);
            transaction.add(R.id.fl_recommend, fragmentRecommend);

            transaction.commit();
        }
        endFunc("initFms");
    }

    private VideoIntroductionFragmentV2 fragmentIntro;

    @Override
    protected String getPageName() {
        return "VideoDetails";
    }

    /**
     * Any event that is not a CustomEvent is ignored, as is any CustomEvent type other than
     * 100006.
     */
    @Subscribe
    public void handleEvent(Object event) {
        if (!(event instanceof CustomEvent)) {
            return;
        }

        int evType = ((CustomEvent) event).getType();

        switch (evType) {
            case 100006:
                lottieView.setVisibility(View.VISIBLE);
                lottieView.playAnimation();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startFunc("onCreate");
        // Registration here is matched by unregister in onDestroy.
        EventBus.getDefault().register(this);
        MainApp.doNothing();
        setContentView(R.layout.activity_video_details_fragment_v2);

        imageBg = (SimpleDraweeView) findViewById(R.id.image_bg);
        vTransparent = findViewById(R.id.view_tran);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        flVideoIntro = (FrameLayout) findViewById(R.id.fl_video_intro);
        flRecommend = (FrameLayout) findViewById(R.id.fl_recommend);
        tvLblRecommend = (TextView) findViewById(R.id.tv_lbl_recommend);
        tvLblRecommend.setVisibility(View.VISIBLE);
        dialog = new MaterialDialog.Builder(this).progress(true, 0).build();
        lottieView = (LottieAnimationView) findViewById(R.id.lottieAnimationView);
        lottieView.addAnimatorUpdateListener(new LottieFadeListener(this));
        // dealExtras needs imageBg and vTransparent found above, and initFragments needs the info
        // that dealExtras reads, so this order must hold.
        dealExtras();
        initFragments();
        endFunc("onCreate");

    }

    public void scrollToBottom() {
        // Posted to the scroll view, so the scroll runs later on the UI thread rather than inside
        // this call.
        scrollView.post(new ScrollToBottomTask(this));
    }

    public void scrollToTop() {
        scrollView.post(new ScrollToTopTask(this));
    }

    @Override
    public void onActivityResult(int resultCode, int requestCode, Intent idata) {
        Log.d(TAG, "onActivityResult(" + resultCode + "," + requestCode + "," + idata);

        if(mHelper == null) {
            return;
        }

        // Pass on the activity result to the helper for handling
        if (!mHelper.handleActivityResult(resultCode, requestCode, idata)) {
            super.onActivityResult(resultCode, requestCode, idata);
        } else {
            Log.d(TAG, "onActivityResult handled by IABUtil.");
        }
    }

    @Override
    public void doAfterFocusReachedMostTop(Fragment fragment) {
        // Focus leaving the top of the recommend list resets the introduction fragment; both
        // fragments exist only when info was found.
        if (fragment instanceof VideoRecommendBaseFragment) {
            fragmentIntro.onReset();
        }
    }

    @Override
    public void doAfterFocusReachedMostLeft(Fragment fragment) {

    }


    public IabHelper getIabHelper() {
        return mHelper;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mHelper != null) try {
            mHelper.dispose();
        } catch (IabHelper.IabException ex) {
            ex.printStackTrace();
        }
        // Cleared after dispose, so getIabHelper returns null and a later onActivityResult returns
        // early.
        mHelper = null;
    }

}
