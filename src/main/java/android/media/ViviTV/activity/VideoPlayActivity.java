/*
 * Acts as a launcher in front of VodPlayer: onCreate builds a "VODEXTRA" bundle of media, play
 * record and skipAd, starts the player for a result, and finishes as soon as that result comes
 * back. While MainApp.debugEnabled is still false, it first sets that flag and looks up a stored
 * record for the media in RecordManager; if one exists, the player is resumed from it with ads
 * skipped. Otherwise the extras from the incoming intent are passed on unchanged. Lifecycle
 * callbacks only log, and onResume/onPause open and close a MobclickAgent page session named by
 * pageName.
 */
package android.media.ViviTV.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.VideoDetailInfo;
import android.media.ViviTV.model.VodRecode;
import android.media.ViviTV.player.VodPlayer;
import android.os.Bundle;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import unnamed.ChannelMap;
import unnamed.RecordManager;

public class VideoPlayActivity extends Activity {

    private VideoDetailInfo media;
    private VodRecode playInfo;
    private boolean skipAd;

    private boolean created = false;
    private String pageName = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("VideoPlayActivity", "VideoPlayActivity onActivityResult >>>>");
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApp.applyLanguage(this);

        // Shortened class name, used as the page name in both MobclickAgent calls so that the
        // start and end events match.
        pageName = ChannelMap.getLastSegment(getClass().getName());

        // A second onCreate on the same instance finishes it instead of starting another player.
        if (created) {
            finish();
            return;
        } else {
            created = true;
        }

        // The flag is set before the lookup, so the record check below runs at most once while the
        // flag stays true.
        if (!MainApp.debugEnabled) {
            MainApp.debugEnabled = true;
            RecordManager db = RecordManager.getInstance(this);
            media = (VideoDetailInfo) getIntent().getBundleExtra("VODEXTRA").get("media");
            if (media != null)
                playInfo = db.findRecord(media.id, 3);

            if (playInfo != null) {
                long now = System.currentTimeMillis();
                long s = MainApp.startTime;
                // Logs the whole seconds since playInfo.crashTime, e.g. 90500 ms elapsed gives 90.
                Log.d("VideoPlayActivity", "RestartFromCrash2 , dur: "+(System.currentTimeMillis() - playInfo.crashTime)/1000 +", crash: " + playInfo.crashTime);
                Intent data = new Intent(this, VodPlayer.class);
                Bundle extras = new Bundle();
                extras.putSerializable("media", media);
                extras.putSerializable("playinfo", playInfo);
                extras.putBoolean("skipAd", true); // don't show any ads again.
                Log.i("info", playInfo.toString());
                data.putExtra("VODEXTRA", extras);
                // Returns straight away so the normal launch below doesn't start a second player.
                startActivityForResult(data, 0);
                return;
            }
        }

        // Normal path: copies the three values from the incoming "VODEXTRA" bundle into a new one
        // with the same keys.
        Bundle d = getIntent().getBundleExtra("VODEXTRA");
        playInfo = (VodRecode) d.get("playinfo");
        media = (VideoDetailInfo) d.get("media");
        // Bundle.getBoolean gives false when the key is absent, so ads are shown unless the caller
        // asked otherwise.
        skipAd = d.getBoolean("skipAd");

        Intent data = new Intent(this, VodPlayer.class);
        Bundle extras = new Bundle();
        extras.putSerializable("media", media);
        extras.putSerializable("playinfo", playInfo);
        extras.putBoolean("skipAd", skipAd);
        Log.i("info", playInfo.toString());
        data.putExtra("VODEXTRA", extras);
        startActivityForResult(data, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("VideoPlayActivity", "VideoPlayActivity onResume");
        // Closes the page session opened in onResume under the same pageName.
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Log.i("VideoPlayActivity",
                "VideoPlayActivity onRestoreInstanceState called. ");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("VideoPlayActivity", "VideoPlayActivity onResume");
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.i("VideoPlayActivity", "VideoPlayActivity onSaveInstanceState called. ");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i("VideoPlayActivity", "VideoPlayActivity  onStart>>>>");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i("VideoPlayActivity", "VideoPlayActivity onStop called.");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        String focus = hasFocus ? " true " : "false";
        Log.i("VideoPlayActivity", "VideoPlayActivity onWindowFocusChanged called." + focus);
    }
}
