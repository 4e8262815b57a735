/*
 * Passes touch events to the fragment's gesture handling while controls are enabled; when they are
 * disabled it returns false so the touch goes to other listeners.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class TouchHandler implements View.OnTouchListener {
    private VodPlayFragment fragment;

     TouchHandler(VodPlayFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return !fragment.controlsEnabled ? false : fragment.handleTouchGesture(event);
    }


}
