/*
 * Full-screen live TV activity. onCreate builds the video view and channel bar, takes the
 * requested channel id or the saved last one, starts two timer tasks and a channel-list load.
 * Playing a channel checks VIP for type-1 channels, shows a loading dialog, arms a 20 s timeout
 * and prepares the source on MainApp's executor; the result returns to playerHandler as message 7.
 * Errors and completions send message 11, exhausted retries send message 12, and changeSource
 * walks the channel's sources until each has been tried. Helper classes reach the private state
 * through the static accessors.
 */
package android.media.ViviTV.player;

import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.BaseActivity;
import android.media.ViviTV.model.LiveChannelInfo;
import android.media.ViviTV.model.LiveDataInfo;
import android.media.ViviTV.model.LiveSourceUrl;
import android.media.ViviTV.player.widget.DolitVideoView;
import android.media.ViviTV.service.TaskService;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendarel.migutv.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;

import unnamed.ChannelListLoadTask;
import unnamed.ChannelListPopup;
import unnamed.DialogButtonListener;
import unnamed.DismissControlsTask;
import unnamed.HttpResult;
import unnamed.LiveDataStore;
import unnamed.LoadingDialog;
import unnamed.MediaEvents;
import unnamed.PlayerHandler;
import unnamed.PlayerTimerTask;
import unnamed.ProgressTimerTask;
import unnamed.SourceUrlSwitchTask;
import unnamed.StatsTask;
import unnamed.TimeoutRetryTask;

/**
 * Live TV (ott "live", extras tid and vid): loads the channel list (livechannel.aspx), plays the
 * chosen channel's source (parsing it first where the source type needs it), up/down change
 * channel, OK opens the channel list, a failing source is retried and then the next one is tried.
 * VIP channels ask to buy and stay unplayed without a running VIP.
 */
