/*
 * Shows the wide-poster detail screen, with an introduction fragment and a recommend fragment in
 * two frames. startWidePoster sends the fetch through VideoDetailsFragmentActivity.startWithClass
 * and names this class as the target. onCreate accepts only a VODEXTRA bundle with isGenericMethod
 * set to true, and adds the fragments only when that bundle holds a VideoDetailInfo. Otherwise the
 * activity finishes.
 */
package android.media.ViviTV.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.VideoDetailInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.zendarel.migutv.R;

import java.io.Serializable;

import unnamed.FocusNavigator;
import unnamed.VideoIntroFragment;
import unnamed.WidePosterRecommendFragment;

/**
 * 海报图为横矩形的版本;
 */
public class VideoDetailsFragmentActivityWidePoster extends BaseActivity implements FocusNavigator {

    private FrameLayout flVideoIntro;
    private FrameLayout flRecommend;

    private VideoIntroFragment introFragment;
    private WidePosterRecommendFragment recommendFragment;
    private VideoDetailInfo videoInfo;
    private static final String TAG = "VideoDetailsFragmentActivityWidePoster";

    /**
     *  启动Activity入口;
     * @param context
     * @param videoId
     */
    public static void startWidePoster(Activity context, long videoId) {
        // All flags are false and the strings empty; only the target class differs from a plain
        // start.
        VideoDetailsFragmentActivity.startWithClass(context, videoId, false, false, false, "", "", VideoDetailsFragmentActivityWidePoster.class);
    }

    @Override
    protected String getPageName() {
        return "VideoDetailsWidePoster";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApp.logFunc(TAG, "onCreate");
        MainApp.doNothing();
        setContentView(R.layout.activity_video_details_fragment_wide_poster);
        flVideoIntro = (FrameLayout) this.findViewById(R.id.fl_video_intro);
        flRecommend = (FrameLayout) this.findViewById(R.id.fl_recommend);

        MainApp.logFunc(TAG, "dealExtra");
        //* Deal the caller's intent;
        Intent intent = this.getIntent();
        Bundle data = intent.getBundleExtra("VODEXTRA");

        // finish() does not end onCreate; videoInfo stays null, so no fragments are added below.
        if (data == null) {
            MainApp.logEnd(TAG, "dealExtra-no-bndl");
            finish();
        } else {
            boolean calledFromGenericMethod = data.getBoolean("isGenericMethod");

            // A launch whose bundle lacks a true isGenericMethod is refused with a toast and
            // closed.
            if (calledFromGenericMethod) {
                Serializable serializable = data.getSerializable("media");
                videoInfo = serializable instanceof VideoDetailInfo ? (VideoDetailInfo) serializable : null;

                MainApp.logEnd(TAG, "dealExtra");
            } else {
                MainApp.logEnd(TAG, "dealExtra-not-gen");
                Toast.makeText(this, "Must Start With Method 'VideoDetailsFragmentActivity.startWithArgs'", Toast.LENGTH_LONG).show();
                this.finish();
            }
        }

        MainApp.logFunc(TAG, "initFrag");

        // Fragments are added only for a valid info, so introFragment is set whenever the
        // recommend fragment can report focus.
        if (videoInfo != null) {
            Bundle data2 = new Bundle();
            data2.putSerializable("videoInfo", videoInfo);
            introFragment = new VideoIntroFragment();
            introFragment.setArguments(data2);

            recommendFragment = new WidePosterRecommendFragment();
            recommendFragment.setFocusNavigator(this);
            recommendFragment.setArguments(data2);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_video_intro, introFragment);
            transaction.add(R.id.fl_recommend, recommendFragment);

            transaction.commit();

            MainApp.logEnd(TAG, "initFrag");
        }

        MainApp.logEnd(TAG, "onCreate");

    }

    @Override
    public void doAfterFocusReachedMostLeft(Fragment fragment) {

    }

    @Override
    public void doAfterFocusReachedMostTop(Fragment fragment) {
        // Focus reaching the top of the recommend fragment resets the introduction fragment.
        if (fragment instanceof WidePosterRecommendFragment) {
            introFragment.onReset();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
