/*
 * Key listener that logs every event and shakes a view vertically on a D-pad up press, consuming
 * only that press.
 */
package unnamed;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

final class UpKeyListener
        implements View.OnKeyListener {
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        Log.i(AnimUtil.TAG, "onKey: " + keyCode + " - " + event.toString());
        // Only the press is consumed.
        if ((keyCode == KeyEvent.KEYCODE_DPAD_UP) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            AnimUtil.animateVerticalShake(view);
            return true;
        }
        return false;
    }
}
