/*
 * Bottom bar of the live player that shows the channel number and name, the current and next
 * programme with a progress bar, and a download speed. show makes it visible, starts a programme
 * load through refresh and posts three runnables on one Handler, due after 1 s, 5 s and 60 s; hide
 * removes all three. The runnables and the load supplier and callback are separate classes built
 * with this bar, so the static accessors hand them its views, handler, state and speed counters.
 * setChannel has to run before a load so that the EPG id is set.
 */
package android.media.ViviTV.player;

import android.content.Context;
import android.media.ViviTV.model.LiveChannelInfo;
import android.net.TrafficStats;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zendarel.migutv.R;

import unnamed.BackgroundTask;
import unnamed.ControlHideTask;
import unnamed.ControlRefreshTask;
import unnamed.NetSpeedUpdater;
import unnamed.ProgramDataSupplier;
import unnamed.ProgramResultCallback;

/**
 * The live player's channel bar: number and name of the channel, the programme now and next
 * (gettvepg.aspx) with its progress, and the download speed. It hides itself a few seconds after
 * showing, once playback runs (state 1).
 */
public class LiveControl extends FrameLayout {
    /**
     * Created without a Looper argument, so it binds to the thread that builds the view, and all
     * three runnables run there.
     */
    private final Handler handler = new Handler();
    private final Runnable hideTask = new ControlHideTask(this);
    private final Runnable refreshTask = new ControlRefreshTask(this);
    private final Runnable speedUpdater = new NetSpeedUpdater(this);
    private final TextView numberView;
    private final TextView nameView;
    private final TextView currentProgramView;
    private final TextView nextProgramView;
    private final ProgressBar progressBar;
    private final TextView speedView;
    /**
     * Taken from the channel in setChannel and null until then.
     */
    private String epgId;
    /**
     * Read by the player's dismissControls, which hides the bar only when this is 1.
     */
    private int controlState;
    /**
     * Gate for refresh: a programme load starts only while this is true, and show and hide set it.
     */
    private boolean showing;
    /**
     * Received-bytes total and wall time saved at show, the starting point for the speed runnable;
     * it reads and replaces them through the static accessors.
     */
    private long lastRxBytes;
    private long lastSpeedTime;

    public LiveControl(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_live_control, this, true);
        numberView = (TextView) findViewById(R.id.tv_channel_num_live_control);
        nameView = (TextView) findViewById(R.id.tv_channel_name_live_control);
        currentProgramView = (TextView) findViewById(R.id.tv_current_program_live_control);
        nextProgramView = (TextView) findViewById(R.id.tv_next_program_live_control);
        progressBar = (ProgressBar) findViewById(R.id.pb_program_live_control);
        speedView = (TextView) findViewById(R.id.tv_speed_live_control);
        // Starts hidden until show is called.
        setVisibility(GONE);
    }

    public void setChannel(LiveChannelInfo channel) {
        numberView.setText(String.valueOf(channel.num));
        nameView.setText(channel.vname);
        // Only stored here; the programme texts change when the next refresh runs.
        epgId = channel.epgid;
    }

    /** 0 while a channel starts, 1 once it plays (only then the bar may hide). */
    public void setState(int state) {
        controlState = state;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public void show() {
        setVisibility(VISIBLE);
        showing = true;
        // Must follow showing = true, because refresh loads nothing while the bar is not showing.
        refresh(this);
        // The baseline is taken after the load starts, so the first speed update, due 1 s later,
        // has a fresh starting point.
        lastRxBytes = TrafficStats.getTotalRxBytes();
        lastSpeedTime = System.currentTimeMillis();
        // Each runnable is removed before it is posted again, so repeated show calls restart the 1
        // s, 5 s and 60 s delays instead of queueing duplicates.
        handler.removeCallbacks(speedUpdater);
        handler.postDelayed(speedUpdater, 1000);
        handler.removeCallbacks(hideTask);
        handler.postDelayed(hideTask, 5000);
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, 60000);
    }

    public void hide() {
        setVisibility(GONE);
        // With showing false, any later refresh call does nothing; removing the runnables stops
        // work that was still pending.
        showing = false;
        handler.removeCallbacks(hideTask);
        handler.removeCallbacks(speedUpdater);
        handler.removeCallbacks(refreshTask);
    }

    /** Loads the channel's programmes (falls back to the built-in text) while the bar shows. */
    public static void refresh(LiveControl control) {
        // The supplier and callback both get this bar, from which they read the EPG id and the
        // programme views.
        if (control.showing) {
            new BackgroundTask<Void>(new ProgramDataSupplier(control), new ProgramResultCallback(control)).execute();
        }
    }

    /**
     * Static accessors give the helper classes built with this bar access to its private state.
     */
    public static long getLastRxBytes(LiveControl control) {
        return control.lastRxBytes;
    }

    public static void setLastRxBytes(LiveControl control, long bytes) {
        control.lastRxBytes = bytes;
    }

    public static long getLastSpeedTime(LiveControl control) {
        return control.lastSpeedTime;
    }

    public static void setLastSpeedTime(LiveControl control, long time) {
        control.lastSpeedTime = time;
    }

    public static TextView getSpeedView(LiveControl control) {
        return control.speedView;
    }

    public static Handler getHandler(LiveControl control) {
        return control.handler;
    }

    public static Runnable getSpeedUpdater(LiveControl control) {
        return control.speedUpdater;
    }

    public static Runnable getHideTask(LiveControl control) {
        return control.hideTask;
    }

    public static int getControlState(LiveControl control) {
        return control.controlState;
    }

    public static String getEpgId(LiveControl control) {
        return control.epgId;
    }

    public static Context getContext(LiveControl control) {
        return control.getContext();
    }

    public static TextView getCurrentProgramView(LiveControl control) {
        return control.currentProgramView;
    }

    public static TextView getNextProgramView(LiveControl control) {
        return control.nextProgramView;
    }

    public static ProgressBar getProgressBar(LiveControl control) {
        return control.progressBar;
    }

    public static int getDefaultProgress(LiveControl control) {
        return 0;
    }
}
