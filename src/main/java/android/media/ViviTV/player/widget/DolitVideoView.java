/*
 * VideoView subclass that registers itself as MediaPlayer's prepared, completion, error, info and
 * seek-complete listener and forwards each event to a listener of the MediaEvents types. A
 * prepared flag, set in onPrepared and cleared by a new URI, by stopPlayback and by an error,
 * answers isInPlaybackState and canSeek. onPrepared also seeks to a start position set beforehand,
 * starts playback and then reports the video size. onMeasure can force a 4:3 or 16:9 box inside
 * the space it is given.
 */
package android.media.ViviTV.player.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import unnamed.MediaEvents;
import unnamed.MediaPlayerControl;

/**
 * The app's video view: Android's VideoView (MediaPlayer) behind the MediaPlayerControl interface,
 * with scale modes 0 original, 1 4:3, 2 16:9.
 */
public class DolitVideoView extends VideoView implements MediaPlayerControl, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnSeekCompleteListener {

    private MediaEvents.OnPreparedListener preparedListener;
    private MediaEvents.OnCompletionListener completionListener;
    private MediaEvents.OnErrorListener errorListener;
    private MediaEvents.OnInfoListener infoListener;
    private MediaEvents.OnSeekCompleteListener seekCompleteListener;
    private boolean prepared;
    private boolean hardDecode = true;
    private int scaleMode;
    private long startMillis;

    public DolitVideoView(Context context) {
        this(context, null);
    }

    public DolitVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DolitVideoView(Context context, AttributeSet attrs, int defStyle) {
        // The super setters take MediaPlayer listeners; the same-named public setters below are
        // overloads that take MediaEvents listeners and only store them, so these registrations
        // stay in place.
        super(context, attrs, defStyle);
        super.setOnPreparedListener(this);
        super.setOnCompletionListener(this);
        super.setOnErrorListener(this);
        super.setOnInfoListener(this);
    }

    public void setOnPreparedListener(MediaEvents.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(MediaEvents.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(MediaEvents.OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnInfoListener(MediaEvents.OnInfoListener listener) {
        infoListener = listener;
    }

    public void setOnSeekCompleteListener(MediaEvents.OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    @Override
    public void setVideoURI(android.net.Uri uri) {
        // Cleared before loading, so isInPlaybackState is false until the new source prepares.
        prepared = false;
        super.setVideoURI(uri);
    }

    @Override
    public void stopPlayback() {
        prepared = false;
        super.stopPlayback();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        // VideoView has no seek-complete setter, so the listener is attached to each prepared
        // MediaPlayer.
        mp.setOnSeekCompleteListener(this);
        // A start position from setStartMillSeconds is used once: seek, then reset to 0, so the
        // next source starts at the beginning.
        if (startMillis > 0) {
            seekTo(startMillis);
            startMillis = 0;
        }
        // Every prepared source starts playing here, before the listener is told.
        start();
        if (preparedListener != null) {
            // The listener gets the MediaPlayer as the Object and the video size in pixels.
            preparedListener.onPrepared(mp, mp.getVideoWidth(), mp.getVideoHeight());
        }
        // Relayout so measuring runs again once the video size is known.
        requestLayout();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (completionListener != null) {
            completionListener.onCompletion();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // After an error, isInPlaybackState and canSeek report false until a new source prepares.
        prepared = false;
        // With no listener this returns false, leaving VideoView to handle the error itself.
        return errorListener != null && errorListener.onError(mp, what, extra, System.currentTimeMillis());
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return infoListener != null && infoListener.onInfo(mp, what, extra);
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (seekCompleteListener != null) {
            seekCompleteListener.onSeekComplete(mp);
        }
    }

    @Override
    public boolean isInPlaybackState() {
        return prepared;
    }

    @Override
    public boolean canSeek() {
        // Needs both preparation and the player's forward-seek flag, so a stream that cannot seek
        // reports false.
        return prepared && canSeekForward();
    }

    @Override
    public void seekTo(long millis) {
        // Narrowed to int for VideoView.seekTo, so positions above Integer.MAX_VALUE ms wrap.
        seekTo((int) millis);
    }

    @Override
    public void setScaleMode(int mode) {
        // Any value other than 1 or 2 keeps VideoView's own measuring; requestLayout applies the
        // change.
        scaleMode = mode;
        requestLayout();
    }

    /** MediaPlayer picks its decoder itself; the wish is kept for the next source. */
    @Override
    public void setIsHardDecode(boolean hardDecode) {
        this.hardDecode = hardDecode;
    }

    public boolean isHardDecode() {
        return hardDecode;
    }

    @Override
    public void setStartMillSeconds(long millis) {
        startMillis = millis;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first, so its measured size stands unless a fixed ratio applies.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (scaleMode == 1 || scaleMode == 2) {
            // getDefaultSize with 0 gives the offered size for EXACTLY and AT_MOST specs, and 0
            // for UNSPECIFIED.
            int width = getDefaultSize(0, widthMeasureSpec);
            int height = getDefaultSize(0, heightMeasureSpec);
            float ratio = scaleMode == 1 ? 4f / 3f : 16f / 9f;
            // Fits the box inside the space: 1920x1080 at 4:3 is wider than 1080 × 4/3 = 1440, so
            // the width becomes 1440; 1280x1024 at 16:9 is not wider than 1820, so the height
            // becomes 720.
            if (width > height * ratio) {
                width = (int) (height * ratio);
            } else {
                height = (int) (width / ratio);
            }
            setMeasuredDimension(width, height);
        }
    }
}
