package unnamed;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

final class RightUpKeyListener
        implements View.OnKeyListener {
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        Log.i(AnimUtil.TAG, "onKey: " + keyCode + " - " + event.toString());
        // Consumes right and up presses; other keys return false so focus can still move that way.
        if ((keyCode == 22) && (event.getAction() == 0)) {
            AnimUtil.animateHorizontalShake(view);
            return true;
        }
        if ((keyCode == 19) && (event.getAction() == 0)) {
            AnimUtil.animateVerticalShake(view);
            return true;
        }
        return false;
    }
}
