/*
 * Key listener that shakes a view vertically when D-pad down or up is pressed and consumes that
 * press.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

final class DownUpKeyListener
        implements View.OnKeyListener {
    /**
     * Key-up events and every other key return false, so they keep their normal handling.
     */
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Down and up presses both give a vertical shake.
        if ((keyCode == KeyEvent.KEYCODE_DPAD_DOWN) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            AnimUtil.animateVerticalShake(view);
            return true;
        }
        if ((keyCode == KeyEvent.KEYCODE_DPAD_UP) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            AnimUtil.animateVerticalShake(view);
            return true;
        }
        return false;
    }
}
