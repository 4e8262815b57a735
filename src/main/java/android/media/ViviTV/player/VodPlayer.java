package android.media.ViviTV.player;

import android.app.FragmentTransaction;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.BaseActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.zendarel.migutv.R;

import unnamed.VodPlayFragment;

/**
 * Player activity for VOD content.
 *
 */
public class VodPlayer extends BaseActivity implements
        VodPlayFragment.SubtitleSettingListener {

    private FrameLayout mainLayout;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // 统计功能开始，与 endFunc 成对使用
        startFunc("VodPlay");
        setContentView(R.layout.layout_activity_vod_player_new);
        mainLayout = (FrameLayout) findViewById(R.id.fl_main_layout_activity_vod_player_new);
        //隐藏虚拟按键
        mainLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);//for an immersive UI

        // After recreation the framework restores the fragment, so a new one is created only when
        // none is present.
        VodPlayFragment v = (VodPlayFragment) getFragmentManager()
                .findFragmentById(R.id.fl_main_layout_activity_vod_player_new);
        boolean isNewFragment = v == null;
        if (isNewFragment) {
            v = new VodPlayFragment();
        }
        v.playNextEnabled = MainApp.isAutoPlayNextEpisode();//是否自动播放下一集
        // The activity registers itself as the listener, and both callbacks below currently ignore
        // the values they receive.
        v.subtitleSettingListener = this;//获得字幕设置

        // The fragment goes into the same FrameLayout the activity just inflated, so that layout
        // must exist before this transaction commits.
        if (isNewFragment) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.add(R.id.fl_main_layout_activity_vod_player_new, v);
            ft.commit();
        }
        endFunc("VodPlay");
    }

    @Override
    public String getPageName() {
        return "VideoPlaying";
    }

    /**
     * Returning true makes one back press insufficient to leave playback.
     */
    @Override
    public boolean finishWhenBackTwice() {
        return true;
    }

    @Override
    public final void selectItem(int size) {
        // do nothing now.
    }

    @Override
    public final void setFullScreen(boolean show) {
        // do nothing now.
    }
}
