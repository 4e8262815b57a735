/*
 * Closes the VOD fragment's error dialog and then its activity.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

/** Back on the error dialog's retry button leaves the player. */
final class ErrorDialogButtonKeyListener implements View.OnKeyListener {
    private final VodPlayFragment fragment;

    ErrorDialogButtonKeyListener(VodPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-up of Back acts; returning false lets every other key, and Back's key-down,
        // go on to the button's normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            fragment.errorDialog.dismiss();
            fragment.getActivity().finish();
            return true;
        }
        return false;
    }
}
