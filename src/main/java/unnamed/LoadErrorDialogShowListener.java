/*
 * When the splash screen's load-error dialog appears, moves focus to its positive button so a
 * remote's OK press confirms it at once.
 */
package unnamed;

import android.content.DialogInterface;
import android.media.ViviTV.Pre_launcher;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/** Puts the remote's focus on the splash load-error dialog's OK button. */
public final class LoadErrorDialogShowListener implements DialogInterface.OnShowListener {
    private final MaterialDialog dialog;

    public LoadErrorDialogShowListener(Pre_launcher activity, MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface d) {
        // The stored MaterialDialog is used because getActionButton is not on the plain
        // DialogInterface passed in.
        dialog.getActionButton(DialogAction.POSITIVE).requestFocus();
    }
}
