/*
 * Gesture listener that hands single tap-ups to the YoutubeIFramePlayerView's single-tap listener
 * and returns that listener's answer.
 */
package unnamed;

import android.media.ViviTV.youtube.YoutubeIFramePlayerView;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    private YoutubeIFramePlayerView view;

    public TapGestureListener(YoutubeIFramePlayerView view) {
        this.view = view;
    }

    public final boolean onSingleTapUp(MotionEvent event) {
        // With no listener set, the tap is still reported as handled.
        boolean handled = true;
        if (YoutubeIFramePlayerView.getSingleTapListener(this.view) != null) {
            handled = YoutubeIFramePlayerView.getSingleTapListener(this.view).onSingleTap();
        }
        return handled;
    }
}
