/*
 * Turns repeat callbacks into seeks on VodOperationPopWindow: each repeat posts a 10-second step
 * to the popup's handler, and the release posts the seek bar's stop-tracking call, which finishes
 * the seek.
 */
package unnamed;

import android.view.View;

/** Holding the previous/next button seeks back/forward 10 s per repeat; letting go seeks. */
final class RepeatTouchHandler extends VodOperationPopWindow.RepeatTouchListener {
    private final VodOperationPopWindow popup;

    RepeatTouchHandler(VodOperationPopWindow popup) {
        this.popup = popup;
    }

    @Override
    protected void onRepeat(final View view) {
        // Posted to the handler because repeats fired by RepeatTimerTask arrive on the Timer
        // thread, and the seek touches views.
        popup.handler.post(new Runnable() {
            @Override
            public void run() {
                // Only prevButton steps back 10000; any other view steps forward.
                popup.seekByDelta(view == popup.prevButton ? -10000 : 10000);
            }
        });
    }

    @Override
    protected void onPressEnd() {
        popup.handler.post(new Runnable() {
            @Override
            public void run() {
                popup.onStopTrackingTouch(popup.seekBar);
            }
        });
    }
}