public class LivePlayer extends BaseActivity implements MediaEvents.OnPreparedListener,
        MediaEvents.OnErrorListener, MediaEvents.OnCompletionListener {

    /**
     * Retries of one source: the fourth call of retry without a successful prepare sends message
     * 12 instead of parsing again.
     */
    private static final int MAX_RETRY = 3;

    /**
     * Receives messages 2, 7, 10, 11 and 12 sent from this class; built in a field initializer, so
     * it binds to the thread that creates the activity.
     */
    private final Handler playerHandler = new PlayerHandler(this);
    /**
     * Posted 20 s after each play request and removed in onPrepared, so it runs only when a source
     * did not prepare in time.
     */
    private final Runnable timeoutRetryTask = new TimeoutRetryTask(this);
    private final Runnable dismissControlsTask = new DismissControlsTask(this);
    private RelativeLayout rootLayout;
    private DolitVideoView videoView;
    private LiveControl mediaController;
    private TextView tipView;
    private LoadingDialog loadingDialog;
    private ChannelListPopup channelListPopup;
    private LiveDataStore dataStore;
    /**
     * Replaced by initChannelList; while it is empty, key presses fall through to the default
     * handling.
     */
    private ArrayList<LiveChannelInfo> channelList = new ArrayList<>();
    private int channelIndex;
    /**
     * Stays -1 until onChannelChanged records a played channel.
     */
    private int lastPlayedIndex = -1;
    /**
     * The vid to start with (the intent extra or the saved last channel), later the vid last
     * reported by onChannelChanged.
     */
    private String lastChannelId;
    private String playingVid;
    private int channelNum;
    private LiveSourceUrl currentSourceUrl;
    /**
     * Sent as the stats page value; set back to 1 whenever a source is started or retried.
     */
    private int playStatus = 1;
    private long lastActionTime;
    private long playStartTime;
    /**
     * retryCount counts attempts on the current source and switchCount the sources tried for the
     * current channel; onPrepared resets both.
     */
    private int retryCount;
    private int switchCount;
    private int remainingTime;
    private boolean countingDown;
    /**
     * Read-once flags: the isShowController accessors return the value and clear it.
     */
    private boolean showControllerOnStart;
    private boolean showControllerOnSwitch;
    /**
     * java.util.Timer runs both tasks on its own background thread; it is cancelled in onDestroy.
     */
    private Timer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_player);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_root_activity_live_player);
        videoView = (DolitVideoView) findViewById(R.id.video_view_activity_live_player);
        videoView.setOnPreparedListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnCompletionListener(this);
        // Hardware decoding unless the stored decode type is 2.
        videoView.setIsHardDecode(MainApp.getDecodeType() != 2);
        mediaController = new LiveControl(this);
        rootLayout.addView(mediaController, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ((RelativeLayout.LayoutParams) mediaController.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tipView = new TextView(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage(getString(R.string.loading));
        dataStore = LiveDataStore.getInstance(this);
        // The extra may be of any type, hence String.valueOf; with no extras or no vid the saved
        // last channel is used.
        Object vid = getIntent().getExtras() == null ? null : getIntent().getExtras().get("vid");
        lastChannelId = vid == null ? MainApp.getLastChannel() : String.valueOf(vid);
        timer = new Timer();
        // The first task runs every 1 s and the second every 2 s, each first firing after one
        // period.
        timer.schedule(new PlayerTimerTask(this), 1000, 1000);
        timer.schedule(new ProgressTimerTask(this), 2000, 2000);
        new ChannelListLoadTask(this).execute();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled first, so no task can post to the handler after its queue is
        // cleared below.
        timer.cancel();
        // A null token removes every pending message and runnable, including the timeout retry and
        // the tip message.
        playerHandler.removeCallbacksAndMessages(null);
        if (channelListPopup != null && channelListPopup.isShowing()) {
            channelListPopup.dismiss();
        }
        progressDismiss();
        videoView.stopPlayback();
        super.onDestroy();
    }

    @Override
    protected String getPageName() {
        return "LivePlaying";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before the list loads no channel index is valid, so every key goes to the default
        // handling.
        if (channelList.isEmpty()) {
            return super.onKeyDown(keyCode, event);
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // udMode 1 swaps the direction of the up/down keys.
                int step = (keyCode == KeyEvent.KEYCODE_DPAD_UP) == (MainApp.udMode == 1) ? 1 : -1;
                // Adding the size before the modulo keeps the index non-negative: with 10
                // channels, index 0 and step -1 give (0 - 1 + 10) % 10 = 9, so the list wraps both
                // ways.
                int index = (channelIndex + step + channelList.size()) % channelList.size();
                LiveChannelInfo channel = channelList.get(index);
                // Goes through playChannel(tid, vid), which finds the index again by vid and sets
                // the flag that shows the bar.
                playChannel(this, channel.tid[0], channel.vid);
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // Message 2 carries the current channel's first tid and its index in its data
                // bundle.
                Message msg = playerHandler.obtainMessage(2);
                msg.getData().putString("tid", channelList.get(channelIndex).tid[0]);
                msg.getData().putInt("index", channelIndex);
                playerHandler.sendMessage(msg);
                return true;
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // Shows the bar and records the action time used by the 5 s auto-hide check.
                showControls(this, true);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPrepared(Object player, int width, int height) {
        // Playback has started, so the 20 s timeout is cancelled and both failure counters start
        // again from zero.
        playerHandler.removeCallbacks(timeoutRetryTask);
        progressDismiss();
        // State 1 lets dismissControls hide the bar.
        mediaController.setState(1);
        retryCount = 0;
        switchCount = 0;
    }

    @Override
    public boolean onError(Object player, int what, int extra, long timestamp) {
        // Returning true keeps VideoView from showing its own error dialog; recovery runs on the
        // handler as message 11.
        playerHandler.sendEmptyMessage(11);
        return true;
    }

    @Override
    public void onCompletion() {
        // The end of a live stream takes the same message-11 path as an error.
        playerHandler.sendEmptyMessage(11);
    }

    public final void progressDismiss() {
        // Checked first, so calling this while no dialog shows does nothing.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Plays the current source again, parsed anew; after a few failures the next source. */
    public final void retry() {
        // There is nothing to retry before a source has been chosen and the list has loaded.
        if (currentSourceUrl == null || channelList.isEmpty()) {
            return;
        }
        // Pre-increment: calls 1 to 3 parse again, and the 4th gives 4 > 3 and hands over to
        // message 12.
        if (++retryCount > MAX_RETRY) {
            playerHandler.sendEmptyMessage(12);
            return;
        }
        playStatus = 1;
        // force true makes switchSourceUrl parse again even when the source does not report that
        // it needs it.
        MainApp.executor.execute(new SourceUrlSwitchTask(this, currentSourceUrl, true));
    }

    /** Tries the channel's next source; when every source failed, says so. */
    public final void changeSource() {
        LiveChannelInfo channel = channelList.get(channelIndex);
        // A channel without a source list counts as 0 sources, so the first call already ends with
        // the tip.
        int count = channel.source == null ? 0 : channel.source.size();
        // The starting source counts as one: with 3 sources, calls 1 and 2 switch, and the 3rd
        // gives 3 >= 3 and shows the tip.
        if (++switchCount >= count) {
            progressDismiss();
            showTip(getString(R.string.this_video_not_play));
            return;
        }
        retryCount = 0;
        // Wraps around, so with 3 sources, lastSource 2 moves to 0; the index is stored on the
        // channel, so later plays of it start from that source.
        channel.lastSource = (channel.lastSource + 1) % count;
        playChannel(this, channel, channel.getSourceUrl(channel.lastSource), true);
    }

    private void showTip(String text) {
        tipView.setText(text);
        // Added to the layout once; later calls only change the text.
        if (tipView.getParent() == null) {
            rootLayout.addView(tipView);
        }
        // Message 10 is rescheduled, so the 3 s delay counts from the latest tip.
        playerHandler.removeMessages(10);
        playerHandler.sendEmptyMessageDelayed(10, 3000);
    }

    private boolean hasVip() {
        String expire = MainApp.getMiguCVipExp();
        // Works as a date test when the expiry uses the same yyyy-MM-dd form, since such strings
        // sort in date order; an expiry equal to today still counts, and an empty or null one
        // never does.
        return !TextUtils.isEmpty(expire)
                && expire.compareTo(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())) >= 0;
    }

    public final StatsTask.StatsParams getStatsInfo() {
        // Play state is packed into the generic fields: vid as category, "o" while playing and "b"
        // otherwise, status as page, and whole seconds since the play start as type (95400 ms
        // gives "95").
        StatsTask.StatsParams params = new StatsTask.StatsParams();
        params.category = playingVid == null ? "" : playingVid;
        params.source = videoView.isPlaying() ? "o" : "b";
        params.page = String.valueOf(playStatus);
        params.type = String.valueOf((System.currentTimeMillis() - playStartTime) / 1000);
        return params;
    }

    // ---- used by the live helpers (PlayerHandler, tasks, channel list, dialogs) ----

    public static LiveDataInfo getLiveData(LivePlayer player) {
        // Asks the store with Integer.MAX_VALUE and falls back to an empty LiveDataInfo, so
        // callers never get null.
        LiveDataInfo data = player.dataStore.getLiveData(Integer.MAX_VALUE);
        return data == null ? new LiveDataInfo() : data;
    }

    public static LiveDataStore getDataStore(LivePlayer player) {
        return player.dataStore;
    }

    /** Takes the stored channels and starts at the requested (or last) channel. */
    public static void initChannelList(LivePlayer player) {
        player.channelList = getLiveData(player).channels;
        player.channelIndex = 0;
        // There is no break, so when several channels share the vid the last one wins; with no
        // match the index stays 0.
        for (int i = 0; i < player.channelList.size(); i++) {
            if (player.channelList.get(i).vid.equals(player.lastChannelId)) {
                player.channelIndex = i;
            }
        }
        // The popup is built only after the list exists, and it receives playerHandler.
        player.channelListPopup = new ChannelListPopup(player, player.playerHandler);
    }

    public static void startPlay(LivePlayer player) {
        LiveChannelInfo channel = player.channelList.get(player.channelIndex);
        // Shows the bar for the first play; isShowControllerOnStart reads and clears this flag.
        player.showControllerOnStart = true;
        // With force false the source is parsed only if it reports that it needs it.
        playChannel(player, channel, channel.getSourceUrl(channel.lastSource), false);
    }

    public static void onLoadFailed(LivePlayer player) {
        player.showTip(player.getString(R.string.fail_load));
    }

    /** Plays the channel vid of category tid. */
    public static void playChannel(LivePlayer player, String tid, String vid) {
        // The match is by vid alone; if no channel matches, channelIndex keeps its value and that
        // channel plays.
        selectChannel(player, tid, vid);
        LiveChannelInfo channel = player.channelList.get(player.channelIndex);
        player.showControllerOnSwitch = true;
        playChannel(player, channel, channel.getSourceUrl(channel.lastSource), false);
    }

    public static void playChannel(LivePlayer player, LiveChannelInfo channel, LiveSourceUrl sourceUrl, boolean force) {
        // Without a current VIP expiry a type-1 channel only opens the purchase dialog; nothing
        // starts and no timeout is armed.
        if (channel.getChannelType() == 1 && !player.hasVip()) {
            HttpResult.showVipDialog(player, new DialogButtonListener(player));
            return;
        }
        // A null source ends with a tip, before any dialog or timeout is set.
        if (sourceUrl == null) {
            player.showTip(player.getString(R.string.this_video_not_play));
            return;
        }
        // Set before the background step, so the bar and the stats name the new channel while it
        // loads.
        player.playingVid = channel.vid;
        player.mediaController.setChannel(channel);
        if (!player.loadingDialog.isShowing()) {
            player.loadingDialog.show();
        }
        player.playStatus = 1;
        // Re-armed on each request, so the 20 s count starts from the latest play.
        player.playerHandler.removeCallbacks(player.timeoutRetryTask);
        player.playerHandler.postDelayed(player.timeoutRetryTask, 20000);
        // Runs on the shared executor so the UI thread does not wait for parsing.
        MainApp.executor.execute(new SourceUrlSwitchTask(player, sourceUrl, force));
    }

    /** Off the UI thread: parses the source where needed, then hands it to the handler (7). */
    public static void switchSourceUrl(LivePlayer player, LiveSourceUrl sourceUrl, boolean force) {
        // Only sources flagged for parsing are parsed, and only when forced (as on retry) or when
        // the source reports the need.
        if (sourceUrl.IsVParser() && (force || sourceUrl.NeedParse())) {
            sourceUrl.DoVParse();
        }
        // Parsed or not, the same source object goes to the handler as the obj of message 7.
        player.playerHandler.sendMessage(player.playerHandler.obtainMessage(7, sourceUrl));
    }

    public static String buildPlayUrl(LivePlayer player, LiveSourceUrl sourceUrl) {
        // A parsing source plays its resolved realUrl; otherwise, or when realUrl is still empty,
        // it plays the raw url.
        return sourceUrl.IsVParser() && !TextUtils.isEmpty(sourceUrl.realUrl) ? sourceUrl.realUrl : sourceUrl.url;
    }

    public static void selectChannel(LivePlayer player, String tid, String vid) {
        for (int i = 0; i < player.channelList.size(); i++) {
            if (player.channelList.get(i).vid.equals(vid)) {
                player.channelIndex = i;
                return;
            }
        }
    }

    /** A new channel plays: remember it and report it (ReportLivePlayLog). */
    public static void onChannelChanged(LivePlayer player) {
        // The channel is recorded before the report, so the last-played index and the saved
        // channel match what is reported.
        player.lastPlayedIndex = player.channelIndex;
        LiveChannelInfo channel = player.channelList.get(player.channelIndex);
        player.lastChannelId = channel.vid;
        MainApp.setLastChannel(channel.vid);
        Intent intent = new Intent(player, TaskService.class);
        intent.putExtra("imsg", "reportLivePlayLog");
        // parseInt throws NumberFormatException on a null or non-numeric vid, which is reported as
        // channel 0.
        try {
            intent.putExtra("channelid", Integer.parseInt(channel.vid));
        } catch (NumberFormatException e) {
            intent.putExtra("channelid", 0);
        }
        // TaskService gets the request through the imsg extra "reportLivePlayLog".
        player.startService(intent);
    }

    /**
     * Refreshes the bar's number, name and EPG id for the current channel.
     */
    public static void onPlayStart(LivePlayer player) {
        player.mediaController.setChannel(player.channelList.get(player.channelIndex));
    }

    /** Every second: hides the channel bar 5 s after the last action. */
    public static void onTimerTick(LivePlayer player) {
        // Runs on the Timer thread, so it only posts the dismiss task to the handler and does not
        // change views itself.
        if (player.mediaController.isShown()
                && System.currentTimeMillis() - player.lastActionTime > 5000) {
            player.playerHandler.post(player.dismissControlsTask);
        }
    }

    public static void showControls(LivePlayer player, boolean show) {
        // Any show or hide counts as an action and restarts the 5 s window checked by onTimerTick.
        player.lastActionTime = System.currentTimeMillis();
        if (show) {
            player.mediaController.show();
        } else {
            player.mediaController.hide();
        }
    }

    public static void dismissControls(LivePlayer player) {
        // State 0, while a channel is still starting, keeps the bar up even after 5 s.
        if (player.mediaController.isShown() && LiveControl.getControlState(player.mediaController) == 1) {
            player.mediaController.hide();
        }
    }

    /**
     * Accessors for the helper classes; the two isShowController methods below clear their flag as
     * they read it.
     */
    public static Handler getPlayerHandler(LivePlayer player) {
        return player.playerHandler;
    }

    public static LiveControl getMediaController(LivePlayer player) {
        return player.mediaController;
    }

    public static DolitVideoView getVideoView(LivePlayer player) {
        return player.videoView;
    }

    public static LoadingDialog getLoadingDialog(LivePlayer player) {
        return player.loadingDialog;
    }

    public static ChannelListPopup getChannelListPopup(LivePlayer player) {
        return player.channelListPopup;
    }

    public static ArrayList<LiveChannelInfo> getChannelList(LivePlayer player) {
        return player.channelList;
    }

    public static int getChannelIndex(LivePlayer player) {
        return player.channelIndex;
    }

    public static int getLastPlayedIndex(LivePlayer player) {
        return player.lastPlayedIndex;
    }

    public static String getLastChannelId(LivePlayer player) {
        return player.lastChannelId;
    }

    public static void setPlayingVid(LivePlayer player, String vid) {
        player.playingVid = vid;
    }

    public static void setChannelNum(LivePlayer player, int num) {
        player.channelNum = num;
    }

    public static LiveSourceUrl getCurrentSourceUrl(LivePlayer player) {
        return player.currentSourceUrl;
    }

    public static void setCurrentSourceUrl(LivePlayer player, LiveSourceUrl sourceUrl) {
        player.currentSourceUrl = sourceUrl;
    }

    public static int getPlayStatus(LivePlayer player) {
        return player.playStatus;
    }

    public static void setPlayStatus(LivePlayer player, int status) {
        player.playStatus = status;
    }

    public static long getLastActionTime(LivePlayer player) {
        return player.lastActionTime;
    }

    public static void setLastActionTime(LivePlayer player, long time) {
        player.lastActionTime = time;
    }

    public static void setPlayStartTime(LivePlayer player, long time) {
        player.playStartTime = time;
    }

    public static void setRetryCount(LivePlayer player, int count) {
        player.retryCount = count;
    }

    public static void setSwitchCount(LivePlayer player, int count) {
        player.switchCount = count;
    }

    /**
     * Returns true at most once after startPlay sets the flag.
     */
    public static boolean isShowControllerOnStart(LivePlayer player) {
        boolean show = player.showControllerOnStart;
        player.showControllerOnStart = false;
        return show;
    }

    public static boolean isShowControllerOnSwitch(LivePlayer player) {
        boolean show = player.showControllerOnSwitch;
        player.showControllerOnSwitch = false;
        return show;
    }

    public static View getTipView(LivePlayer player) {
        return player.tipView;
    }

    public static ViewGroup getRootLayout(LivePlayer player) {
        return player.rootLayout;
    }

    public static boolean isCountingDown(LivePlayer player) {
        return player.countingDown;
    }

    public static int getRemainingTime(LivePlayer player) {
        return player.remainingTime;
    }

    /**
     * Decrements by one per call, with no lower bound here.
     */
    public static void decreaseRemainingTime(LivePlayer player) {
        player.remainingTime--;
    }

    public static void stopCountDown(LivePlayer player) {
        player.countingDown = false;
    }
}
