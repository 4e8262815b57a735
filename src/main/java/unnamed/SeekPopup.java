/*
 * Popup that shows a seek bar and a position/duration label side by side. refresh copies the
 * player's duration and position into the bar, and showAtLocation runs it before showing and then
 * focuses the bar. While the user drags, each change reports the bar's progress minus the player's
 * current position. Ending the touch, or releasing the select key, reports the final difference,
 * and the key path also dismisses the popup. The adPlaying flag disables the bar and suppresses
 * both reports.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Bottom seek bar over the player. Moving it reports the offset from the current position to the
 * SeekListener; letting go (or OK) seeks. Disabled while an ad plays.
 */
public final class SeekPopup extends PopupWindow implements SeekBar.OnSeekBarChangeListener, View.OnKeyListener {

    public interface SeekListener {
        View getAnchorView();

        void onSeekChanged(int offset);

        void onSeekFinished(int offset);
    }

    public MediaPlayerControl player;
    final SeekListener anchorSource;
    private final SeekBar seekBar;
    private final TextView timeText;
    private boolean adPlaying;

    public SeekPopup(Activity activity, MediaPlayerControl player, Handler handler, boolean focusable,
                     SeekListener listener) {
        super(activity);
        this.player = player;
        this.anchorSource = listener;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        seekBar = new SeekBar(activity);
        seekBar.setOnSeekBarChangeListener(this);
        seekBar.setOnKeyListener(this);
        timeText = new TextView(activity);
        layout.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        layout.addView(timeText);
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(focusable);
    }

    /**
     * The parameter is a boxed Boolean, so passing null throws when it is unboxed.
     */
    public void setAdPlaying(Boolean adPlaying) {
        this.adPlaying = adPlaying;
        seekBar.setEnabled(!adPlaying);
    }

    /** Reads duration and position from the player. */
    public void refresh() {
        if (player == null) {
            return;
        }
        // A negative duration is clamped to 0 so the bar gets a non-negative max.
        seekBar.setMax(Math.max(player.getDuration(), 0));
        seekBar.setProgress(player.getCurrentPosition());
        showTime(player.getCurrentPosition());
    }

    private void showTime(long position) {
        timeText.setText(BroadcastActions.formatDuration(position, false) + "/"
                + BroadcastActions.formatDuration(player == null ? 0 : player.getDuration(), false));
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        refresh();
        super.showAtLocation(parent, gravity, x, y);
        seekBar.requestFocus();
    }

    private int offset() {
        // A positive result means forward. For example, progress 90000 with position 60000 gives
        // 30000. With no player, the raw progress is returned.
        return seekBar.getProgress() - (player == null ? 0 : player.getCurrentPosition());
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Only user moves are reported, so refresh's setProgress never triggers a seek callback.
        if (fromUser && !adPlaying) {
            showTime(progress);
            anchorSource.onSeekChanged(offset());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        if (!adPlaying) {
            anchorSource.onSeekFinished(offset());
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts on key-up so one press finishes the seek once. Other keys return false, which
        // leaves the SeekBar's own arrow handling in place.
        if (event.getAction() == KeyEvent.ACTION_UP && BroadcastActions.isSelectKeyCode(keyCode)) {
            // Reuses the touch-release path, so the ad check and the offset arithmetic are the
            // same for both.
            onStopTrackingTouch(seekBar);
            dismiss();
            return true;
        }
        return false;
    }
}
