/*
 * Full-screen playback control popup for a video-on-demand player, with a seek bar,
 * prev/play/next, quality and subtitle buttons, an ad image and a seek-direction hint. Helper
 * runnables and listeners in this package share its state through package-private fields such as
 * seekBar, userSeeking, draggedPosition, totalDuration and the main-looper handler. Seeking has
 * two phases: keys or drags update draggedPosition and the bar, and the player seeks only on key
 * release, at the end of a touch, or when the delayed seekRunnable runs. showAtLocation starts
 * progress refresh and the 5-second auto-hide, and dismiss stops the progress refresh.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.widget.HorizontalRecyclerView;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;

import java.util.Timer;

public final class VodOperationPopWindow extends PopupWindow implements View.OnClickListener,
        View.OnFocusChangeListener, View.OnKeyListener, ViewTreeObserver.OnGlobalLayoutListener, SeekBar.OnSeekBarChangeListener {
    private String logTag = "VodOperationPopWindowV3";

    private Context context;

    public TextView titleText;

    SeekBar seekBar;
    TextView currentTimeText;
    private TextView durationText;

    ImageView prevButton;
    private ImageView playButton;
    ImageView nextButton;
    private Button qualityButton;
    private Button subtitleButton;

    private SimpleDraweeView adImage;
    private ImageView hintImage;

    private HorizontalRecyclerView bottomList;

    private View contentView;

    /**
     * player is queried during construction, so it must be non-null. listener may be null, because
     * each use of it is checked.
     */
    public VodOperationPopWindow(Context context, MediaPlayerControl player,
                                 VodOperationCallbacks.OperationListener listener) {
        super(context);

        this.context = context;
        this.player = player;
        // Uses the main looper, so every posted task (focus, hide, progress, seek) touches views
        // on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.listener = listener;

        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.layout_vod_operation_window_v2, null);

        seekBar = contentView.findViewById(R.id.seek_bar);
        durationText = contentView.findViewById(R.id.tv_duration);
        currentTimeText = contentView.findViewById(R.id.tv_current_time);

        prevButton = contentView.findViewById(R.id.ib_prev_episode);
        playButton = contentView.findViewById(R.id.ib_play);
        nextButton = contentView.findViewById(R.id.ib_next_episode);

        bottomList = contentView.findViewById(R.id.hrv_bottom);
        adImage = contentView.findViewById(R.id.iv_ad);

        titleText = contentView.findViewById(R.id.tv_title);
        hintImage = contentView.findViewById(R.id.iv_hintpop);

        seekBar.setEnabled(true);
        seekBar.setClickable(true);

        // 设置遥控器按键监听
        seekBar.setOnKeyListener(new VodKeyListener(this));
        seekBar.setOnFocusChangeListener(this);

        // 默认将焦点定位在进度条上
        handler.postDelayed(new FocusRequestTask(this), 50);

        // Waits for the first measure so the bottom list can be sized from the real content height
        // in onGlobalLayout.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);

        qualityButton = contentView.findViewById(R.id.btn_quality);
        subtitleButton = contentView.findViewById(R.id.btn_subtitle);
        seekBar.setOnSeekBarChangeListener(this);
        // This popup is the shared click, key and focus listener for all five buttons; onClick
        // dispatches by view identity and onFocusChange by view id.
        for (View button : new View[]{prevButton, playButton, nextButton, qualityButton, subtitleButton}) {
            button.setOnClickListener(this);
            button.setOnKeyListener(this);
            button.setOnFocusChangeListener(this);
        }

        // The ad image is only loaded when a URL is set. Its visibility is handled later by
        // togglePlayPause, seekByDelta and dismiss.
        if (!TextUtils.isEmpty(MainApp.adImageUrl)) {
            ImageLoader.loadUri(adImage, MainApp.adImageUrl);
        }

        // The unfocused icons are set here; showAtLocation switches to the focused "_f" variants
        // when the popup appears.
        if (this.player.isPlaying()) {
            playButton.setImageResource(R.mipmap.ic_pause_v3);
        } else {
            playButton.setImageResource(R.mipmap.ic_play_v3);
        }

        this.setContentView(contentView);
    }

    /**
     * Notified of pause and start together with the player in togglePlayPause. It is used without
     * a null check, so it must be assigned before play/pause is triggered.
     */
    public PlayTimeRecorder controller;
    /**
     * When true, pausing keeps adImage hidden instead of showing it.
     */
    private boolean pauseHidesMetaData;

    /** Pausing no longer shows the ad image (the host shows the player full screen). */
    public final void enablePauseHiddenMetaData() {
        pauseHidesMetaData = true;
    }

    public final void disablePauseHiddenMetaData() {
        pauseHidesMetaData = false;
    }
    /**
     * May be null; each callback site checks it.
     */
    private VodOperationCallbacks.OperationListener listener;

    public MediaPlayerControl player;

    /**
     * 重置快进快退图标
     */
    private void resetSeekIcons() {
        // 重置快进快退状态
        seekDirection = 0;
        // Setting seekDirection to zero above makes the next seekByDelta redraw the hint and arrow
        // icons, even if it seeks the same way.
        hintImage.setVisibility(View.GONE);
        prevButton.setImageResource(R.mipmap.ic_seek_back_v3);
        nextButton.setImageResource(R.mipmap.ic_seek_forward_v3);
    }

    /**
     * 将播放/暂停按钮外观切换为暂停或播放，并控制播放/停止
     */
    final void togglePlayPause() {
        // When operationEnabled is false, play/pause does nothing, whether it comes from the play
        // button, select keys or VodKeyListener.
        if (!operationEnabled) {
            return;
        }
        resetSeekIcons();
        // On pause, the pending auto-hide is cancelled, so the popup stays up until something
        // calls scheduleAutoHide again.
        if (player.isPlaying()) {
            player.pause();
            controller.pause();
            adImage.setVisibility(pauseHidesMetaData ? View.GONE : View.VISIBLE);
            handler.removeCallbacks(hideRunnable);

            playButton.setImageResource(R.mipmap.ic_play_v3_f);
        } else {
            // Resuming turns auto-hide back on even if a caller disabled it, then starts the
            // 5-second timer.
            autoHideEnabled = true;
            player.start();
            controller.start();
            adImage.setVisibility(View.GONE);
            scheduleAutoHide();

            playButton.setImageResource(R.mipmap.ic_pause_v3_f);
        }
    }

    /**
     * Posted by scheduleAutoHide; it runs StartupTask, which dismisses this popup.
     */
    Runnable hideRunnable = new StartupTask(this);

    /**
     * Restarts a single 5-second countdown; removing first means repeated calls extend the
     * deadline instead of stacking. Example: calls at 0 s and 3 s hide the popup at 8 s. Does
     * nothing while autoHideEnabled is false.
     */
    final void scheduleAutoHide() {
        if (!autoHideEnabled) {
            return;
        }

        // 自动隐藏
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 5000);
    }

    /**
     * 在监听器提供的视图底部弹出
     */
    public final void showAtBottom() {
        // Without a listener or an anchor view, nothing is shown.
        if (listener != null && listener.getAnchorView() != null) {
            this.showAtLocation(listener.getAnchorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Sets the bar and the current-time text to zero; the duration text and the secondary (buffer)
     * progress are left as they are.
     */
    public final void resetProgress(int i) {
        seekBar.setProgress(0);
        currentTimeText.setText(BroadcastActions.formatDuration(0, false));
    }

    /**
     * 更新进度
     */
    public final int refreshProgress() {
        // Returns the current position in ms. It returns 0 without touching the views when there
        // is no player, the user is seeking, playback is paused, or the duration is unknown. It
        // also caches totalDuration, which seeking relies on.
        int position = 0;
        if (player == null || userSeeking || !player.isPlaying()) {
            return position;
        }
        position = player.getCurrentPosition();
        totalDuration = player.getDuration();
        if (totalDuration <= 0) {
            return 0;
        }
        // The bar works in per-mille. Example: 30000 of 120000 ms gives 1000*30000/120000 = 250.
        // The 1000L keeps the product in long, because 1000 times an int position overflows int
        // past about 2,147,483 ms.
        seekBar.setProgress((int) (1000L * position / totalDuration));
        // The buffer percentage (0 to 100) is multiplied by 10 to match the bar's 0 to 1000 scale.
        seekBar.setSecondaryProgress(player.getBufferPercentage() * 10);
        durationText.setText(BroadcastActions.formatDuration(totalDuration, false));
        currentTimeText.setText(BroadcastActions.formatDuration(position, false));
        return position;
    }

    /**
     * The last duration read by refreshProgress. It stays 0 until a refresh while playing, and
     * while it is 0, seekByDelta and onStopTrackingTouch do not seek.
     */
    int totalDuration;

    /**
     * 按增量调整拖动位置，并刷新进度条与当前时间
     */
    protected final void seekByDelta(int delta) {
        // The first delta of a gesture takes the player's current position. Later deltas add to it
        // while userSeeking is true, and that flag also stops refreshProgress from overwriting the
        // bar.
        if (!userSeeking) {
            draggedPosition = player.getCurrentPosition();
        }
        userSeeking = true;
        // With an unknown duration, only the seeking flag is set, so the position cannot be
        // clamped or drawn.
        if (totalDuration <= 0) {
            return;
        }

        // Icons are redrawn only when the direction changes. seekDirection holds the last delta
        // (±30000 from VodKeyListener) and is 0 after resetSeekIcons.
        if (seekDirection != delta) {
            adImage.setVisibility(View.GONE);
            if (player.isPlaying()) {
                playButton.setImageResource(R.mipmap.ic_pause_v3);
            } else {
                playButton.setImageResource(R.mipmap.ic_play_v3);
            }
            hintImage.setVisibility(View.VISIBLE);
            if (delta > 0) {
                hintImage.setImageResource(R.drawable.osd_forward);
                prevButton.setImageResource(R.mipmap.ic_seek_back_v3);
                nextButton.setImageResource(R.mipmap.ic_seek_forward_v3_f);
            } else {
                hintImage.setImageResource(R.drawable.osd_backward);
                nextButton.setImageResource(R.mipmap.ic_seek_forward_v3);
                prevButton.setImageResource(R.mipmap.ic_seek_back_v3_f);
            }
            seekDirection = delta;
        }

        // The position is clamped to 0 through totalDuration. Example: with a duration of 100000,
        // 90000 + 30000 = 120000 becomes 100000.
        draggedPosition += delta;
        if (draggedPosition < 0) {
            draggedPosition = 0;
        } else if (draggedPosition > totalDuration) {
            draggedPosition = totalDuration;
        }
        // Converts to the bar's per-mille scale. Example: 45000 of 120000 ms gives
        // 45,000,000/120000 = 375.
        long pos = (long) (1000 * draggedPosition * 1.0f / totalDuration);

        Log.i(logTag, "setDraggingProgressWithDelta: " + pos);
        seekBar.setProgress((int) pos);
        currentTimeText.setText(BroadcastActions.formatDuration(draggedPosition, false));
    }

    // <editor-fold desc="各种事件">
    Runnable progressRunnable = new ProgressRefreshTask(this);

    @Override
    public final void dismiss() {
        // Clears the seek hint and ad image and stops progressRunnable before the window closes.
        resetSeekIcons();
        adImage.setVisibility(View.GONE);
        handler.removeCallbacks(progressRunnable);
        super.dismiss();
    }

    @Override
    public final void onClick(View view) {
        // Prev and next also push back the auto-hide deadline; quality and subtitle clicks only
        // notify the listener.
        if (view == playButton) {
            // 处理播放/暂停
            togglePlayPause();
        } else if (view == prevButton) {
            scheduleAutoHide();

            if (listener != null) {
                listener.onPrevClick();
            }
        } else if (view == nextButton) {
            scheduleAutoHide();

            if (listener != null) {
                listener.onNextClick();
            }
        } else if (view == getContentView()) {
            dismiss();
        } else if (view == qualityButton) {
            if (listener != null) {
                listener.onQualityClick();
            }
        } else if (view == subtitleButton) {
            if (listener != null) {
                listener.onSubtitleClick();
            }
        }
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Swaps to the focused "_f" icon when a view gains focus. The play icon also depends on
        // whether the player is playing. Any other view id is ignored.
        switch (view.getId()) {
            case R.id.ib_prev_episode: {
                if (hasFocus) {
                    prevButton.setImageResource(R.mipmap.ic_seek_back_v3_f);
                } else {
                    prevButton.setImageResource(R.mipmap.ic_seek_back_v3);
                }
                break;
            }
            case R.id.ib_play: {
                if (hasFocus) {
                    if (player.isPlaying()) {
                        playButton.setImageResource(R.mipmap.ic_pause_v3_f);
                    } else {
                        playButton.setImageResource(R.mipmap.ic_play_v3_f);
                    }
                } else {
                    if (player.isPlaying()) {
                        playButton.setImageResource(R.mipmap.ic_pause_v3);
                    } else {
                        playButton.setImageResource(R.mipmap.ic_play_v3);
                    }
                }
                break;
            }
            case R.id.ib_next_episode: {
                if (hasFocus) {
                    nextButton.setImageResource(R.mipmap.ic_seek_forward_v3_f);
                } else {
                    nextButton.setImageResource(R.mipmap.ic_seek_forward_v3);
                }
                break;
            }
        }
    }

    @Override
    public final void onGlobalLayout() {
        // The listener is removed first, so the bottom list is sized only once and later layouts
        // keep that height.
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int phoneType = telephonyManager.getPhoneType();

        ViewGroup.LayoutParams layoutParams = bottomList.getLayoutParams();
        // A device with no telephony radio (PHONE_TYPE_NONE) gets 31% of the content height, any
        // other device 43%. Example: a 1080 px content height gives 334 or 464 px.
        double factor = phoneType == TelephonyManager.PHONE_TYPE_NONE ? 0.31 : 0.43;

        layoutParams.height = (int) (contentView.getMeasuredHeight() * factor);
        bottomList.setLayoutParams(layoutParams);
    }

    /**
     * An external handler consulted first for media play/pause keys.
     */
    public View.OnKeyListener keyListener;

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Media play/pause keys go to keyListener first on both down and up events; if it consumes
        // the key, nothing else runs.
        if ((keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
                && keyListener != null
                && keyListener.onKey(view, keyCode, keyEvent)) {
            return true;
        }
        // Everything below reacts to key-down only.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }

        // The seek bar and the play button only push back the auto-hide deadline and return false,
        // so their own key handling continues. Other clickable buttons are clicked on a select
        // key.
        if (view == seekBar || view == playButton) {
            scheduleAutoHide();
        } else if (view.isClickable() && BroadcastActions.isSelectKeyDown(keyEvent)) {
            view.performClick();
            return true;
        }

        return false;
    }

    private int seekDirection = 0;

    /**
     * Only gates togglePlayPause.
     */
    public boolean operationEnabled = true;
    /**
     * Gates scheduleAutoHide and showAtLocation's timer. togglePlayPause sets it back to true on
     * resume.
     */
    public boolean autoHideEnabled = true;

    // seekbar拖拽相关
    /**
     * SeekBar首次被拖动时被设置为true，表示播放过程中不需要刷新进度；拖动结束后被设置为false，表示开始刷新进度。
     */
    boolean userSeeking = false;
    /**
     * 用来标记seekbar的进度是否为用户操作更改的。
     */
    boolean progressChangedByUser = false;

    /**
     * SeekBar被拖动后记录用户拖动完成后应该seek的位置，单位为毫秒。
     */
    long draggedPosition;

    Handler handler;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The setProgress calls in refreshProgress and seekByDelta report fromUser as false and
        // are ignored here, so only user changes move draggedPosition.
        if (!fromUser) {
            return;
        }
        // Maps per-mille progress back to ms. Example: progress 250 of a 120000 ms duration gives
        // 0.25*120000 = 30000.
        draggedPosition = (int) (1.0f * progress / 1000 * totalDuration);
        if (currentTimeText != null) {
            currentTimeText.setText(BroadcastActions.formatDuration(draggedPosition, false));
        }
        progressChangedByUser = true;
        scheduleAutoHide();

        // Debounces the seek: each change restarts the 1-second timer, so seekRunnable runs one
        // second after the last change.
        handler.removeCallbacks(seekRunnable);
        handler.postDelayed(seekRunnable, 1000);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekbar) {
        // Stops refreshProgress from overwriting the bar while a finger drags it.
        userSeeking = true;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekbar) {
        // 恢复刷新进度
        userSeeking = false;
        // 跳转
        if (totalDuration > 0) {
            player.seekTo((int) draggedPosition);
            refreshProgress();
        }
    }

    /**
     * Posted by onProgressChanged with a 1-second delay; a newer change cancels it first.
     */
    private Runnable seekRunnable = new DelayedSeekTask(this);

    @Override
    public final void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);

        bottomList.setVisibility(View.GONE);
        if (player.isPlaying()) {
            playButton.setImageResource(R.mipmap.ic_pause_v3_f);
        } else {
            playButton.setImageResource(R.mipmap.ic_play_v3_f);
        }

        // 在弹出时刷新一次
        refreshProgress();

        // 启动进度刷新任务
        handler.post(progressRunnable);

        if (autoHideEnabled) {
            scheduleAutoHide();
        } else {
            handler.removeCallbacks(hideRunnable);
        }
    }
    // </editor-fold>

    /**
     * 按住时定时重复触发的触摸监听
     */
    abstract static class RepeatTouchListener implements View.OnTouchListener {
        /**
         * An optional hook called on press before the repeat timer starts.
         */
        protected void onPressStart() {
        }

        protected abstract void onRepeat(View view);

        protected abstract void onPressEnd();

        /**
         * The timer's initial delay and period in ms, so onRepeat-driven ticks start 50 ms after a
         * press.
         */
        private int repeatPeriod = 50;

        /**
         * One timer per press. A java.util.Timer runs its tasks on its own background thread, not
         * the UI thread.
         */
        private Timer repeatTimer;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                // A leftover timer from a DOWN with no UP is cancelled, so at most one timer
                // repeats per listener.
                if (repeatTimer != null) {
                    repeatTimer.cancel();
                    repeatTimer = null;
                }
                onPressStart();
                repeatTimer = new Timer("report_event");
                repeatTimer.schedule(new RepeatTimerTask(this, view), repeatPeriod, repeatPeriod);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (repeatTimer != null) {
                    repeatTimer.cancel();
                    repeatTimer = null;
                }
                onPressEnd();
            }
            // Returning false leaves the touch to the view's normal press and click handling.
            return false;
        }
    }

    private RecyclerView.OnScrollListener recyclerScrollListener = new BottomListScrollListener(this);

    private HorizontalRecyclerView.Listener recyclerListener = new BottomListListener(this);

    private RepeatTouchListener touchListener = new RepeatTouchHandler(this);
}
