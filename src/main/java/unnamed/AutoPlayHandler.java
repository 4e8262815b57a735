/*
 * Drives a repeating auto-advance loop: scheduleNext posts a delayed message, and handleMessage
 * reads the current position from the callback, advances, and schedules the next message. Each
 * handled message therefore schedules another, so the loop keeps running while the callback is
 * set. The delay for each step comes from the per-position durations table when it has a positive
 * entry, and from the default otherwise.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.SparseIntArray;

public final class AutoPlayHandler extends Handler {
    public Callback callback;
    public boolean enabled = true;
    private long defaultDelay;
    public SparseIntArray durations;

    public AutoPlayHandler(Callback callback, long defaultDelay) {
        this.callback = callback;
        this.defaultDelay = defaultDelay;
    }

    /**
     * Uses the table entry only when it is above zero. A missing entry (-1), a zero entry or no
     * table at all falls back to defaultDelay; for example, an entry of 3000 gives 3000, while an
     * entry of 0 gives defaultDelay.
     */
    private long getDelay(int position) {
        long duration = this.defaultDelay;
        if (this.durations != null) {
            long value = durations.get(position, -1);
            if (value > 0L) {
                duration = value;
            }
        }

        return duration;
    }

    public final void scheduleNext(int position) {
        sendEmptyMessageDelayed(87108, getDelay(position));
    }

    @Override
    public final void handleMessage(Message msg) {
        if (87108 == msg.what && callback != null) {
            // The position is read before advancing, so the next delay is looked up for the page
            // that was just shown, not for the one moved to.
            final int currentPosition = callback.getCurrentPosition();
            callback.advance();
            scheduleNext(currentPosition);
        }
    }

    public interface Callback {
        // 得到当前定位的pager
        int getCurrentPosition();

        void advance();
    }
}
