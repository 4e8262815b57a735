/*
 * Adapts the library's YouTube iframe player view to the MediaPlayerControl interface, turning
 * millisecond positions and seeks into the player's seconds-based calls. The player object arrives
 * only through onInitSuccess after initPlayer starts initialisation, so the control methods that
 * call it do nothing until then, and setVideoId only records the id. Playback state, time and
 * duration are pushed in from outside through static setters that take the view instance, beside
 * static getters for its listeners and settings. A seek sets a pending target that
 * getCurrentPosition reports until checkSeekCompleted sees playback near it. Touches feed a
 * gesture detector and can all be diverted to this view instead of the player's children.
 */
package android.media.ViviTV.youtube;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants.PlayerState;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.enums.YoutubeQuality;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.ui.PlayerUIController;

import java.util.LinkedList;
import java.util.List;

import unnamed.FullscreenListener;
import unnamed.MediaEvents;
import unnamed.MediaPlayerControl;
import unnamed.TapGestureListener;
import unnamed.YoutubePlayerEventListener;

public class YoutubeIFramePlayerView extends
		YouTubePlayerView
		implements YouTubePlayerFullScreenListener, YouTubePlayerInitListener,
		MediaPlayerControl {

	public static interface BufferListener {
		public abstract void onBufferingStarted();

		public abstract void onBufferingEnded();
	}

	public static interface SingleTapListener {
		public abstract boolean onSingleTap();
	};

	private YouTubePlayer youTubePlayer;
	private String videoId;
	/**
	 * Last state pushed in through setPlayerState; isPlaying and seekTo read it.
	 */
	private PlayerState playerState;
	/**
	 * Value in seconds that getDuration converts to milliseconds.
	 */
	private float currentSecond;
	private YoutubeQuality quality;
	private MediaEvents.OnPreparedListener preparedListener;
	private FullscreenListener fullScreenCallback;
	private PlayerUIController uiController;
	private BufferListener bufferListener;
	private SingleTapListener singleTapListener;

	private GestureDetector gestureDetector;
	private YouTubePlayerListener playerListener;

	private PlayerState lastState;
	/**
	 * Target of the pending seek in milliseconds; set to -1 once checkSeekCompleted clears it.
	 */
	private long seekTarget;
	private boolean seeking;
	/**
	 * Offset used by setVideoId when loading; a value of 0 or below loads from the start.
	 */
	private long startMillis;
	private MediaEvents.OnCompletionListener completionListener;
	private boolean interceptAllTouch;
	private boolean loadingVideo;
	/**
	 * Current playback time in seconds, set from outside through setPlaybackTime and read by
	 * getCurrentPosition and checkSeekCompleted.
	 */
	private float playbackTime;
	private boolean pendingPlay;

	/**
	 * Short log of recent commands such as "seek" and "p", capped at 15 entries by addToHistory.
	 */
	private List<Object> messageHistory;

	public YoutubeIFramePlayerView(Context context) {
		super(context);
		loadingVideo = false;
		pendingPlay = false;
		messageHistory = new LinkedList<Object>();
		// Listeners are created before initPlayer, so playerListener already exists when
		// onInitSuccess registers it.
		playerListener = new YoutubePlayerEventListener(this);
		gestureDetector = new GestureDetector(new TapGestureListener(this));
		initPlayer();
	}

	public YoutubeIFramePlayerView(Context context, AttributeSet attributeset) {
		super(context, attributeset);
		loadingVideo = false;
		pendingPlay = false;
		messageHistory = new LinkedList<Object>();
		playerListener = new YoutubePlayerEventListener(this);
		gestureDetector = new GestureDetector(new TapGestureListener(this));
		initPlayer();
	}

	public YoutubeIFramePlayerView(Context context, AttributeSet attributeset,
			int i) {
		super(context, attributeset, i);
		loadingVideo = false;
		pendingPlay = false;
		messageHistory = new LinkedList<Object>();
		playerListener = new YoutubePlayerEventListener(this);
		gestureDetector = new GestureDetector(new TapGestureListener(this));
		initPlayer();
	}

	/**
	 * Returns the stored value, as the other static setters below do.
	 */
	public static float setPlaybackTime(
			YoutubeIFramePlayerView ytbiframeplayerview, float f) {
		ytbiframeplayerview.playbackTime = f;
		return f;
	}

	public static PlayerState setPlayerState(
			YoutubeIFramePlayerView ytbiframeplayerview,
			PlayerState playerstate) {
		ytbiframeplayerview.playerState = playerstate;
		return playerstate;
	}

	public static String getVideoId(YoutubeIFramePlayerView ytbiframeplayerview) {
		return ytbiframeplayerview.videoId;
	}

	public static void addToHistory(
			YoutubeIFramePlayerView ytbiframeplayerview, Object obj) {
		ytbiframeplayerview.addToHistory(obj);
	}

	// keeps only the 15 most recent entries
	private void addToHistory(Object obj) {
		if (obj == null)
			return;
		// At 15 entries the oldest is dropped before adding, so the list never goes above 15; the
		// 16th add removes entry 0 first.
		if (messageHistory.size() > 14)
			messageHistory.remove(0);
		messageHistory.add(obj);
	}

	public static boolean setLoadingVideo(
			YoutubeIFramePlayerView ytbiframeplayerview, boolean flag) {
		ytbiframeplayerview.loadingVideo = flag;
		return flag;
	}

	public static float setCurrentSecond(
			YoutubeIFramePlayerView ytbiframeplayerview, float f) {
		ytbiframeplayerview.currentSecond = f;
		return f;
	}

	public static long getStartMillis(
			YoutubeIFramePlayerView ytbiframeplayerview) {
		return ytbiframeplayerview.startMillis;
	}

	public static PlayerState setLastState(
			YoutubeIFramePlayerView ytbiframeplayerview,
			PlayerState playerstate) {
		ytbiframeplayerview.lastState = playerstate;
		return playerstate;
	}

	public static boolean setPendingPlay(
			YoutubeIFramePlayerView ytbiframeplayerview, boolean flag) {
		ytbiframeplayerview.pendingPlay = flag;
		return flag;
	}

	public static YoutubeQuality getQuality(
			YoutubeIFramePlayerView ytbiframeplayerview) {
		return ytbiframeplayerview.quality;
	}

	public static com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer getYouTubePlayer(
			YoutubeIFramePlayerView ytbiframeplayerview) {
		return ytbiframeplayerview.youTubePlayer;
	}

	public static boolean isLoadingVideo(
			YoutubeIFramePlayerView ytbiframeplayerview) {
		return ytbiframeplayerview.loadingVideo;
	}

	public static MediaEvents.OnPreparedListener getPreparedListener(
			YoutubeIFramePlayerView ytbiframeplayerview) {
		return ytbiframeplayerview.preparedListener;
	}

	public static boolean isPendingPlay(
			YoutubeIFramePlayerView ytbiframeplayerview) {
		return ytbiframeplayerview.pendingPlay;
	}

	public static BufferListener getBufferListener(
			YoutubeIFramePlayerView ytbiframeplayerview) {
		return ytbiframeplayerview.bufferListener;
	}

	public static PlayerState getLastState(
			YoutubeIFramePlayerView ytbiframeplayerview) {
		return ytbiframeplayerview.lastState;
	}

	public static PlayerState getPlayerState(
			YoutubeIFramePlayerView ytbiframeplayerview) {
		return ytbiframeplayerview.playerState;
	}

	private void initPlayer() {
		// Registers this view as the init listener; youTubePlayer stays null until onInitSuccess.
		initialize(this, false);
		uiController = getPlayerUIController();
		// Hides the library's built-in controls and video title.
		uiController.showUI(false);
		uiController.showVideoTitle(false);
	}

	// clears the pending seek once playback is within 2 seconds of the target
	public static void checkSeekCompleted(
			YoutubeIFramePlayerView ytbiframeplayerview) {
		// Playback time is cut to whole seconds and the target to whole seconds by integer
		// division: a target of 65400 ms becomes 65, playback at 63.9 becomes 63, and the
		// difference of 2 clears the seek.
		if (ytbiframeplayerview.seeking
				&& Math.abs((int) ytbiframeplayerview.playbackTime
						- ytbiframeplayerview.seekTarget / 1000L) <= 2L) {
			ytbiframeplayerview.seeking = false;
			ytbiframeplayerview.seekTarget = -1L;
		}
	}

	public static MediaEvents.OnCompletionListener getCompletionListener(
			YoutubeIFramePlayerView ytbiframeplayerview) {
		return ytbiframeplayerview.completionListener;
	}

	public static List getMessageHistory(
			YoutubeIFramePlayerView ytbiframeplayerview) {
		return ytbiframeplayerview.messageHistory;
	}

	public static SingleTapListener getSingleTapListener(
			YoutubeIFramePlayerView ytbiframeplayerview) {
		return ytbiframeplayerview.singleTapListener;
	}

	@Override
	public final void setScaleMode(int i) {
	}

	@Override
	public final void seekTo(long millis) {
		// Ignored before the player exists or while the pushed state is UNKNOWN; 90500 ms is sent
		// as 90.5 seconds.
		if (youTubePlayer == null || playerState == PlayerState.UNKNOWN)
			return;
		youTubePlayer.seekTo((float) (millis * 1) / 1000F);
		addToHistory("seek");
		// These two fields make getCurrentPosition report the target until checkSeekCompleted
		// clears them.
		seeking = true;
		seekTarget = millis;
		return;
	}

	@Override
	public final boolean canSeek() {
		return true;
	}

	@Override
	public final boolean isInPlaybackState() {
		return isPlaying();
	}

	@Override
	public final int getDuration() {
		// currentSecond is in seconds: 212.5 becomes 212500 ms, truncated to int.
		return (int) (currentSecond * 1000F);
	}

	@Override
	public final void pause() {
		if (youTubePlayer == null)
			return;
		youTubePlayer.pause();
		addToHistory("p");
		return;
	}

	@Override
	public final void start() {
		if (youTubePlayer == null)
			return;
		youTubePlayer.play();
	}

	@Override
	public final boolean isPlaying() {
		if (youTubePlayer == null) {
			return false;
		} else {
			// Buffering counts as playing, so getCurrentPosition and setQuality act during
			// buffering too.
			return playerState == PlayerState.PLAYING
					|| playerState == PlayerState.BUFFERING;
		}
	}

	@Override
	public final int getCurrentPosition() {
		// Returns 0 whenever the view is paused, ended or has not yet received a state, rather
		// than the last known position.
		if (!isPlaying())
			return 0;
		// while a seek is pending, report its target instead of the stale position
		return !seeking || seekTarget <= 0L ? (int) (playbackTime * 1000F)
				: (int) seekTarget;
	}

	@Override
	public final int getBufferPercentage() {
		return 0;
	}

	@Override
	public final void stopPlayback() {
		if (youTubePlayer == null)
			return;
		// Stopping is a pause only; no other state is reset.
		youTubePlayer.pause();
	}

	@Override
	public void onInitSuccess(YouTubePlayer youtubeplayer) {
		// Also registers this view for the full-screen callbacks handled below.
		youTubePlayer = youtubeplayer;
		youTubePlayer.addListener(playerListener);
		addFullScreenListener(this);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent motionevent) {
		// When set, child views never receive touches; events go to onTouchEvent below and its
		// gesture detector.
		if (interceptAllTouch)
			return true;
		else
			return super.onInterceptTouchEvent(motionevent);
	}

	@Override
	public boolean onTouchEvent(MotionEvent motionevent) {
		// The detector sees every event that reaches this view, whatever super returns.
		gestureDetector.onTouchEvent(motionevent);
		return super.onTouchEvent(motionevent);
	}

	@Override
	public void onYouTubePlayerEnterFullScreen() {
		// Forwarded only when a callback has been set.
		if (fullScreenCallback == null) {
			return;
		} else {
			fullScreenCallback.onFullscreenChanged(true);
			return;
		}
	}

	@Override
	public void onYouTubePlayerExitFullScreen() {
		if (fullScreenCallback == null) {
			return;
		} else {
			fullScreenCallback.onFullscreenChanged(false);
			return;
		}
	}

	public void hideLeftTopButtons() {
		uiController.showUI(false);
	}

	public void setBufferListener(BufferListener bufferlistener) {
		bufferListener = bufferlistener;
	}

	public void setFullScreenCallback(FullscreenListener fullscreenlistener) {
		fullScreenCallback = fullscreenlistener;
	}

	public void setInterceptAllTouchEvent(boolean flag) {
		interceptAllTouch = flag;
	}

	@Override
	public void setIsHardDecode(boolean flag) {
	}

	public void setOnCompletionListener(MediaEvents.OnCompletionListener listener) {
		completionListener = listener;
	}

	public void setOnErrorListener(MediaEvents.OnErrorListener listener) {
	}

	public void setOnInfoListener(MediaEvents.OnInfoListener listener) {
	}

	public void setOnPreparedListener(MediaEvents.OnPreparedListener listener) {
		preparedListener = listener;
	}

	public void setOnSeekCompleteListener(MediaEvents.OnSeekCompleteListener listener) {
	}

	public void setQuality(YoutubeQuality youtubequality) {
		quality = youtubequality;
		// The quality is kept for the next loadVideo and is applied to the player at once only
		// while it is playing or buffering.
		if (!isPlaying()) {
			return;
		} else {
			youTubePlayer.setPlaybackQuality(youtubequality);
			return;
		}
	}

	public void setSingleTapListener(SingleTapListener singletaplistener) {
		singleTapListener = singletaplistener;
	}

	@Override
	public void setStartMillSeconds(long millis) {
		startMillis = millis;
	}

	public void setVideoId(String s) {
		videoId = s;
		if (youTubePlayer != null) {
			// Example: startMillis 15000 starts playback at 15.0 s, and 0 or a negative value
			// starts at 0.
			youTubePlayer.loadVideo(
					s,
					startMillis <= 0L ? 0.0F : (float) (startMillis * 1)
							/ 1000F, quality);
			loadingVideo = true;
		}
	}

	@Override
	public void setVideoURI(Uri uri) {
		if (uri == null)
			return;
		// The video id is taken from the v query parameter; a null URI or a missing or empty
		// parameter leaves the current video unchanged.
		String s = uri.getQueryParameter("v");
		if (TextUtils.isEmpty(s))
			return;
		setVideoId(s);
	}
}
