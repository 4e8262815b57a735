package unnamed;

import android.view.KeyEvent;
import android.view.View;

final class DownUpKeyListener
        implements View.OnKeyListener {
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // 20 is KEYCODE_DPAD_DOWN. Down and up presses both give a vertical shake.
        if ((keyCode == 20) && (event.getAction() == 0)) {
            AnimUtil.animateVerticalShake(view);
            return true;
        }
        if ((keyCode == 19) && (event.getAction() == 0)) {
            AnimUtil.animateVerticalShake(view);
            return true;
        }
        return false;
    }
}
