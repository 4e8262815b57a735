/*
 * Key listener that answers a D-pad left press with a horizontal shake and an up press with a
 * vertical one, consuming both; other keys and key-ups are logged and passed on.
 */
package unnamed;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

final class LeftUpKeyListener
        implements View.OnKeyListener {
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        Log.i(AnimUtil.TAG, "onKey: " + keyCode + " - " + event.toString());
        if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            AnimUtil.animateHorizontalShake(view);
            return true;
        }
        if ((keyCode == KeyEvent.KEYCODE_DPAD_UP) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            AnimUtil.animateVerticalShake(view);
            return true;
        }
        return false;
    }
}
