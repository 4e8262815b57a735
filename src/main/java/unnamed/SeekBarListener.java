/*
 * Handles the seek popup. It computes a target from the current position plus an offset, clamped
 * between 0 and the duration, and when the seek finishes it moves the player there, but only while
 * it is playing.
 */
package unnamed;

import android.view.View;

import java.util.Locale;

final class SeekBarListener implements SeekPopup.SeekListener {
    private VodPlayFragment fragment;

     SeekBarListener(VodPlayFragment fragment) {
        this.fragment = fragment;

    }

    /**
     * Returns 0 when paused; otherwise current plus extra, clamped. E.g. at 10000 with extra
     * -15000 it gives 0, and at 55000 with extra 10000 and duration 60000 it gives 60000.
     */
    private final long computeSeekPosition(int extra) {
        long targetPos;
        if (!fragment.currentPlayer.isPlaying()) {
            return 0L;
        } else {
            targetPos = fragment.currentPlayer.getCurrentPosition() + extra;
            if (targetPos < 0L) {
                return 0L;
            } else {
                if (targetPos > (long) fragment.currentPlayer.getDuration()) {
                    targetPos = fragment.currentPlayer.getDuration();
                }

                return targetPos;
            }
        }
    }

    @Override
    public final View getAnchorView() {
        return fragment.rootView;
    }

    @Override
    public final void onSeekChanged(int extra) {
        long targetPos = this.computeSeekPosition(extra);
        String.format(Locale.CHINA, "%s/%s", BroadcastActions.formatDuration(targetPos, false), BroadcastActions.formatDuration(fragment.currentPlayer.getDuration(), false));
    }

    @Override
    public final void onSeekFinished(int extra) {
        // Checked here because computeSeekPosition returns 0 for a paused player, which would
        // otherwise seek to the start.
        if (fragment.currentPlayer.isPlaying()) {
            long targetPos = this.computeSeekPosition(extra);
            fragment.currentPlayer.seekTo(targetPos);
        }
    }
}
