/*
 * Hands the danmaku screen to a DanmuController. The controller is built on the layout's view and
 * schedules its tasks in onCreate, and then receives each pause, resume and destroy. The back key
 * opens the controller's close dialog until its ready flag is true.
 */
package com.talbetec.danmulibrary.activity;

import android.app.Activity;
import android.os.Bundle;

import com.zendarel.migutv.R;

import unnamed.DanmakuView;
import unnamed.DanmuController;

public class DanmuActivityV2 extends Activity {

    private DanmuController presenter;

    @Override
    public void onBackPressed() {
        // The presenter is only set in onCreate, so this check relies on onCreate having run
        // first.
        if(!presenter.ready) {
            presenter.showCloseDialog();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_danmu);

        DanmakuView danmakuView = (DanmakuView) findViewById(R.id.sv_danmaku);
        presenter = new DanmuController(danmakuView, this);
        presenter.scheduleDanmuTasks();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.releaseDanmu();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resumeDanmu();
    }
}
