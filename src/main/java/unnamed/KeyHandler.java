/*
 * Routes key events to the fragment's handleKeyEvent while its controls are enabled. When they are
 * disabled it returns false without looking at the event, so other handlers receive it.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

final class KeyHandler implements View.OnKeyListener {
    private VodPlayFragment fragment;

     KeyHandler(VodPlayFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (!fragment.controlsEnabled) {
            return false;
        } else {
            // Only down events decide whether the event is consumed.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                return fragment.handleKeyEvent(keyCode);
            } else {
                return false;
            }
        }
    }
}
