/*
 * Cancels the fragment's error dialog when Back is pressed on it. Only the key-down is consumed;
 * the key-up and all other keys return false and get default handling.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener implements DialogInterface.OnKeyListener {
    private VodPlayFragment fragment;

     BackKeyListener(VodPlayFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode,
                         KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            fragment.errorDialog.cancel();
            return true;
        } else
            return false;
    }


}
