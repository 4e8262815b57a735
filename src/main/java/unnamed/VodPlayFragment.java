/*
 * Runs on-demand video playback. It picks a play URL for the current episode (set) of a
 * VideoDetailInfo by sharpness, and plays it through currentPlayer, which is either the native
 * DolitVideoView or the YouTube iframe view. Playback flows through playVideo, playVideoDirectly,
 * suitSharpness and matchAndPlay, which posts an ad or play message to uiHandler. Player callbacks
 * then seek to the saved position, log timings, switch decoding after errors or advance to the
 * next set. The VodRecode progress record is saved on pause, error, completion and destroy. Static
 * helpers give separate listener and runnable classes access to private state.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.ad.view.PictureVideoAdView;
import android.media.ViviTV.model.AdvertiseInfo;
import android.media.ViviTV.model.LogRecord;
import android.media.ViviTV.model.SharpnessEnum;
import android.media.ViviTV.model.ShooterSRTBean;
import android.media.ViviTV.model.VideoDetailInfo;
import android.media.ViviTV.model.VideoPlayUrl;
import android.media.ViviTV.model.VideoSet;
import android.media.ViviTV.model.VideoSource;
import android.media.ViviTV.model.VodRecode;
import android.media.ViviTV.player.widget.DolitVideoView;
import android.media.ViviTV.youtube.YoutubeIFramePlayerView;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zendarel.migutv.R;
import com.zendarel.uem.statistics.event.EventAction;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.enums.YoutubeQuality;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class VodPlayFragment extends Fragment implements MediaEvents.OnCompletionListener,
        MediaEvents.OnErrorListener, MediaEvents.OnInfoListener, MediaEvents.OnPreparedListener,
        MediaEvents.OnSeekCompleteListener, QualityPopup.OnQualityPickedListener {
    private static final String TAG = "VodPlayFragment";

    /**
     * Message codes handled by uiHandler. Some code also sends raw numbers such as 5, 6, 7 and
     * 255, so a new code must not clash with those.
     */
    private static final int MSG_SHOW_AD = 11;
    private static final int MSG_PLAY_VIDEO = 12;
    private static final int MSG_SHOW_VIDEO = 13;
    private static final int MSG_HIDE_SCALE = 14;
    private static final int MSG_CHANGE_SCALE = 16;
    private static final int MSG_HIDE_TOP = 17;
    private static final int MSG_OVERLAY_HIDE = 304;
    private static final int MSG_UPDATE_SUBTITLE_TEXT = 12313;
    private static final int MSG_CHECK_HANDLER = 787878;

    /**
     * Read by ProgressSubtitleTimerTask.run, which does nothing while this is false.
     * clearSubtitles sets it true and onDestroy sets it false. It is static, so every instance
     * shares it.
     */
    static boolean hardDecodeEnabled;
    /**
     * Static. playVideoDirectly sets it to the fileID of the set about to play, and it stays "0"
     * until then.
     */
    static String subtitleTag = "0";
    /**
     * Static load state for subtitles: loadSubtitles sets 1, while clearSubtitles and onDestroy
     * reset it to 0. showSubtitleSearch starts a new load only while it is 0 or less.
     */
    static int subtitleLoading;
    View rootView;
    private DolitVideoView tordarelVideoView;
    private FrameLayout videoFrame;
    private VodHelper vodHelper;
    private FragmentManager fragmentManager;
    YoutubeIFramePlayerView youtubePlayerView;
    VideoDetailInfo videoDetailInfo;
    VodRecode vodRecode;
    /**
     * Preferred sharpness. onCreate sets it from MainApp.sharpness, suitSharpness adjusts it to
     * what the set offers, and matchAndPlay or onQualityPicked may replace it. switchToYoutubeView
     * maps it to a YouTube quality, so it must not be null there.
     */
    SharpnessEnum currentSharpness;
    private RecordManager vodRecordDao;
    TextView speedTextView;
    /**
     * Unbounded counter moved by changeScaleMode. Only scaleMode % 3 is applied to the player.
     */
    private int scaleMode;
    View topView;
    private WindowManager.LayoutParams speedLayoutParams;
    /**
     * Jump-start position from MainApp.getJumpStart. onPrepared seeks here instead of the saved
     * position when vod jump is on and this lies further in.
     */
    private int resumePosition;
    int jumpEnd;
    public Picker controlPanel;
    private Timer progressTimer;
    TextView realSpeedText;
    TextView speedUnitText;
    TextView speedWordText;
    /**
     * Always one of tordarelVideoView or youtubePlayerView, set by switchToVideoView or
     * switchToYoutubeView. Every play, pause, seek and position query goes through it, so it must
     * be chosen before a URL is set.
     */
    MediaPlayerControl currentPlayer;
    View bufferingView;
    SeekPopup seekPopup;
    VodTopPopWindow volumeBrightnessPopup;
    /**
     * Together with lastRxTime, the baseline byte count and time for the next speed sample.
     * startTrafficSpeedUpdate resets both right before scheduling trafficSpeedRunnable.
     */
    long lastRxBytes;
    long lastRxTime;
    ProgressSubtitleTimerTask subtitleTimer;
    /**
     * Holds the URLs of the current set. It is written by setPlayUrls and read by copyPlayUrls,
     * both inside synchronized (this), so callers work on copies rather than this list.
     */
    ArrayList<VideoPlayUrl> playUrlList;
    WindowManager windowManager;
    private GestureDetector gestureDetector;
    private TextView subtitleAdText;
    private HeartbeatStatsTask heartbeatStats;
    private PictureVideoAdView pictureAdView;
    private PlayStatsTask playStats;
    private ExitStatsTask exitStats;
    private HeartbeatStatsTask secondHeartbeatStats;
    ImageView pauseAdImageView;
    private ImageView leftTopAdImage;
    private TextView statisticsText;
    private Timer backgroundTimer;
    VideoPlayUrlParser.PlayUrlResult playUrlResult;
    TextView subtitleTextView;
    String playUrlPrefix;
    /**
     * errorPlayUrl is the URL onError logs and onCompletion replays when playback ends early.
     */
    VideoPlayUrl errorPlayUrl;
    VideoPlayUrl retryPlayUrl;
    SearchSrtPopup subtitlePopup;
    /**
     * Subtitle cues keyed by Integer and scanned by ProgressSubtitleTimerTask on its timer thread.
     * clearSubtitles and onDestroy null it, and the task's catch absorbs a scan that races with
     * that.
     */
    Map<Integer, AnalyticsReporter> subtitleMap;
    private boolean srtReady;
    TextView playerOverlayInfo;
    private boolean splitGesture;
    private AudioManager audioManager;
    private int maxVolume;
    AudioManager.OnAudioFocusChangeListener audioFocusListener;
    /**
     * Which drag gesture owns the current touch: 0 undecided (reset on ACTION_DOWN), 1 volume, 2
     * brightness, 3 seek. Once a move sets a mode, the other gestures are refused until the next
     * down.
     */
    private int gestureMode;
    /**
     * Shorter screen side in pixels, measured on the first touch and kept afterwards. Vertical
     * drag distances are divided by it so a full-side drag means the same on any screen.
     */
    private int screenSize;
    private float startY;
    private float startX;
    private float startVolume;
    private float startBrightness;
    private MaterialDialog forbiddenDialog;
    private String playStateTag;
    public VodOperationPopWindow radioPopup;
    private AutoDismissPopup adLoader;
    private QualityPopup sharpnessPopup;
    /**
     * Together with setUrlTime, preparedTime, renderTime and errorTime, these are the wall-clock
     * stamps whose differences appendTimeLog writes as troubleshooting intervals.
     */
    long createdTime;
    long setUrlTime;
    private long preparedTime;
    private long renderTime;
    private long errorTime;
    private int playingSetIndex;
    VideoDetailInfo lastVideoDetail;
    PlayTimeRecorder playStatistics;
    private SrtSettingsPopup subtitleListPopup;
    ImageView popupImage;
    PopupWindow popupWindow;
    public AdvertiseInfo adInfo;
    String subtitleUrl;
    int subtitleTimesFlag;
    public LoadingDialog loadingDialog;
    public SubtitleSettingListener subtitleSettingListener;
    RelativeLayout mainLayout;
    public PlayControlListener playControlListener;
    ArrayList<String> srtPaths;
    Dialog errorDialog = null;
    VideoPlayUrlParser urlParser = null;
    public int defaultMode = 2;
    public int normalMode = 2;
    public int currentMode = normalMode;
    public int lastMode = defaultMode;
    boolean silent = true;
    boolean autoPlaySrt = true;
    public ShooterSRTBean subtitleConfig = null;
    /**
     * True while a pre-roll ad chosen by matchAndPlay is playing. In that state position seeking
     * and record saving are skipped, and onCompletion starts pendingPlayUrl instead of advancing.
     */
    boolean adPlaying = false;
    boolean skipAd = false;
    /**
     * The video URL matchAndPlay chose, held back until the ad completes.
     */
    VideoPlayUrl pendingPlayUrl = null;
    /**
     * One-shot flag set by enableSkipNextCompletion. The next onCompletion clears it and returns
     * without auto-advancing or pausing.
     */
    boolean skipNextFlag = false;
    public int displayMode = 2;
    private boolean scrollEnabled = true;
    private boolean volumeEnabled = true;
    private boolean progressEnabled = true;
    private boolean brightnessFirst = true;
    Timer mainTimer = new Timer();
    String currentSubtitleKey = "";
    Dialog setChooseDialog = null;
    boolean attached = false;
    public boolean controlsEnabled = true;
    public boolean loadingFlag = false;
    int lastPosition = 0;
    /**
     * 0 after playSet resets it and 1 after the first onPrepared. getStatisticsInfo reports it as
     * the page value.
     */
    int playStartState = 0;
    public boolean playNextEnabled = true;
    boolean playbackFlag = false;
    /**
     * Duration in milliseconds read from tordarelVideoView in onPrepared. It is narrowed to int
     * when stored in VodRecode.duration.
     */
    long videoDuration = 0L;
    /**
     * Collects timing lines from appendTimeLog. It is flushed to VisitLogReporter and emptied when
     * rendering starts (onInfo) or on error, so each report covers one attempt.
     */
    StringBuffer timeLogBuffer = new StringBuffer();
    /**
     * 0 until the first reportPlayEnd call. After that it is the start time of the play segment
     * not yet logged.
     */
    private long lastPlayTime = 0L;
    int resumeFlag = 0;
    public boolean sharpnessLocked = false;
    public boolean trafficStatsEnabled = true;
    // Settings the embedding screens (ContinuousPlayback*, VideoPlayerActivity) give the player.
    public boolean fullScreen;
    public boolean embedded;
    public boolean standalone = true;
    public boolean showOverlay = true;
    public boolean controllerFocusEnabled = true;
    public boolean autoPlayEnabled = true;
    public boolean rememberPosition = true;
    public int sourceType;
    public int layoutMode;
    public int playbackMode;
    /**
     * True means the next DPAD_DOWN only shows the next-episode hint, and false means it plays the
     * next set. enableNextSetHint sets it back to true.
     */
    boolean nextSetHintShown = true;
    /**
     * Each helper below is built with this fragment. The static methods of this class that take a
     * fragment argument let them reach its private members.
     */
    private Runnable hideNextSetHintRunnable = new NextSetHintResetRunnable(this);
    Runnable dismissRunnable = new DismissRunnable(this);
    Runnable loadPlayUrlRunnable = new LoadPlayUrlRunnable(this);
    /**
     * Target for the MSG_* codes and runnables. ProgressSubtitleTimerTask, for one, posts subtitle
     * text here instead of touching views from its timer thread.
     */
    Handler uiHandler = new VodUiHandler(this);
    EventRelay eventRelay = new EventRelay(new EventRelayListener(this));
    Runnable trafficSpeedRunnable = new TrafficRunnable(this);
    Runnable hideOverlayRunnable = new SubtitleLoader(this);
    View.OnKeyListener keyListener = new KeyHandler(this);
    private View.OnTouchListener touchListener = new TouchHandler(this);
    private Picker.DataSource pickerDataSource = new SubtitleSourceListener(this);
    private SeekPopup.SeekListener seekListener = new SeekBarListener(this);
    private SrtSettingsPopup.SrtSettingsListener srtSettingsListener = new SrtSettingsCallback(this);
    SearchSrtPopup.SearchPopupListener searchPopupListener = new SearchPopupCallback(this);
    private PlayerEventListener playerEventListener = new PlayerEventHandler(this);
    private FullscreenListener fullscreenListener = new FullscreenCallback(this);
    private YoutubeIFramePlayerView.SingleTapListener singleTapListener = new SingleTapCallback(this);
    private YoutubeIFramePlayerView.BufferListener bufferListener = new PlayerStateCallback(this);
    private VodOperationCallbacks.OperationListener operationListener = new OperationHandler(this);

    /**
     * Takes a fresh byte and time baseline and schedules one speed sample 1 s later.
     * removeCallbacks first means repeated calls leave a single pending sample instead of stacking
     * several. Nothing happens when trafficStatsEnabled is false.
     */
    static void startTrafficSpeedUpdate(VodPlayFragment fragment) {
        if (fragment.trafficStatsEnabled) {
            fragment.uiHandler.removeCallbacks(fragment.trafficSpeedRunnable);
            fragment.lastRxBytes = TrafficStats.getTotalRxBytes();
            fragment.lastRxTime = System.currentTimeMillis();
            fragment.uiHandler.postDelayed(fragment.trafficSpeedRunnable, 1000L);
        }
    }

    /**
     * Shows a dialog the user can't cancel, whose only way out is the OK button. What happens on
     * OK and on show is left to NotPlayableDialogCallback and NotPlayableDialogShowListener.
     */
    static void showNotPlayableDialog(VodPlayFragment fragment) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(fragment.getActivity())
                .title(R.string.title_dialog_default).content(R.string.this_video_not_play)
                .positiveText(R.string.ok).cancelable(false);
        builder.onPositive(new NotPlayableDialogCallback(fragment));
        MaterialDialog dialog = builder.build();
        dialog.setOnShowListener(new NotPlayableDialogShowListener(fragment, dialog));
        dialog.show();
    }

    /**
     * Linear scan returning the first entry whose language id equals langId, or null when none
     * matches or the list is empty. Every element must be a ShooterSRTBean, and langId must not be
     * null because equals is called on it.
     */
    static ShooterSRTBean findSubtitleByLang(VodPlayFragment fragment, ArrayList list, String langId) {
        for (int i = 0; i < list.size(); i++) {
            if (langId.equals(((ShooterSRTBean) list.get(i)).getLangId())) {
                return (ShooterSRTBean) list.get(i);
            }
        }
        return null;
    }

    /**
     * Horizontal-drag seeking. It quits when there is no player, an ad image is up, the drag is
     * steeper than |dy/dx| = 0.5 or shorter than 1 cm, or the player can neither seek nor report a
     * duration. It then claims gesture mode 3, unless another gesture already owns the touch.
     */
    private void handleSeekGesture(float slopRatio, float horizontalDistance, boolean setProgress) {
        if (currentPlayer != null && !isAdShowing() && !(slopRatio > 0.5)
                && !(Math.abs(horizontalDistance) < 1.0F)
                && currentPlayer != null
                && (currentPlayer.isInPlaybackState() && currentPlayer.canSeek() || currentPlayer.getDuration() > 0)) {
            if (gestureMode != 0 && gestureMode != 3) {
                return;
            }
            gestureMode = 3;
            long duration = currentPlayer.getDuration();
            long currentPosition = currentPlayer.getCurrentPosition();
            // Step grows with the fourth power of the drag in centimetres, with a 3 s minimum. For
            // example, 1 cm gives (1/8)^4 * 600000 + 3000, about 3146 ms, and 4 cm gives 0.0625 *
            // 600000 + 3000 = 40500 ms. A -4 cm drag goes back 40500 ms.
            int increment = (int) (Math.signum(horizontalDistance)
                    * (Math.pow(horizontalDistance / 8.0F, 4.0) * 600000.0 + 3000.0));
            // Clamp the target into [0, duration]. At position 590000 of 600000, a +40500 step
            // becomes +10000, and at position 20000 a -40500 step becomes -20000.
            if (increment > 0 && increment + currentPosition > duration) {
                increment = (int) (duration - currentPosition);
            }
            if (increment < 0 && increment + currentPosition < 0L) {
                increment = (int) -currentPosition;
            }
            // Only ACTION_UP passes setProgress = true, so moves just compute the step and the
            // seek happens once, on release.
            if (setProgress && duration > 0L) {
                currentPlayer.seekTo((long) (int) (increment + currentPosition));
            }
            if (duration > 0L) {
                String.format(Locale.CHINA, "%s/%s", BroadcastActions.formatDuration(currentPosition + increment, false),
                        BroadcastActions.formatDuration(currentPlayer.getDuration(), false));
            }
        }
    }

    /**
     * The first call only records the start time and which set is playing. Later calls log the
     * span from that start to time as one segment, through PlayLogTask and a "user_play" event,
     * then start a new segment. For example, calls at 10000 and then 70000 log 10000 to 70000.
     */
    private void reportPlayEnd(long time) {
        if (videoDetailInfo == null) {
            return;
        }
        if (lastPlayTime == 0L) {
            lastPlayTime = time;
            lastVideoDetail = videoDetailInfo;
            playingSetIndex = vodRecode.setIndex;
            return;
        }
        long startTime = lastPlayTime;
        // Gaps of 1 s or less return without moving the start, so a call at 10500 after 10000 is
        // folded into the next segment.
        if (time - startTime <= 1000L) {
            return;
        }
        // The set is looked up in source 0 of the detail saved by the previous call, so the log
        // names what was playing during the segment, not what plays now.
        VideoSet set = lastVideoDetail.playlist.get(0).sets.get(playingSetIndex);
        String setName = set.setName;
        String fileID = set.fileID;
        String title = set.title;
        PlayLogTask task = new PlayLogTask(this, setName, startTime, time, fileID, title);
        task.executeOnExecutor(MainApp.executor, new Void[0]);
        Log.i(TAG, "setPlayEndTimeForLog: " + playStatistics.playTimeSeconds);
        Activity activity = getActivity();
        LogRecord logRecord = new LogRecord(lastVideoDetail.getId(), startTime, time, fileID, title,
                playStatistics.playTimeSeconds);
        // Reporting failures are caught here so the baseline below is still moved forward.
        try {
            Map properties = new HashMap<>();
            properties.put("account", logRecord.getAccount());
            properties.put("account_type", logRecord.getAccountType());
            properties.put("phone_number", logRecord.getPhoneNumber());
            properties.put("source_id", logRecord.getContentId());
            properties.put("start_time", String.valueOf(logRecord.getStartTime()));
            properties.put("end_time", String.valueOf(logRecord.getEndTime()));
            properties.put("user_id", logRecord.getAccountId());
            properties.put("client_id", logRecord.getEquipmentId());
            properties.put("sid", logRecord.getSid());
            properties.put("fileId", logRecord.getFileId());
            properties.put("fileName", logRecord.getFileName());
            properties.put("source", MainApp.bufferLevel);
            properties.put("playTime", String.valueOf(logRecord.getPlayTime()));
            EventAction.onEvent("user_play", properties, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The next segment starts now and is credited to the detail and set index current at this
        // call.
        lastVideoDetail = videoDetailInfo;
        playingSetIndex = vodRecode.setIndex;
        lastPlayTime = time;
    }

    /**
     * Films show only the title. Other types append the set name in full-width parentheses, for
     * example "Title（Episode 3）", and nothing changes when setIndex is past the source's set list.
     */
    private void showVideoTitle(VideoSource source) {
        if (videoDetailInfo == null) {
            return;
        }
        if (videoDetailInfo.type.contains(getString(R.string.menu_alltype_film))) {
            volumeBrightnessPopup.setVideoName(videoDetailInfo.title);
            return;
        }
        if (vodRecode.setIndex < source.sets.size()) {
            volumeBrightnessPopup.setVideoName(videoDetailInfo.title + "\uff08"
                    + source.sets.get(vodRecode.setIndex).setName + "\uff09");
        }
    }

    /**
     * Stops playStats, if present, and then runs the action immediately on the calling thread.
     */
    private void runAfterAdHide(Runnable playRunnable) {
        if (playStats != null) {
            playStats.stop();
        }
        playRunnable.run();
    }

    /**
     * Does nothing when showOverlay is false. The hide message is removed and re-sent each time,
     * so steady volume or brightness drags keep the text visible until 1 s after the last update.
     */
    private void showOverlayInfo(String message, int duration) {
        if (!showOverlay) {
            return;
        }
        playerOverlayInfo.setVisibility(View.VISIBLE);
        playerOverlayInfo.setText(message);
        uiHandler.removeMessages(MSG_OVERLAY_HIDE);
        uiHandler.sendEmptyMessageDelayed(MSG_OVERLAY_HIDE, 1000L);
    }

    /**
     * Appends "[now] step:elapsed" with CRLF, where elapsed = endTime - startTime in ms. For
     * example, "setVideoUrl->prepared" with 1000 and 1750 gives "...setVideoUrl->prepared:750".
     * Any formatting failure is swallowed so logging can't break playback.
     */
    private void appendTimeLog(String step, long startTime, long endTime) {
        try {
            String line = String.format(Locale.CHINA, "[%s] %s:%d\r\n", DateUtils.now(), step,
                    Long.valueOf(endTime - startTime));
            timeLogBuffer.append(line);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores null or empty lists. The popup calls back onQualityPicked. The YouTube player is
     * offered only AUTO, so AUTO is marked as current there.
     */
    private final void showSharpnessMenu(List<SharpnessEnum> sharpnessEnums) {
        if (sharpnessEnums != null && !sharpnessEnums.isEmpty()) {
            sharpnessPopup = new QualityPopup(getActivity());
            sharpnessPopup.setQualities(sharpnessEnums);
            sharpnessPopup.onQualityPickedListener = this;
            SharpnessEnum selected = currentPlayer instanceof YoutubeIFramePlayerView ? SharpnessEnum.AUTO
                    : currentSharpness;
            sharpnessPopup.currentQuality = selected;
            sharpnessPopup.showAtLocation(mainLayout, 53, 0, 0);
        }
    }

    /**
     * Clears resumeFlag to 0.
     */
    static void resetResumeFlag(VodPlayFragment fragment, int value) {
        fragment.resumeFlag = 0;
    }

    static void doReportPlayEnd(VodPlayFragment fragment, long time) {
        fragment.reportPlayEnd(time);
    }

    static void doAppendTimeLog(VodPlayFragment fragment, String step, long startTime, long endTime) {
        fragment.appendTimeLog(step, startTime, endTime);
    }

    static void doSetPlayUrls(VodPlayFragment fragment, ArrayList list) {
        fragment.setPlayUrls(list);
    }

    /**
     * Re-arms the next-episode hint and returns true.
     */
    static boolean enableNextSetHint(VodPlayFragment fragment, boolean value) {
        fragment.nextSetHintShown = true;
        return true;
    }

    /**
     * Dismisses the operation popup first in every case. The native player offers the sharpness of
     * each URL, sorted by SharpnessComparator, but only while playing and with URLs loaded. The
     * YouTube player offers only AUTO while playing. Otherwise no menu opens.
     */
    static void showSharpnessOptions(VodPlayFragment fragment) {
        fragment.radioPopup.dismiss();
        if (fragment.currentPlayer instanceof DolitVideoView) {
            if (fragment.playUrlList != null && fragment.currentPlayer.isPlaying()) {
                List list = new ArrayList<>();
                for (VideoPlayUrl url : fragment.playUrlList) {
                    list.add(url.getSharp());
                }
                Collections.sort(list, new SharpnessComparator(fragment));
                fragment.showSharpnessMenu(list);
                return;
            }
        } else if (fragment.currentPlayer instanceof YoutubeIFramePlayerView && fragment.youtubePlayerView != null
                && fragment.currentPlayer.isPlaying()) {
            List<SharpnessEnum> list = new ArrayList<>();
            list.add(SharpnessEnum.AUTO);
            fragment.showSharpnessMenu(list);
        }
    }

    /**
     * Resets the load state and paths and blanks the Picker subtitle. When cues exist, it also
     * cancels the timer, empties the text view and drops the map. hardDecodeEnabled is set true
     * there, so the next ProgressSubtitleTimerTask is allowed to run.
     */
    static void clearSubtitles(VodPlayFragment fragment) {
        subtitleLoading = 0;
        if (fragment.srtPaths != null) {
            fragment.srtPaths.clear();
        }
        Picker.updateSubtitle(false, "");
        if (fragment.subtitleMap != null) {
            hardDecodeEnabled = true;
            if (fragment.subtitleTimer != null) {
                fragment.subtitleTimer.cancel();
            }
            fragment.subtitleTextView.setText("");
            fragment.subtitleMap = null;
            System.gc();
        }
    }

    /**
     * Fades out only when currently visible, then always leaves the view INVISIBLE.
     */
    static void hideOverlayInfo(VodPlayFragment fragment) {
        if (fragment.playerOverlayInfo.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(fragment.getActivity(), android.R.anim.fade_out);
            fragment.playerOverlayInfo.startAnimation(animation);
        }
        fragment.playerOverlayInfo.setVisibility(View.INVISIBLE);
    }

    /**
     * A set playControlListener takes over entirely. Otherwise it needs details, a record and a
     * nonzero episode count, and it shows a toast instead of moving before set 0.
     */
    static void playPrevious(VodPlayFragment fragment) {
        if (fragment.playControlListener != null) {
            fragment.playControlListener.handleVodPlayFragmentPlayPrevious();
            return;
        }
        if (fragment.videoDetailInfo != null && fragment.vodRecode != null
                && fragment.videoDetailInfo.getEpisodeCount() != 0) {
            if (fragment.vodRecode.setIndex <= 0) {
                Toast.makeText(fragment.getActivity(), R.string.is_first_episode, 0).show();
                return;
            }
            fragment.runAfterAdHide(new PlayPreviousRunnable(fragment));
        }
    }

    /**
     * Collects the sharpness of each URL and lets SharpnessEnum.getSuitSharp choose from the
     * current preference and those offered. A null list leaves currentSharpness unchanged.
     */
    private void suitSharpness(ArrayList<VideoPlayUrl> urls) {
        MainApp.logFunc(TAG, "suitSharp");
        if (urls == null) {
            return;
        }
        List<SharpnessEnum> sharps = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            Log.i("info", "qxds=" + urls.get(i).toString());
            sharps.add(urls.get(i).sharp);
        }
        Log.d("info", "sharpness=" + currentSharpness);
        currentSharpness = SharpnessEnum.getSuitSharp(currentSharpness, sharps);
        MainApp.logEnd(TAG, "suitSharp");
    }

    static void doSuitSharpness(VodPlayFragment fragment, ArrayList list) {
        fragment.suitSharpness(list);
    }

    /**
     * Picks the first URL whose sharpness equals currentSharpness. With no match it takes the last
     * URL and adopts its sharpness: with preference HD and URLs [LD, SD], SD plays and becomes
     * current. The list must be non-empty, since get(size - 1) is used for the fallback.
     */
    private void matchAndPlay(ArrayList<VideoPlayUrl> urls) {
        MainApp.logFunc(TAG, "matchAndPlay");
        VideoPlayUrl matchedUrl = null;
        for (int i = 0; i < urls.size(); i++) {
            if (urls.get(i).sharp.equals(currentSharpness)) {
                matchedUrl = urls.get(i);
                break;
            }
        }
        if (matchedUrl == null) {
            matchedUrl = urls.get(urls.size() - 1);
            System.out.println(matchedUrl.toString());
            currentSharpness = matchedUrl.sharp;
        }
        adInfo = MainApp.getCurrentAdvertise();
        Message message;
        // An ad plays first unless the launch bundle set skipAd or no ad URL is configured. The
        // chosen video waits in pendingPlayUrl until onCompletion sees the ad finish.
        if (!skipAd && adInfo != null && !TextUtils.isEmpty(adInfo.adurl)) {
            adPlaying = true;
            seekPopup.setAdPlaying(Boolean.valueOf(adPlaying));
            pendingPlayUrl = matchedUrl;
            message = uiHandler.obtainMessage(MSG_SHOW_AD, adInfo.adurl);
        } else {
            adPlaying = false;
            seekPopup.setAdPlaying(Boolean.valueOf(adPlaying));
            message = uiHandler.obtainMessage(MSG_PLAY_VIDEO, matchedUrl);
        }
        uiHandler.sendMessage(message);
        MainApp.logEnd(TAG, "matchAndPlay");
    }

    static void doMatchAndPlay(VodPlayFragment fragment, ArrayList list) {
        fragment.matchAndPlay(list);
    }

    /**
     * The focus listener is created once and reused on later requests. Focus is requested for
     * stream 3 (music) with gain type 1 (AUDIOFOCUS_GAIN).
     */
    static void requestAudioFocus(VodPlayFragment fragment, boolean value) {
        if (fragment.audioFocusListener == null) {
            fragment.audioFocusListener = new AudioFocusHandler(fragment);
        }
        ((AudioManager) fragment.getActivity().getSystemService("audio"))
                .requestAudioFocus(fragment.audioFocusListener, 3, 1);
    }

    /**
     * Always hides the YouTube view's left-top buttons. The operation popup is shown only if it is
     * not already up, with autoHide deciding whether it dismisses itself.
     */
    private void showControls(boolean autoHide) {
        youtubePlayerView.hideLeftTopButtons();
        if (radioPopup != null && !radioPopup.isShowing()) {
            radioPopup.autoHideEnabled = autoHide;
            radioPopup.setFocusable(controllerFocusEnabled);
            radioPopup.showAtLocation(mainLayout, 51, 0, 0);
        }
    }

    /**
     * A null argument clears the list. Otherwise the existing list is reused and refilled with
     * field-by-field copies, so later edits to the caller's VideoPlayUrl objects don't reach it.
     * The lock pairs with copyPlayUrls.
     */
    private void setPlayUrls(ArrayList<VideoPlayUrl> urls) {
        MainApp.logFunc(TAG, "setUrls");
        synchronized (this) {
            if (urls == null) {
                playUrlList = null;
            } else {
                if (playUrlList == null) {
                    playUrlList = new ArrayList<>();
                } else {
                    playUrlList.clear();
                }
                for (int i = 0; i < urls.size(); i++) {
                    VideoPlayUrl url = urls.get(i);
                    VideoPlayUrl vUrl = new VideoPlayUrl();
                    vUrl.fileType = url.fileType;
                    vUrl.playurl = url.playurl;
                    vUrl.sharp = url.sharp;
                    vUrl.vType = url.vType;
                    vUrl.mirrorTaskInfo = url.mirrorTaskInfo;
                    vUrl.mirrorUrl = url.mirrorUrl;
                    playUrlList.add(vUrl);
                }
            }
        }
        MainApp.logEnd(TAG, "setUrls");
    }

    /**
     * Sets the one-shot flag that makes the next onCompletion return early, and returns true.
     */
    static boolean enableSkipNextCompletion(VodPlayFragment fragment, boolean value) {
        fragment.skipNextFlag = true;
        return true;
    }

    // Intentionally does nothing.
    static void updateFlag(VodPlayFragment fragment, boolean value) {}

    /**
     * Sets playbackFlag and returns true.
     */
    static boolean enablePlaybackFlag(VodPlayFragment fragment, boolean value) {
        fragment.playbackFlag = true;
        return true;
    }

    private final View findViewIdHelper(int viewId) {
        return rootView.findViewById(viewId);
    }

    /**
     * Built on first use and then reused, so repeated refusals show the same dialog.
     */
    private MaterialDialog getForbiddenDialog() {
        if (forbiddenDialog != null) {
            return forbiddenDialog;
        }
        forbiddenDialog = new MaterialDialog.Builder(getActivity()).content(R.string.content_area_forbidden)
                .positiveText(R.string.jump_dialog_ok).build();
        return forbiddenDialog;
    }

    /**
     * Stops heartbeatStats when one exists.
     */
    void releaseAdCallback() {
        if (heartbeatStats != null) {
            heartbeatStats.stop();
        }
    }

    /**
     * Clears the pause-ad image and resumes the player and playStatistics together, so counted
     * play time matches actual playback.
     */
    static void hidePauseAd(VodPlayFragment fragment) {
        fragment.pauseAdImageView.setVisibility(View.GONE);
        fragment.pauseAdImageView.setImageResource(R.drawable.drawable_transparent);
        fragment.currentPlayer.start();
        fragment.playStatistics.start();
    }

    /**
     * INVISIBLE rather than GONE keeps the YouTube view's layout space while the native view
     * plays.
     */
    final void switchToVideoView() {
        MainApp.logFunc(TAG, "swVPDM");
        currentPlayer = tordarelVideoView;
        tordarelVideoView.setVisibility(View.VISIBLE);
        youtubePlayerView.setVisibility(View.INVISIBLE);
        MainApp.logEnd(TAG, "swVPDM");
    }

    /**
     * Maps sharpness to YouTube quality: LD small, SD medium, HD large, UD or H265_SD 720p, P_1080
     * or H265_HD 1080p, anything else auto. The switch needs a non-null currentSharpness.
     */
    final void switchToYoutubeView() {
        tordarelVideoView.setVisibility(View.INVISIBLE);
        currentPlayer = youtubePlayerView;
        youtubePlayerView.setVisibility(View.VISIBLE);
        YoutubeIFramePlayerView youtubeIFramePlayerView = youtubePlayerView;
        YoutubeQuality quality;
        switch (currentSharpness) {
            case LD:
                quality = YoutubeQuality.SMALL;
                break;
            case SD:
                quality = YoutubeQuality.MEDIUM;
                break;
            case HD:
                quality = YoutubeQuality.LARGE;
                break;
            case UD:
            case H265_SD:
                quality = YoutubeQuality.HD720;
                break;
            case P_1080:
            case H265_HD:
                quality = YoutubeQuality.HD1080;
                break;
            default:
                quality = YoutubeQuality.AUTO;
                break;
        }
        youtubeIFramePlayerView.setQuality(quality);
    }

    /**
     * Creates a record when none came with the intent. It then fills the top popup with the source
     * icon, scale mode and title. Sharpness is shown as LD until onPrepared shows the real one.
     */
    final void initData() {
        MainApp.logFunc(TAG, "initData");
        if (videoDetailInfo != null) {
            if (vodRecode == null) {
                vodRecode = createVodRecode();
            }
            VideoSource source = videoDetailInfo.playlist.get(vodRecode.sourceIndex);
            volumeBrightnessPopup.setSourceIcon(TaskSource.getSourceIconRes(source.sourceName));
            volumeBrightnessPopup.setScaleMode(scaleMode);
            showVideoTitle(source);
            volumeBrightnessPopup.setSharpness(SharpnessEnum.LD);
        }
        MainApp.logEnd(TAG, "initData");
    }

    /**
     * A new record starts at source 0, set 0, position 0 with type 3, and copies id, title,
     * banben, image, source and VIP type from the details. It returns null without details.
     */
    private VodRecode createVodRecode() {
        if (videoDetailInfo == null) {
            return null;
        }
        VodRecode vod = new VodRecode();
        vod.id = videoDetailInfo.id;
        vod.title = videoDetailInfo.title;
        vod.banben = videoDetailInfo.banben;
        vod.imgUrl = videoDetailInfo.img;
        vod.type = 3;
        vod.sourceIndex = 0;
        vod.setIndex = 0;
        vod.positon = 0;
        vod.setSource(videoDetailInfo.getSource());
        vod.vipType = videoDetailInfo.getVideoType();
        return vod;
    }

    /**
     * A set playControlListener takes over. With 10 sets, setIndex 8 plays the next set (10 > 9),
     * while setIndex 9 resets to set 0, saves a finished record and finishes the activity. Either
     * way playback then stops and the saved position is zeroed and stored unless an ad is playing.
     */
    final void playNext() {
        if (playControlListener != null) {
            playControlListener.handleVodPlayFragmentPlayNext();
            return;
        }
        if (videoDetailInfo == null) {
            return;
        }
        if (videoDetailInfo.playlist.get(vodRecode.sourceIndex).sets.size() > vodRecode.setIndex + 1) {
            runAfterAdHide(new PlayNextRunnable(this));
        } else {
            vodRecode.crashTime = 0L;
            if (vodRecode != null) {
                vodRecode.setIndex = 0;
            }
            recordPlay(Boolean.TRUE);
            getActivity().finish();
        }
        currentPlayer.stopPlayback();
        vodRecode.positon = 0;
        if (!adPlaying) {
            vodRecode.duration = (int) videoDuration;
            vodRecordDao.saveRecord(vodRecode, Boolean.FALSE);
        }
    }

    final void playVideo() {
        MainApp.logFunc(TAG, "playVideo");
        playVideoDirectly();
        MainApp.logEnd(TAG, "playVideo");
    }

    /**
     * Clears the URL list first, so a set that can't be resolved leaves no stale URLs.
     * getPlayableSetIndex maps the recorded set to a playable one, and a negative result aborts. A
     * source index past the playlist falls back to source 0. Sets with URLs go straight to
     * sharpness matching, and sets without them are loaded by loadPlayUrlRunnable on
     * MainApp.executor.
     */
    private void playVideoDirectly() {
        if (videoDetailInfo == null) {
            return;
        }
        MainApp.logFunc(TAG, "playVideoDirctly");
        setPlayUrls(null);
        int index = videoDetailInfo.getPlayableSetIndex(vodRecode.setIndex);
        if (index < 0) {
            return;
        }
        if (vodRecode.sourceIndex >= videoDetailInfo.playlist.size()) {
            vodRecode.sourceIndex = 0;
        }
        showVideoTitle(videoDetailInfo.playlist.get(vodRecode.sourceIndex));
        currentMode = normalMode;
        setPlayUrls(videoDetailInfo.playlist.get(vodRecode.sourceIndex).sets.get(index).playUrls);
        subtitleTag = videoDetailInfo.playlist.get(vodRecode.sourceIndex).sets.get(index).fileID;
        // "b" is what getStatisticsInfo reports as the source while not playing. onPrepared
        // changes it to "s".
        playStateTag = "b";
        ArrayList<VideoPlayUrl> copyList = copyPlayUrls();
        if (copyList != null && copyList.size() > 0) {
            suitSharpness(copyList);
            matchAndPlay(copyList);
        } else {
            MainApp.executor.execute(loadPlayUrlRunnable);
            Log.i(TAG, "playVideoDirectly: ");
        }
        MainApp.logEnd(TAG, "playVideoDirctly");
    }

    /**
     * Returns a snapshot copy taken under the same lock as setPlayUrls, or null when no list is
     * set. Callers can iterate it while another thread replaces the URLs.
     */
    private ArrayList<VideoPlayUrl> copyPlayUrls() {
        ArrayList<VideoPlayUrl> list = new ArrayList<>();
        synchronized (this) {
            if (playUrlList == null) {
                return null;
            }
            for (int i = 0; i < playUrlList.size(); i++) {
                VideoPlayUrl url = playUrlList.get(i);
                VideoPlayUrl vUrl = new VideoPlayUrl();
                vUrl.fileType = url.fileType;
                vUrl.playurl = url.playurl;
                vUrl.sharp = url.sharp;
                vUrl.vType = url.vType;
                vUrl.mirrorTaskInfo = url.mirrorTaskInfo;
                vUrl.mirrorUrl = url.mirrorUrl;
                list.add(vUrl);
            }
            return list;
        }
    }

    /**
     * Queues a PlaybackWaiter on MainApp.executor, so its work runs off the UI thread.
     */
    final void showLoadingAnimation() {
        MainApp.logFunc(TAG, "ldAnim");
        AnimationSet animationSet = new AnimationSet(true);
        RotateAnimation animation = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
        animation.setDuration(800L);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setRepeatCount(-1);
        animationSet.addAnimation(animation);
        MainApp.executor.execute(new PlaybackWaiter(this));
        MainApp.logEnd(TAG, "ldAnim");
    }

    /**
     * True while either the picture ad or the pause-ad image is visible. Gestures and key handling
     * use it to keep seeking, volume and next-set away from ads.
     */
    private boolean isAdShowing() {
        return pictureAdView.getVisibility() == View.VISIBLE || pauseAdImageView.getVisibility() == View.VISIBLE;
    }

    /**
     * Shows the operation popup at the bottom when it is not already showing.
     */
    private void hideRadioPopup() {
        if (radioPopup != null && !radioPopup.isShowing()) {
            radioPopup.showAtBottom();
        }
    }

    /**
     * isPlayerReady returns true as written. posit must index a set in source 0, and other values
     * are ignored. Playback stops first and the native surface is raised, then SetIndexRunnable
     * switches the set.
     */
    public final void playSet(int posit) {
        if (!isPlayerReady()) {
            getForbiddenDialog().show();
            return;
        }
        if (videoDetailInfo != null && videoDetailInfo.hasVideoSets() && posit >= 0
                && posit < videoDetailInfo.playlist.get(0).sets.size()) {
            playStartState = 0;
            if (currentPlayer.isPlaying()) {
                currentPlayer.stopPlayback();
            }
            if (heartbeatStats == null) {
                releaseAdCallback();
            }
            HeartbeatStatsTask secondHeartbeat = this.secondHeartbeatStats;
            if (currentPlayer instanceof DolitVideoView) {
                ((DolitVideoView) currentPlayer).setZOrderOnTop(true);
                ((DolitVideoView) currentPlayer).setZOrderMediaOverlay(true);
            }
            runAfterAdHide(new SetIndexRunnable(this, posit));
        }
    }

    /**
     * Picking the current sharpness does nothing. For the native player the stored URLs are
     * matched again, which may route through the ad path once more. For YouTube only the stored
     * preference changes.
     */
    @Override
    public final void onQualityPicked(SharpnessEnum selected) {
        if (selected == currentSharpness) {
            return;
        }
        currentSharpness = selected;
        if (currentPlayer instanceof DolitVideoView) {
            matchAndPlay(playUrlList);
        }
        if (sharpnessPopup != null && sharpnessPopup.isShowing()) {
            sharpnessPopup.dismiss();
        }
    }

    /**
     * Skipped while an ad plays or without details. Position comes from the player while playing,
     * otherwise from lastPosition. crashTime is 0 for a finished session and now otherwise, and a
     * null source is stored as "". Save failures are logged, and both local broadcasts go out even
     * when no record exists.
     */
    public final void recordPlay(Boolean finish) {
        if (!adPlaying && videoDetailInfo != null) {
            if (vodRecode != null) {
                vodRecode.positon = currentPlayer.isPlaying() ? currentPlayer.getCurrentPosition() : lastPosition;
                vodRecode.crashTime = finish ? 0L : System.currentTimeMillis();
                vodRecode.setSource(videoDetailInfo.getSource() == null ? "" : videoDetailInfo.getSource());
                vodRecode.duration = (int) videoDuration;
                try {
                    vodRecordDao.saveRecord(vodRecode, Boolean.FALSE);
                } catch (Exception e) {
                    MainApp.logError(TAG, "recordPlay", e);
                    e.printStackTrace();
                }
            }
            Intent intent = new Intent();
            intent.setAction(BroadcastActions.getPlayRecordChangedAction(getActivity()));
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            Intent recordIntent = new Intent();
            recordIntent.setAction(BroadcastActions.getPlayHistoryAction(getActivity()));
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(recordIntent);
        }
    }

    /**
     * Zeroes the saved position once a seek lands, so it is applied only once. Replays from
     * onCompletion and onError write a fresh position before playing again.
     */
    @Override
    public final void onSeekComplete(Object player) {
        QuietLog.logError(VodPlayFragment.class, "onSeekComplete");
        if (!adPlaying && vodRecode != null) {
            vodRecode.positon = 0;
        }
    }

    public final void playUrl(String url) {
        if (!TextUtils.isEmpty(url) && currentPlayer != null) {
            if (url.startsWith("https://www.youtube.com")) {
                switchToYoutubeView();
            } else {
                switchToVideoView();
            }
            radioPopup.player = currentPlayer;
            radioPopup.operationEnabled = false;
            uiHandler.sendEmptyMessage(5);
            currentPlayer.setVideoURI(Uri.parse(url));
        }
    }

    /**
     * Builds a new popup on every call. A null list becomes an empty one. The popup is its own
     * item-click listener for all five lists.
     */
    public final void showSubtitleList(ArrayList<String> urls) {
        this.subtitleListPopup = null;
        this.subtitleListPopup = new SrtSettingsPopup(getActivity(), uiHandler, srtSettingsListener);
        SrtSettingsPopup subtitleListPopup = this.subtitleListPopup;
        subtitleListPopup.srtType = 2;
        if (urls != null) {
            subtitleListPopup.srtFiles = urls;
            System.out.println("The network subtitle file number\uff1a" + urls.size());
        } else {
            subtitleListPopup.srtFiles = new ArrayList<>();
        }
        subtitleListPopup.initAdapters();
        subtitleListPopup.srtListView.setOnItemClickListener(subtitleListPopup);
        subtitleListPopup.sizeListView.setOnItemClickListener(subtitleListPopup);
        subtitleListPopup.colorListView.setOnItemClickListener(subtitleListPopup);
        subtitleListPopup.locationListView.setOnItemClickListener(subtitleListPopup);
        subtitleListPopup.timeListView.setOnItemClickListener(subtitleListPopup);
        this.subtitleListPopup.showAtLocation(mainLayout, 17, 0, 0);
    }

    /**
     * With forceShow false the dialog is only built, replacing any previous one, and not shown.
     * With true an existing dialog is reused, shown, and MSG_CHANGE_SCALE is scheduled 10 s later.
     * Art and film types get the list layout.
     */
    public final void showSetDialog(boolean forceShow) {
        if (videoDetailInfo == null) {
            return;
        }
        if (!forceShow) {
            setChooseDialog = new ChooseSetDialog(getActivity(), videoDetailInfo.playlist.get(vodRecode.sourceIndex).sets,
                    videoDetailInfo.type.contains(getString(R.string.menu_alltype_arts))
                            || videoDetailInfo.type.contains(getString(R.string.menu_alltype_film)),
                    vodRecode.setIndex);
            return;
        }
        if (setChooseDialog == null) {
            setChooseDialog = new ChooseSetDialog(getActivity(), videoDetailInfo.playlist.get(vodRecode.sourceIndex).sets,
                    videoDetailInfo.type.contains(getString(R.string.menu_alltype_arts))
                            || videoDetailInfo.type.contains(getString(R.string.menu_alltype_film)),
                    vodRecode.setIndex);
        }
        setChooseDialog.show();
        uiHandler.sendEmptyMessageDelayed(MSG_CHANGE_SCALE, 10000L);
    }

    /**
     * colors[0] is the text colour and colors[1] the shadow colour, so the array needs at least
     * two entries.
     */
    public final void setSubtitleColors(int[] colors) {
        if (subtitleTextView != null) {
            subtitleTextView.setTextColor(colors[0]);
            subtitleTextView.setShadowLayer(3.0F, 2.0F, -2.0F, colors[1]);
        }
    }

    public final boolean isPlayerReady() {
        if (MainApp.hasLocalConfig) {
        }
        return true;
    }

    /**
     * Deltas are measured from the last DOWN or UP point. On MOVE, steep vertical drags (|dy/dx| >
     * 2) set volume on the right half, or anywhere when splitGesture is off, and brightness on the
     * left half. A seek preview follows. On UP, a touch that claimed no gesture shows controls,
     * the seek is applied, and a release in the bottom quarter opens the seek popup. Always
     * returns true, consuming the event.
     */
    public final boolean handleTouchGesture(MotionEvent event) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        if (screenSize == 0) {
            screenSize = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        }
        float verticalDelta = event.getRawY() - startY;
        float horizontalDelta = event.getRawX() - startX;
        // With no horizontal movement the ratio is infinite or NaN. handleSeekGesture still bails
        // because the horizontal distance is under 1 cm.
        float slopRatio = Math.abs(verticalDelta / horizontalDelta);
        // Pixels become centimetres through the x density: 320 px at 320 dpi is 1 inch, or 2.54
        // cm.
        float horizontalDistance = horizontalDelta / displayMetrics.xdpi * 2.54F;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN starts a fresh gesture and records the starting volume. Volume changes are
                // computed from there, not added up move by move.
                gestureMode = 0;
                startVolume = audioManager.getStreamVolume(3);
                startX = event.getRawX();
                startY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // The start point moves to the release point, so the bottom-quarter check below
                // tests where the finger lifted.
                startX = event.getRawX();
                startY = event.getRawY();
                if (gestureMode == 0) {
                    if (startY < displayMetrics.heightPixels * 3 / 4) {
                        int widthPixels = displayMetrics.widthPixels;
                    }
                    showControls(true);
                }
                handleSeekGesture(slopRatio, horizontalDistance, true);
                if (!this.seekPopup.isShowing() && startY > displayMetrics.heightPixels * 3 / 4
                        && this.seekPopup != null && !this.seekPopup.isShowing() && !isAdShowing()) {
                    SeekPopup seekPopup = this.seekPopup;
                    if (seekPopup.anchorSource != null && seekPopup.anchorSource.getAnchorView() != null) {
                        System.out.println("Seek Show===========>>>");
                        seekPopup.showAtLocation(seekPopup.anchorSource.getAnchorView(), 80, 0, 0);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (slopRatio > 2.0F) {
                    if ((!splitGesture || startX > displayMetrics.widthPixels / 2) && !isAdShowing()
                            && (gestureMode == 0 || gestureMode == 1)) {
                        // Example: with a 1080 px side and maxVolume 15, dragging up 216 px gives
                        // -(-216 / 1080 * 15) = 3 steps, clamped into 0..15. The int cast
                        // truncates, so drags under 72 px give 0 and leave the volume alone.
                        int volumeChange = -(int) (verticalDelta / screenSize * maxVolume);
                        int newVolume = (int) Math.min(Math.max(startVolume + volumeChange, 0.0F), maxVolume);
                        if (volumeChange != 0) {
                            audioManager.setStreamVolume(3, newVolume, 0);
                            gestureMode = 1;
                            showOverlayInfo(getString(R.string.volume) + "\u00a0" + Integer.toString(newVolume), 1000);
                        }
                    }
                    if (splitGesture && startX < displayMetrics.widthPixels / 2 && !isAdShowing()
                            && (gestureMode == 0 || gestureMode == 2)) {
                        // The first brightness gesture copies the system brightness (0..255 scaled
                        // to 0..1, or 0.01 if unreadable) into the window. startBrightness then
                        // reads a real level instead of the window's default override value.
                        if (brightnessFirst) {
                            float brightness;
                            try {
                                brightness = Settings.System.getInt(getActivity().getContentResolver(),
                                        "screen_brightness") / 255.0F;
                            } catch (Settings.SettingNotFoundException e) {
                                e.printStackTrace();
                                brightness = 0.01F;
                            }
                            WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
                            layoutParams.screenBrightness = brightness;
                            getActivity().getWindow().setAttributes(layoutParams);
                            brightnessFirst = false;
                        }
                        if (gestureMode == 0) {
                            startBrightness = getActivity().getWindow().getAttributes().screenBrightness;
                        }
                        gestureMode = 2;
                        // Example: a 540 px upward drag on a 1080 px side adds 0.035. The result
                        // is clamped to [0.01, 1] and shown as round(level * 15), so the overlay
                        // reads 0..15.
                        float brightnessChange = -verticalDelta / screenSize * 0.07F;
                        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
                        layoutParams.screenBrightness = Math.min(
                                Math.max(startBrightness + brightnessChange, 0.01F), 1.0F);
                        getActivity().getWindow().setAttributes(layoutParams);
                        showOverlayInfo(getString(R.string.brightness) + "\u00a0"
                                + Math.round(layoutParams.screenBrightness * 15.0F), 1000);
                    }
                }
                handleSeekGesture(slopRatio, horizontalDistance, false);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Code -700001 sends message 5, and codes -700002 and -700005 send message 6. -700005 also
     * ends the timing log for this attempt: it records the render intervals, reports the buffer
     * and empties it. Always returns true.
     */
    @Override
    public final boolean onInfo(Object player, int what, int extra) {
        if (what == -700001) {
            uiHandler.sendEmptyMessage(5);
        } else if (what == -700002) {
            uiHandler.sendEmptyMessage(6);
        }
        if (what == -700005) {
            uiHandler.sendEmptyMessage(6);
            renderTime = System.currentTimeMillis();
            appendTimeLog("prepared->render", preparedTime, renderTime);
            appendTimeLog("setVideoUrl->render", setUrlTime, renderTime);
            VisitLogReporter.getInstance(getActivity()).reportTroubleshoot(timeLogBuffer.toString());
            timeLogBuffer.setLength(0);
            MainApp.logFunc(TAG, "renderStartNoEnd");
        }
        return true;
    }

    /**
     * Closes the timing log for the failed attempt, stops the progress timer, and may change the
     * decoding mode. It then saves the last known position and posts MSG_SHOW_VIDEO. createdTime
     * is also restamped here.
     */
    @Override
    public final boolean onError(Object player, int what, int extra, long timestamp) {
        if (player != null) {
            Log.e(TAG, "onError : player=" + player.getClass().getSimpleName() + ",what = " + what
                    + " , extra = " + extra);
        }
        errorTime = System.currentTimeMillis();
        createdTime = System.currentTimeMillis();
        appendTimeLog("setVideoUrl->error", setUrlTime, errorTime);
        VisitLogReporter.getInstance(getActivity()).reportTroubleshoot(timeLogBuffer.toString());
        timeLogBuffer.setLength(0);
        if (errorPlayUrl != null && !TextUtils.isEmpty(errorPlayUrl.getPlayurl())) {
            MainApp.logFunc(TAG, errorPlayUrl.getPlayurl() + ", onError " + what + ", " + extra);
        }
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        // Cases with decode type 0 and no ad: currently on with a hardware error turns it off,
        // currently off turns it on, and currently on with any other error stays on. The player
        // gets the resulting flag before the retry.
        if (MainApp.getDecodeType() == 0 && !adPlaying) {
            // Toggle between hardware and software decoding for the retry
            if (MainApp.preloadEnabled && DecodeErrors.isHardwareError(extra)) {
                MainApp.preloadEnabled ^= true;
                Log.e(TAG, "switch to soft");
            } else if (!MainApp.preloadEnabled) {
                MainApp.preloadEnabled ^= true;
                Log.e(TAG, "switch to hard");
            }
            currentPlayer.setIsHardDecode(MainApp.preloadEnabled);
        }
        if (player != null && !adPlaying && vodRecode != null) {
            vodRecode.positon = lastPosition;
        }
        if (vodRecode != null) {
            if (!adPlaying) {
                vodRecode.duration = (int) videoDuration;
                vodRecordDao.saveRecord(vodRecode, Boolean.FALSE);
            }
            uiHandler.sendEmptyMessage(MSG_SHOW_VIDEO);
        }
        MainApp.logEnd(TAG, "onError");
        return true;
    }

    /**
     * Works only while playing and otherwise returns null. Mode 1 steps forward, mode 2 steps back
     * with 0 wrapping to 3, and other values keep the mode. The mode is applied as scaleMode % 3:
     * 0 original, 1 4:3, 2 16:9. For example, scaleMode 1 with mode 2 becomes 0, shown as original
     * proportion.
     */
    public final String changeScaleMode(int mode) {
        String scaleMsg = null;
        if (currentPlayer.isPlaying()) {
            if (mode == 1) {
                scaleMode = scaleMode + 1;
            } else if (mode == 2) {
                if (scaleMode <= 0) {
                    scaleMode = 3;
                } else {
                    scaleMode = scaleMode - 1;
                }
            }
            switch (scaleMode % 3) {
                case 0:
                    scaleMsg = getString(R.string.original_proportion);
                    break;
                case 1:
                    scaleMsg = " 4 : 3 ";
                    break;
                case 2:
                    scaleMsg = " 16 : 9 ";
                    break;
                default:
                    break;
            }
            speedTextView.setText(scaleMsg);
            currentPlayer.setScaleMode(scaleMode % 3);
            if (attached) {
                // The label lives directly in the WindowManager. It is added only while it has no
                // parent, because adding an attached view again throws, and updated otherwise.
                // MSG_HIDE_SCALE is rescheduled so it vanishes 3 s after the last change.
                if (speedTextView.getParent() == null) {
                    windowManager.addView(speedTextView, speedLayoutParams);
                } else {
                    speedLayoutParams.height = speedTextView.getHeight() + 1;
                    windowManager.updateViewLayout(speedTextView, speedLayoutParams);
                }
                uiHandler.removeMessages(MSG_HIDE_SCALE);
                uiHandler.sendEmptyMessageDelayed(MSG_HIDE_SCALE, 3000L);
            }
        }
        return scaleMsg;
    }

    public final void requestRootFocus() {
        rootView.requestFocus();
    }

    /**
     * Records timing and enables operations. When details and a player are present, it applies the
     * scale mode, seeks to the start position, and starts a 2 s progress timer. The YouTube view
     * and ad playback never seek here.
     */
    @Override
    public final void onPrepared(Object player, int width, int height) {
        preparedTime = System.currentTimeMillis();
        appendTimeLog("setVideoUrl->prepared", setUrlTime, preparedTime);
        radioPopup.operationEnabled = true;
        videoDuration = tordarelVideoView.getDuration();
        MainApp.logFunc(TAG, "onPrepared");
        if (player != null && vodRecode != null) {
            currentPlayer.setScaleMode(MainApp.scaleMode % 3);
            volumeBrightnessPopup.setSharpness(currentSharpness);
            // The YouTube player handles its own start position
            boolean seekable = !(currentPlayer instanceof YoutubeIFramePlayerView);
            // Example: jump start 90000 with saved 30000 seeks to 90000, while saved 120000 seeks
            // to 120000 through the branch below.
            if (MainApp.isVodJump() && resumePosition > vodRecode.positon) {
                if (!adPlaying && seekable) {
                    currentPlayer.seekTo((long) resumePosition);
                }
            } else if (!adPlaying && seekable) {
                currentPlayer.seekTo((long) vodRecode.positon);
            }
            seekPopup.player = currentPlayer;
            seekPopup.refresh();
            progressTimer = new Timer();
            progressTimer.schedule(new PlaybackProgressTask(this), 2000L, 2000L);
            if (!adPlaying) {
                playerEventListener.onPlayStart(preparedTime);
            }
        }
        // playStartState moves from 0 to 1 only on the first prepare after a reset.
        if (playStartState == 0) {
            playStartState = 1;
        }
        if (player != null && exitStats != null) {
            exitStats.stop();
        }
        if (leftTopAdImage.getVisibility() != View.VISIBLE) {
            leftTopAdImage.setVisibility(View.VISIBLE);
        }
        playStateTag = "s";
        MainApp.logEnd(TAG, "onPrepared");
    }

    /**
     * Dismisses the loading dialog only while attached and when it is showing.
     */
    public final void hideSubtitleDialog() {
        if (attached && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Unit 0 is pixels, so fontSize is in pixels, not sp.
     */
    public final void setSubtitleTextSize(int fontSize) {
        if (subtitleTextView != null) {
            subtitleTextView.setTextSize(0, fontSize);
        }
    }

    /**
     * Order matters. An early end is treated as a stall and replayed first. An ad end starts the
     * held video. The skip flag stops here. Otherwise the next set plays, or playback pauses with
     * controls.
     */
    @Override
    public final void onCompletion() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        // Playback stopped well before the end: retry from slightly after the last position
        if (videoDuration > 0L && lastPosition > 0 && Math.abs(videoDuration - lastPosition) > 2000L) {
            lastPosition += 800;
            vodRecode.positon = lastPosition;
            uiHandler.sendMessage(uiHandler.obtainMessage(MSG_PLAY_VIDEO, errorPlayUrl));
            return;
        }
        MainApp.setTimeOffset(MainApp.startTime - System.currentTimeMillis());
        if (adPlaying) {
            adPlaying = false;
            seekPopup.setAdPlaying(Boolean.valueOf(adPlaying));
            uiHandler.sendMessage(uiHandler.obtainMessage(MSG_PLAY_VIDEO, pendingPlayUrl));
            return;
        }
        if (skipNextFlag) {
            skipNextFlag = false;
            return;
        }
        if (playNextEnabled) {
            playNext();
            return;
        }
        currentPlayer.pause();
        playStatistics.pause();
        showControls(true);
    }

    /**
     * Bottom-centred with a bottom margin of location * 20 + 40 px: location 0 gives 40 px, and
     * location 2 gives 80 px.
     */
    public final void setSubtitleBottomMargin(int location) {
        if (subtitleTextView != null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            layoutParams.addRule(12, -1);
            layoutParams.addRule(14, -1);
            layoutParams.setMargins(0, 0, 0, location * 20 + 40);
            subtitleTextView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Closes the control panel first. Nothing loaded yet starts a load. An existing search popup
     * is shown. Otherwise a toast reports that no subtitles exist.
     */
    public final void showSubtitleSearch() {
        if (controlPanel != null && controlPanel.isShowing()) {
            controlPanel.dismiss();
        }
        if (subtitleLoading <= 0) {
            loadSubtitles();
            return;
        }
        if (subtitlePopup != null) {
            subtitlePopup.showAtLocation(mainLayout, 17, 0, 0);
            return;
        }
        CustomToast.makeText(getActivity(), getString(R.string.not_film_subtitle), 3000).show();
    }

    /**
     * Returning false lets the system handle the key. Back, volume and call keys always pass
     * through, as does DPAD_DOWN, even after it acts. Play and pause keys update playStatistics
     * along with the player so counted time matches playback.
     */
    public final boolean handleKeyEvent(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE || keyCode == KeyEvent.KEYCODE_CALL || keyCode == KeyEvent.KEYCODE_ENDCALL) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            showControls(true);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
            if (!currentPlayer.isPlaying()) {
                currentPlayer.start();
                playStatistics.start();
                BroadcastActions.refreshPopup(radioPopup);
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
            if (currentPlayer.isPlaying()) {
                currentPlayer.pause();
                playStatistics.pause();
                showControls(false);
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (videoDetailInfo == null) {
                return false;
            }
            // Next-set handling needs no ad playing, no ad image shown, and a further set in the
            // current source.
            if (!adPlaying && videoDetailInfo.playlist.get(vodRecode.sourceIndex).sets.size() > vodRecode.setIndex + 1
                    && !isAdShowing()) {
                // First press shows a hint, a second press plays the next episode
                if (nextSetHintShown) {
                    nextSetHintShown = false;
                    CustomToast toast = new CustomToast(getActivity());
                    toast.setText(R.string.toast_nextset_hint);
                    toast.setIcon(R.drawable.toast_shut);
                    toast.show();
                    uiHandler.postDelayed(hideNextSetHintRunnable, 2000L);
                } else {
                    playNext();
                }
            }
            return false;
        }
        // Left and right only bring up the operation popup and consume the key. The isAdShowing
        // result is not used.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            isAdShowing();
            hideRadioPopup();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_PROG_YELLOW) {
            changeScaleMode(1);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
            if (currentPlayer.isPlaying()) {
                currentPlayer.pause();
                playStatistics.pause();
                showControls(false);
            } else {
                currentPlayer.start();
                playStatistics.start();
                BroadcastActions.refreshPopup(radioPopup);
            }
            return true;
        }
        return false;
    }

    /**
     * subtitleLoading is set before work starts so showSubtitleSearch won't start a second load.
     * The loading dialog is shown only when silent is false, and it is handed to
     * SrtResultCallback. A failure to start is logged and shown only when not silent.
     */
    public final void loadSubtitles() {
        if (videoDetailInfo == null) {
            return;
        }
        subtitleLoading = 1;
        try {
            LoadingDialog dialog = new LoadingDialog(getActivity());
            if (!silent) {
                dialog.setMessage(getString(R.string.loading));
                dialog.show();
            }
            new BackgroundTask<>(new SrtLoader(this), new SrtResultCallback(this, dialog))
                    .execute(new Void[0]);
        } catch (Exception e) {
            MainApp.logError(TAG, "getSrt-step2", e);
            if (!silent) {
                CustomToast.makeText(getActivity(), getString(R.string.network_error_load), 3000).show();
            }
            e.printStackTrace();
        }
    }

    /**
     * The left-top ad image is resized in proportion to width over screen width: width 960 on a
     * 1920 px screen with an 80 px dimen gives a 40 px square. The subtitle ad text is large only
     * at exactly full screen width.
     */
    public final void adjustTextForWidth(int width) {
        Resources resources = getActivity().getResources();
        if (!attached) {
            return;
        }
        DisplayMetrics dm = resources.getDisplayMetrics();
        if (leftTopAdImage != null) {
            int len = (int) (width * 1.0F / dm.widthPixels
                    * resources.getDimensionPixelOffset(R.dimen.dimen_80dp_sw_320_dp));
            ViewGroup.LayoutParams params = leftTopAdImage.getLayoutParams();
            params.width = len;
            params.height = len;
            leftTopAdImage.setLayoutParams(params);
        }
        if (subtitleAdText != null) {
            if (width == dm.widthPixels) {
                subtitleAdText.setTextSize(0, resources.getDimension(R.dimen.dimen_18sp_sw_320_dp));
                return;
            }
            subtitleAdText.setTextSize(0, resources.getDimension(R.dimen.dimen_8sp_sw_320_dp));
        }
    }

    /**
     * A per-video config, when present, sets the font size only if above 0 and the colour only for
     * preset indexes below 7. It always sets the location and gives the times value. Without one,
     * the app-wide style applies and the times value is 0.
     */
    void applySubtitleConfig() {
        int srtTimes;
        if (subtitleConfig != null && subtitleConfig.getHasConfig()) {
            int fontSize = subtitleConfig.getSrtFontSize();
            if (fontSize > 0) {
                setSubtitleTextSize(fontSize);
            }
            int fontColorIndex = subtitleConfig.getSrtFontColorIndex();
            if (fontColorIndex < 7) {
                setSubtitleColors(UrlBuilder.fontColorPresets[subtitleConfig.getSrtFontColorIndex()]);
            }
            setSubtitleBottomMargin(subtitleConfig.getSrtLocation());
            srtTimes = subtitleConfig.getSrtTimes();
        } else {
            int fontSize = MainApp.getSrtTextSize();
            int[] colors = MainApp.getSrtTextStyle();
            int location = MainApp.getSrtTextLocation();
            setSubtitleTextSize(fontSize);
            setSubtitleColors(colors);
            setSubtitleBottomMargin(location);
            srtTimes = 0;
        }
        subtitleTimesFlag = srtTimes;
    }

    /**
     * source is "e" when detached, "o" while playing, otherwise playStateTag ("b" before prepare,
     * "s" after) or "b" if empty. type is the position in whole seconds: 125400 ms gives "125".
     * Any exception yields null, so callers must handle null.
     */
    public final StatsTask.StatsParams getStatisticsInfo() {
        try {
            StatsTask.StatsParams info = new StatsTask.StatsParams();
            info.category = playUrlResult != null && !TextUtils.isEmpty(playUrlResult.getCollectPkey())
                    ? playUrlResult.getCollectPkey() : "";
            info.source = !attached ? "e" : currentPlayer.isPlaying() ? "o"
                    : !TextUtils.isEmpty(playStateTag) ? playStateTag : "b";
            info.page = String.valueOf(playStartState);
            info.type = String.valueOf(currentPlayer.getCurrentPosition() / 1000);
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // attached gates the window overlay, dialogs and size changes. It is cleared in onDetach
        // and onDestroy.
        attached = true;
    }

    /**
     * Reads app settings and prepares the floating scale label: top-right, offset 50 by 80, wrap
     * content. Flags 56 make it non-focusable, non-touchable and not touch-modal, so it never
     * takes input. The traffic report runs every 10 minutes starting after 10 minutes, and the
     * status report runs at once and then every 10 minutes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        createdTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        playUrlPrefix = MainApp.baseUrl + "getPlayUrls?fileid=";
        scaleMode = MainApp.scaleMode;
        currentSharpness = SharpnessEnum.getSharp(MainApp.sharpness);
        vodRecordDao = RecordManager.getInstance(getActivity());
        windowManager = (WindowManager) getActivity().getSystemService("window");
        speedLayoutParams = new WindowManager.LayoutParams();
        speedLayoutParams.gravity = 53;
        speedLayoutParams.x = 50;
        speedLayoutParams.y = 80;
        speedLayoutParams.format = -2;
        speedLayoutParams.width = -2;
        speedLayoutParams.height = -2;
        speedLayoutParams.flags = 56;
        urlParser = new VideoPlayUrlParser();
        resumePosition = MainApp.getJumpStart();
        jumpEnd = MainApp.getJumpEnd();
        autoPlaySrt = MainApp.canAutoPlaySrt();
        Activity activity = getActivity();
        loadingDialog = new LoadingDialog(activity);
        MainApp.logFunc(TAG, "initTRA");
        backgroundTimer = new Timer();
        backgroundTimer.schedule(new TrafficReportTask(this), 600000L, 600000L);
        backgroundTimer.schedule(new StatusReportTask(this), 0L, 600000L);
        MainApp.logEnd(TAG, "initTRA");
        playStatistics = new PlayTimeRecorder();
        MainApp.logEnd(TAG, "onCreate");
        MainApp.getInstance().runInitTask();
    }

    /**
     * Builds views and listeners, reads the "VODEXTRA" bundle (playinfo, media, skipAd), then
     * starts playback when media details came with it. switchToVideoView must precede the decode
     * setup and the popups, since they use currentPlayer, which is the native view at that point.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        MainApp.logFunc(TAG, "OnCreateView");
        rootView = inflater.inflate(R.layout.vod_player_layout, null);
        rootView.requestFocus();
        MainApp.logFunc(TAG, "initMVL");
        rootView.setOnKeyListener(keyListener);
        rootView.setOnTouchListener(touchListener);
        gestureDetector = new GestureDetector(getActivity(), new SuppressDoubleTapListener(this));
        MainApp.logEnd(TAG, "initMVL");
        MainApp.logFunc(TAG, "initDlg");
        errorDialog = new Dialog(getActivity(), R.style.MyDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.vod_error_dialog, null);
        errorDialog.setContentView(view);
        Button btn = (Button) view.findViewById(R.id.vod_error_dialog_btn);
        btn.setOnClickListener(new ErrorDialogClickListener(this));
        btn.setOnKeyListener(new ErrorDialogButtonKeyListener(this));
        errorDialog.setOnKeyListener(new BackKeyListener(this));
        Button nextBtn = (Button) view.findViewById(R.id.btn_next_set_layout_vod_error_dialog);
        nextBtn.setOnClickListener(new PlayNextClickListener(this));
        errorDialog.setOnShowListener(new DialogShowListener(this, nextBtn, btn));
        errorDialog.setContentView(view);
        MainApp.logEnd(TAG, "initDlg");
        MainApp.logFunc(TAG, "initVw");
        mainLayout = (RelativeLayout) findViewIdHelper(R.id.rl_main_vod_player_layout);
        bufferingView = LayoutInflater.from(getActivity()).inflate(R.layout.player_buf_pro, null);
        bufferingView.setVisibility(View.INVISIBLE);
        tordarelVideoView = (DolitVideoView) findViewIdHelper(R.id.vod_player_videoView);
        tordarelVideoView.setScaleMode(MainApp.scaleMode);
        tordarelVideoView.setOnPreparedListener(this);
        tordarelVideoView.setOnCompletionListener(this);
        tordarelVideoView.setOnInfoListener(this);
        tordarelVideoView.setOnErrorListener(this);
        tordarelVideoView.setOnSeekCompleteListener(this);
        youtubePlayerView = (YoutubeIFramePlayerView) findViewIdHelper(R.id.youtube_iframe_player_view);
        youtubePlayerView.setFullScreenCallback(fullscreenListener);
        youtubePlayerView.setSingleTapListener(singleTapListener);
        youtubePlayerView.setOnPreparedListener(this);
        youtubePlayerView.setOnCompletionListener(this);
        youtubePlayerView.setBufferListener(bufferListener);
        youtubePlayerView.setInterceptAllTouchEvent(true);
        youtubePlayerView.setOnKeyListener(keyListener);
        youtubePlayerView.setOnTouchListener(touchListener);
        switchToVideoView();
        MainApp.logFunc(TAG, "sltDT");
        // Decode type 0 keeps the stored preference, types 1 and 3 force it on, and type 2 forces
        // it off. The flag is passed to setIsHardDecode, so on means hardware decoding.
        switch (MainApp.getDecodeType()) {
            case 0:
                currentPlayer.setIsHardDecode(MainApp.preloadEnabled);
                break;
            case 1:
            case 3:
                MainApp.preloadEnabled = true;
                currentPlayer.setIsHardDecode(MainApp.preloadEnabled);
                break;
            case 2:
                MainApp.preloadEnabled = false;
                currentPlayer.setIsHardDecode(MainApp.preloadEnabled);
                break;
            default:
                break;
        }
        MainApp.logEnd(TAG, "sltDT");
        realSpeedText = (TextView) findViewIdHelper(R.id.vod_player_real_speed);
        speedUnitText = (TextView) findViewIdHelper(R.id.vod_player_speed_danwei);
        speedWordText = (TextView) findViewIdHelper(R.id.vod_player_speed_wenzi);
        subtitleTextView = (TextView) findViewIdHelper(R.id.vod_player_srt_tv);
        applySubtitleConfig();
        controlPanel = new Picker(getActivity(), uiHandler, 1, pickerDataSource);
        if (controlPanel.isShowing()) {
            controlPanel.dismiss();
        }
        topView = findViewIdHelper(R.id.vod_player_top_view);
        topView.setVisibility(View.VISIBLE);
        int scaleTextSize = getResources().getDimensionPixelSize(R.dimen.vodPlayer_scalSize);
        speedTextView = new TextView(getActivity());
        speedTextView.setTextColor(-1);
        speedTextView.setTextSize(scaleTextSize);
        speedTextView.setGravity(17);
        popupWindow = new PopupWindow();
        popupImage = new ImageView(getActivity());
        popupImage.setAlpha(0.5F);
        popupWindow.setWindowLayoutMode(-1, -2);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(-2, -2);
        popupImage.setLayoutParams(params);
        popupWindow.setContentView(popupImage);
        popupImage.setOnClickListener(new PopupImageClickListener(this));
        subtitleAdText = (TextView) findViewIdHelper(R.id.tv_content_layout_subtitle_ad);
        pictureAdView = (PictureVideoAdView) findViewIdHelper(R.id.ad_view_layout_vod_player);
        pauseAdImageView = (ImageView) findViewIdHelper(R.id.iv_pause_ad_layout_vod_player);
        leftTopAdImage = (ImageView) findViewIdHelper(R.id.iv_left_top_ad_layout_vod_player);
        statisticsText = (TextView) findViewIdHelper(R.id.tv_play_statistics);
        statisticsText.setVisibility(View.GONE);
        leftTopAdImage.setVisibility(View.INVISIBLE);
        MainApp.logEnd(TAG, "initVw" + MainApp.logSuffix);
        MainApp.logFunc(TAG, "initMP");
        srtReady = false;
        splitGesture = true;
        audioManager = (AudioManager) getActivity().getSystemService("audio");
        maxVolume = audioManager.getStreamMaxVolume(3);
        playerOverlayInfo = (TextView) findViewIdHelper(R.id.player_overlay_info);
        showLoadingAnimation();
        MainApp.logEnd(TAG, "initMP");
        MainApp.logFunc(TAG, "initIntnt");
        Bundle bundle = getActivity().getIntent().getBundleExtra("VODEXTRA");
        if (bundle != null) {
            vodRecode = (VodRecode) bundle.get("playinfo");
            videoDetailInfo = (VideoDetailInfo) bundle.get("media");
            skipAd = bundle.getBoolean("skipAd");
            if (vodRecode != null) {
                vodRecode.vipType = videoDetailInfo.getVideoType();
            }
            MainApp.logFunc(TAG, "preLdPU");
            String stepTag;
            if (videoDetailInfo != null && videoDetailInfo.hasVideoSets()) {
                if (vodRecode == null) {
                    vodRecode = createVodRecode();
                }
                stepTag = "preLdPU";
            } else {
                stepTag = "preLdPU-NOMD";
            }
            MainApp.logEnd(TAG, stepTag);
            // 1 when the record has a saved position above 0, otherwise 0.
            resumeFlag = vodRecode != null && vodRecode.getPositon() > 0 ? 1 : 0;
            MainApp.logEnd(TAG, "initIntnt");
        }
        MainApp.logFunc(TAG, "initCtl");
        seekPopup = new SeekPopup(getActivity(), currentPlayer, uiHandler, true, seekListener);
        seekPopup.setTouchable(true);
        volumeBrightnessPopup = new VodTopPopWindow(getActivity(), uiHandler);
        this.radioPopup = new VodOperationPopWindow(getActivity(), currentPlayer, operationListener);
        this.radioPopup.controller = playStatistics;
        VodOperationPopWindow radioPopup = this.radioPopup;
        String title;
        if (videoDetailInfo == null) {
            title = "";
        } else {
            title = videoDetailInfo.getTitle();
        }
        if (title != null) {
            radioPopup.titleText.setText(title);
        }
        this.radioPopup.setOnDismissListener(new PopupDismissListener(this));
        this.radioPopup.keyListener = new KeyForwardListener(this);
        adLoader = new AutoDismissPopup(getActivity());
        MainApp.logEnd(TAG, "initCtl");
        // Playback starts only when the intent carried media details.
        if (videoDetailInfo != null) {
            Log.i(TAG, "asyncLoadAdInfo: ");
            MainApp.logFunc(TAG, "initDAPV");
            if (videoDetailInfo != null) {
                initData();
                Log.i(TAG, "initDataAndPlayVideo: ");
                playVideo();
                MainApp.logEnd(TAG, "initDAPV");
            } else {
                MainApp.executor.execute(new LoadDetailRunnable(this));
            }
        }
        MainApp.logEnd(TAG, "OnCreateView");
        return rootView;
    }

    /**
     * Tears down in order. It stops timers and stats, logs the last play segment, and saves a
     * finished record. It removes the window-level label, dismisses popups, and drops pending
     * handler messages and callbacks so nothing runs on the destroyed fragment.
     */
    @Override
    public void onDestroy() {
        youtubePlayerView.release();
        attached = false;
        if (backgroundTimer != null) {
            backgroundTimer.cancel();
        }
        reportPlayEnd(System.currentTimeMillis());
        StatsTask.cancelTask(heartbeatStats);
        StatsTask.cancelTask(playStats);
        StatsTask.cancelTask(exitStats);
        StatsTask.cancelTask(null);
        StatsTask.cancelTask(secondHeartbeatStats);
        if (sharpnessPopup != null && sharpnessPopup.isShowing()) {
            sharpnessPopup.dismiss();
        }
        if (videoDetailInfo != null) {
            System.currentTimeMillis();
            long start = this.createdTime;
            VisitLogReporter.getInstance(getActivity());
            long id = videoDetailInfo.getId();
            videoDetailInfo.getTitle();
            String.valueOf(id);
        }
        Log.i(TAG, "onDestroy");
        if (subtitleTimer != null) {
            subtitleTimer.cancel();
        }
        // Cleared so a subtitle task already queued on its timer returns without touching views.
        hardDecodeEnabled = false;
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        recordPlay(Boolean.TRUE);
        speedWordText.setVisibility(View.INVISIBLE);
        MainApp.setShowSrt(false);
        // The scale label was added straight to the WindowManager, not to the fragment's views, so
        // it must be removed here or it stays on screen.
        if (speedTextView.getParent() != null) {
            windowManager.removeView(speedTextView);
        }
        if (errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
        subtitleLoading = 0;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (controlPanel != null && controlPanel.isShowing()) {
            controlPanel.dismiss();
        }
        if (volumeBrightnessPopup != null && volumeBrightnessPopup.isShowing()) {
            volumeBrightnessPopup.dismiss();
        }
        if (seekPopup != null && seekPopup.isShowing()) {
            seekPopup.dismiss();
        }
        if (subtitlePopup != null && subtitlePopup.isShowing()) {
            subtitlePopup.dismiss();
        }
        if (subtitleListPopup != null && subtitleListPopup.isShowing()) {
            subtitleListPopup.dismiss();
        }
        uiHandler.removeMessages(MSG_CHECK_HANDLER);
        uiHandler.removeMessages(MSG_HIDE_SCALE);
        uiHandler.removeMessages(MSG_SHOW_VIDEO);
        uiHandler.removeMessages(MSG_PLAY_VIDEO);
        uiHandler.removeMessages(255);
        uiHandler.removeMessages(7);
        uiHandler.removeMessages(MSG_HIDE_TOP);
        uiHandler.removeCallbacks(hideOverlayRunnable);
        uiHandler.removeCallbacks(loadPlayUrlRunnable);
        uiHandler.removeCallbacks(trafficSpeedRunnable);
        mainTimer = null;
        subtitleTimer = null;
        currentSubtitleKey = null;
        subtitleUrl = null;
        subtitleMap = null;
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        attached = false;
        super.onDetach();
    }

    /**
     * Saves the position with crashTime 0, and this is the only save that passes TRUE to
     * saveRecord. Stats are marked reported while paused and cleared again in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (currentPlayer.isPlaying()) {
            currentPlayer.pause();
            playStatistics.pause();
            if (!adPlaying && vodRecode != null) {
                vodRecode.positon = currentPlayer.getCurrentPosition();
                vodRecode.crashTime = 0L;
            }
            try {
                if (!adPlaying) {
                    vodRecode.duration = (int) videoDuration;
                    vodRecordDao.saveRecord(vodRecode, Boolean.TRUE);
                }
            } catch (Exception e) {
                MainApp.logError(TAG, "onPause", e);
                e.printStackTrace();
            }
        }
        StatsTask.setReported(heartbeatStats, true);
        StatsTask.setReported(null, true);
    }

    /**
     * Starts the player and play statistics on every resume, including the first one after
     * onCreateView.
     */
    @Override
    public void onResume() {
        currentPlayer.start();
        playStatistics.start();
        super.onResume();
        StatsTask.setReported(heartbeatStats, false);
        StatsTask.setReported(null, false);
    }

    /**
     * Runs on a Timer thread. It finds the cue whose begin and end strictly surround the current
     * position. If that cue's text differs from currentSubtitleKey, the text is posted to
     * uiHandler with arg1 = ms left: position 5000 in cue 4000 to 7000 gives 2000. The first
     * matching cue in key-set order wins, and when the text is unchanged the scan stops.
     */
    final class ProgressSubtitleTimerTask extends TimerTask {
        private VodPlayFragment fragment;

        ProgressSubtitleTimerTask() {
            fragment = VodPlayFragment.this;
        }

        @Override
        public final void run() {
            if (!VodPlayFragment.hardDecodeEnabled) {
                return;
            }
            try {
                int curPosition = fragment.currentPlayer.getCurrentPosition();
                for (Integer key : fragment.subtitleMap.keySet()) {
                    AnalyticsReporter node = fragment.subtitleMap.get(key);
                    Message msg = Message.obtain();
                    msg.what = MSG_UPDATE_SUBTITLE_TEXT;
                    msg.arg1 = node.getEndTime() - curPosition;
                    if (curPosition <= node.getBeginTime() || curPosition >= node.getEndTime()) {
                        continue;
                    }
                    if (!node.getSrtBody().equals(fragment.currentSubtitleKey)) {
                        msg.obj = node.getSrtBody();
                        fragment.uiHandler.sendMessage(msg);
                        return;
                    }
                    break;
                }
            } catch (Exception e) {
                MainApp.logError(TAG, "MyTimerTask", e);
                e.printStackTrace();
            }
        }
    }

    /**
     * Paginated episode picker. Art and film types use a list with 20 sets per page, and other
     * types a grid with 30. Radio buttons labelled with ranges switch pages, and the dialog opens
     * on the page holding setIndex.
     */
    final class ChooseSetDialog extends Dialog implements View.OnFocusChangeListener {
        final VodPlayFragment fragment = VodPlayFragment.this;
        ArrayList<List<VideoSet>> pages;
        private ArrayList<String> pageLabels;
        int currentPage;
        private boolean isArt = false;
        private Context context;
        private int setIndex;
        RadioGroup tableGroup;
        private ListView artList;
        int pageSize;
        GridView tvGrid;
        SetGridAdapter tvAdapter;
        SetListAdapter artAdapter;

        public ChooseSetDialog(Context context, List<VideoSet> sets, boolean isArt, int setIndex) {
            super(context, R.style.MyDialog);
            this.context = context;
            this.isArt = isArt;
            this.setIndex = setIndex;
            LinearLayout contentView = (LinearLayout) LayoutInflater.from(context)
                    .inflate(R.layout.player_choose_set, null);
            Resources resources = getContext().getResources();
            int dialogW = resources.getDimensionPixelSize(R.dimen.choose_set_width);
            int dialogH = resources.getDimensionPixelSize(R.dimen.choose_set_height);
            contentView.setMinimumWidth(dialogW);
            contentView.setMinimumHeight(dialogH);
            setContentView(contentView);
            tableGroup = (RadioGroup) contentView.findViewById(R.id.player_choose_table);
            if (isArt) {
                ViewStub artStub = (ViewStub) contentView.findViewById(R.id.player_choose_art);
                artStub.inflate();
                artList = (ListView) artStub.findViewById(R.id.player_choose_art_list);
                pageSize = 20;
            } else {
                ViewStub tvStub = (ViewStub) contentView.findViewById(R.id.player_choose_tv);
                tvStub.inflate();
                tvGrid = (GridView) tvStub.findViewById(R.id.player_choose_tv_gridView);
                pageSize = 30;
            }
            // Both views are looked up again. The one whose stub was not inflated stays null, and
            // that null decides which adapter branch runs below.
            tvGrid = (GridView) contentView.findViewById(R.id.player_choose_tv_gridView);
            artList = (ListView) contentView.findViewById(R.id.player_choose_art_list);
            buildPages(sets);
            buildPageButtons();
            if (tvGrid != null) {
                tvGrid.setSelector(new ColorDrawable(0));
                tvAdapter = new SetGridAdapter(this.context, pages.get(currentPage), currentPage);
                tvGrid.setAdapter(tvAdapter);
                tvGrid.setOnItemClickListener(new ChooseSetGridClickListener(this));
                tvGrid.setOnItemSelectedListener(new ChooseSetSelectListener(this));
                tvGrid.setOnFocusChangeListener(this);
            } else {
                artAdapter = new SetListAdapter(this.context, pages.get(currentPage));
                artList.setAdapter(artAdapter);
                artList.setOnItemClickListener(new ChooseSetItemClickListener(this));
                artList.setOnItemSelectedListener(new ChooseSetSelectedListener(this));
                artList.setOnFocusChangeListener(this);
            }
            tableGroup.setOnCheckedChangeListener(new ChooseSetCheckedListener(this));
            tableGroup.setOnFocusChangeListener(this);
        }

        /**
         * Adds one radio button per page label, then checks the page holding setIndex and selects
         * its row. For example, setIndex 45 with 30 per page gives page 1, cell 15. With no sets
         * there are no labels and nothing is checked.
         */
        private void buildPageButtons() {
            if (pageLabels != null && !pageLabels.isEmpty()) {
                int paddingRight = context.getResources().getDimensionPixelSize(R.dimen.vodPlayLayout_menurb_right);
                int textSize = context.getResources().getDimensionPixelSize(R.dimen.vodPlayLayout_menurb_fontSize);
                int size = pageLabels.size();
                for (int i = 0; i < size; i++) {
                    RadioButton radioButton = (RadioButton) LayoutInflater.from(context)
                            .inflate(R.layout.vediodetail_rb, null);
                    radioButton.setBackgroundResource(R.drawable.video_details_btn10_selector);
                    radioButton.setFocusable(true);
                    radioButton.setGravity(17);
                    radioButton.setRight(paddingRight);
                    radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.color.transparent, 0);
                    radioButton.setText(pageLabels.get(i));
                    radioButton.setTextSize(0, textSize);
                    tableGroup.addView(radioButton);
                }
                currentPage = setIndex / pageSize;
                tableGroup.check(tableGroup.getChildAt(currentPage).getId());
                if (this.isArt) {
                    artList.setSelection(setIndex % pageSize);
                    return;
                }
                tvGrid.setSelection(setIndex % pageSize);
            }
        }

        /**
         * Ceiling division into pages with a partial last page. 65 sets at 30 per page give pages
         * 0-29, 30-59 and 60-64, labelled "1 - 30", "31 - 60" and "61 - 65". Each page is a
         * subList view backed by the passed list.
         */
        private void buildPages(List<VideoSet> sets) {
            int more = sets.size() % pageSize;
            int nums = sets.size() / pageSize;
            if (more != 0) {
                nums++;
            }
            pages = new ArrayList<>();
            pageLabels = new ArrayList<>();
            for (int i = 0; i < nums; i++) {
                List<VideoSet> set;
                if (i >= nums - 1 && more != 0) {
                    set = sets.subList(pageSize * i, pageSize * i + more);
                    pageLabels.add(pageSize * i + 1 + " - " + (pageSize * i + more));
                } else {
                    set = sets.subList(pageSize * i, pageSize * (i + 1));
                    pageLabels.add(pageSize * i + 1 + " - " + (i + 1) * pageSize);
                }
                pages.add(set);
            }
        }

        @Override
        public final void onFocusChange(View v, boolean hasFocus) {
            VodPlayFragment.this.uiHandler.removeMessages(MSG_CHANGE_SCALE);
            VodPlayFragment.this.uiHandler.sendEmptyMessageDelayed(MSG_CHANGE_SCALE, 30000L);
        }
    }

    /**
     * When set on the fragment, playNext and playPrevious hand the whole step to this listener.
     */
    public interface PlayControlListener {
        void handleVodPlayFragmentPlayNext();

        void handleVodPlayFragmentPlayPrevious();
    }

    public interface SubtitleSettingListener {
        void selectItem(int index);

        void setFullScreen(boolean fullScreen);
    }
}
