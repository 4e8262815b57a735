/*
 * Hands focus to the fragment's FocusNavigator when the D-pad left key goes down.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

final class LeftKeyListener implements View.OnKeyListener {
    private BaseKeyFragment fragment;

    LeftKeyListener(BaseKeyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Other keys and key-up events return false so the view handles them normally; a left
        // press is consumed only when a navigator is set.
        if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }

        if (fragment.focusNavigator != null) {
            fragment.focusNavigator.doAfterFocusReachedMostLeft(fragment);
            return true;
        }
        return false;
    }
}
