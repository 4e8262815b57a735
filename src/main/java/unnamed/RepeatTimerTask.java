/*
 * Timer task that passes each firing to the listener's onRepeat with the held view; it runs on the
 * Timer's thread, not the UI thread.
 */
package unnamed;

import android.view.View;

import java.util.TimerTask;

/** One repeat of a held-down button. */
final class RepeatTimerTask extends TimerTask {
    private final VodOperationPopWindow.RepeatTouchListener listener;
    private final View view;

    RepeatTimerTask(VodOperationPopWindow.RepeatTouchListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void run() {
        listener.onRepeat(view);
    }
}
