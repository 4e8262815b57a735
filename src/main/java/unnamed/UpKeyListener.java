package unnamed;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

final class UpKeyListener
        implements View.OnKeyListener {
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        Log.i(AnimUtil.TAG, "onKey: " + keyCode + " - " + event.toString());
        // 19 is KEYCODE_DPAD_UP; only the press (action 0) is consumed.
        if ((keyCode == KeyEvent.KEYCODE_DPAD_UP) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            AnimUtil.animateVerticalShake(view);
            return true;
        }
        return false;
    }
}
