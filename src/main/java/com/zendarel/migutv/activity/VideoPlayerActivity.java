/*
 * Plays a single video URL full screen. onCreate hides the navigation bar, reads the videoUrl
 * extra, and puts a full-screen VodPlayFragment in the main frame. If the URL is non-empty, it
 * asks the fragment to play it 600 ms later through the main-thread handler; the fragment
 * transaction commit itself is asynchronous. Previous and next requests from the fragment are
 * ignored.
 */
package com.zendarel.migutv.activity;

import android.app.FragmentTransaction;
import android.media.ViviTV.activity.BaseActivity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.zendarel.migutv.R;

import unnamed.VodPlayFragment;

public class VideoPlayerActivity extends BaseActivity implements VodPlayFragment.PlayControlListener {

    public static final String EXTRA_VIDEO_URL = "videoUrl";
    private FrameLayout flMain;
    private VodPlayFragment vodFragment;
    private Handler mHandler = new Handler();
    public static final String TAG = "VideoPlayerActivity";
    /**
     * Stays empty when the intent has no extras or no URL; an empty URL means nothing is played.
     */
    String videoUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_vod_player_new);

        flMain = (FrameLayout) findViewById(R.id.fl_main_layout_activity_vod_player_new);
        flMain.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        dealExtras();
        initVodPlayFragment();

        if (!TextUtils.isEmpty(videoUrl)) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playVideo(videoUrl);
                }
            }, 600);
        }
    }

    private void dealExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }

        // A missing key yields the empty-string default.
        videoUrl = extras.getString(EXTRA_VIDEO_URL, "");
        Log.i(TAG, "dealExtras: videoUrl - " + videoUrl);
    }

    private void initVodPlayFragment() {
        vodFragment = new VodPlayFragment();
        // The fragment is configured for full screen and reports back to this activity before
        // being added.
        vodFragment.fullScreen = true;
        vodFragment.playControlListener = this;

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_main_layout_activity_vod_player_new, vodFragment);
        transaction.commit();
    }

    @Override
    public void handleVodPlayFragmentPlayPrevious() {

    }

    @Override
    public void handleVodPlayFragmentPlayNext() {

    }

    /**
     * Relies on vodFragment having been created in initVodPlayFragment.
     */
    public void playVideo(String videoUrl) {
        vodFragment.playUrl(videoUrl);
    }
}
