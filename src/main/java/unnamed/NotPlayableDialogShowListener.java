/*
 * When the player's cannot-play dialog appears, gives focus to its positive button so the remote
 * can confirm it at once.
 */
package unnamed;

import android.content.DialogInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/** Puts the remote's focus on the dialog's OK button. */
final class NotPlayableDialogShowListener implements DialogInterface.OnShowListener {
    private final VodPlayFragment fragment;
    private final MaterialDialog dialog;

    NotPlayableDialogShowListener(VodPlayFragment fragment, MaterialDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface d) {
        // The stored MaterialDialog is used because getActionButton is not on the DialogInterface
        // passed in.
        dialog.getActionButton(DialogAction.POSITIVE).requestFocus();
    }
}
