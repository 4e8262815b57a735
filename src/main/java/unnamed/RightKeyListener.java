package unnamed;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

final class RightKeyListener
        implements View.OnKeyListener {
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        Log.i(AnimUtil.TAG, "onKey: " + keyCode + " - " + event.toString());
        // 22 is KEYCODE_DPAD_RIGHT; only the press (action 0) is consumed.
        if ((keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            AnimUtil.animateHorizontalShake(view);
            return true;
        }
        return false;
    }
}
