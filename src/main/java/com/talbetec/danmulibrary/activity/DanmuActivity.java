/*
 * Shows a danmaku view together with a loading dialog, a tips dialog and an exit dialog, and ties
 * the view to the activity lifecycle. Helper classes such as DanmuHandler, DialogListener and
 * DanmakuListener reach private state through the static methods: the view, the exit dialog, the
 * exit flag, and a delayed message 998 posted to the handler. Back presses open the exit dialog
 * until the exit flag is set. Pause and resume reach the view only after it is prepared, and
 * onDestroy releases it.
 */
package com.talbetec.danmulibrary.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zendarel.migutv.R;

import unnamed.CloseDialog;
import unnamed.DanmakuBase;
import unnamed.DanmuContext;
import unnamed.DanmakuListener;
import unnamed.DanmakuView;
import unnamed.DanmuCallback;
import unnamed.DanmuHandler;
import unnamed.DialogListener;
import unnamed.TipsDialog;

public class DanmuActivity extends Activity {

    private MaterialDialog loadingDialog;
    private TipsDialog tipsDialog;
    private CloseDialog exitDialog;

    private String [] eventDates = {
            "2019-01-09 18:00:00",
            "2019-01-08 16:10:00",
            "2019-01-08 16:30:00",
            "2019-01-08 17:00:00",
            "2019-01-09 11:30:00",
            "2019-02-06 20:00:00",
            "2019-02-07 00:00:00",
            "2019-02-07 12:00:00",
            "2019-02-07 20:00:00"
    };
    private int syncIntervalMillis = 600 * 1000; //10分钟
    private long pauseTime = 0;
    private long resumeTime = 0;
    /**
     * Stays false until setExitAllowed runs, and while it is false the back key can't close the
     * activity.
     */
    private boolean canExit = false;

    private DanmakuView mDanmakuView;
    private DanmuContext mContext;


    private Handler handler = new DanmuHandler(this);

    private CloseDialog.OnCloseConfirmListener confirmListener = new DialogListener(this);


    private DanmakuBase.Listener danmakuListener = new DanmakuListener(this);

    public static DanmakuView getDanmakuView(DanmuActivity activity) {
        return activity.mDanmakuView;
    }

    public static boolean setExitAllowed(DanmuActivity activity, boolean allowed) {
        return activity.canExit = true;
    }

    public static CloseDialog getExitDialog(DanmuActivity activity) {
        return activity.exitDialog;
    }

    /**
     * The message carries what 998 on this activity's handler. The delay is in milliseconds, as
     * sendMessageDelayed expects.
     */
    public static void scheduleUpdate(DanmuActivity activity, long delay){
        Message msg = activity.handler.obtainMessage(998);
        activity.handler.sendMessageDelayed(msg, delay);
    }

    public static long getStartTime(DanmuActivity activity) {
        return 0L;
    }

    @Override
    public void onBackPressed() {
        if(!canExit) {
            // With no exit dialog, pressing back while exit is not allowed does nothing at all.
            if(exitDialog != null)
                exitDialog.show();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_danmu);

        // With progress(true, 0) the dialog shows an indeterminate spinner, so the maximum of 0 is
        // not used.
        loadingDialog = new MaterialDialog.Builder(this).progress(true,0).build();
        tipsDialog = new TipsDialog(this, R.style.Dialog);
        exitDialog = new CloseDialog(this, R.style.Dialog);
        // Confirming in the exit dialog is routed to the DialogListener bound to this activity.
        exitDialog.closeListener = this.confirmListener;

        mDanmakuView = (DanmakuView) findViewById(R.id.sv_danmaku);

        mContext = DanmuContext.create();
        // If the layout has no view with this id, setup is skipped and every lifecycle method
        // below leaves the view alone.
        if(mDanmakuView != null){
            mDanmakuView.setCallback(new DanmuCallback(this));
            // onPause and onResume only act once isPrepared reports true.
            mDanmakuView.enableDrawingCache(true);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mDanmakuView != null)
        {
            mDanmakuView.release();
            // Setting the field to null makes later getDanmakuView calls return null instead of
            // the released view.
            mDanmakuView = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mDanmakuView != null && mDanmakuView.isPrepared())
        {
            mDanmakuView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The isPaused check keeps resume from being called on a view that is already running.
        if(mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused())
        {
            mDanmakuView.resume();
        }
    }
}
