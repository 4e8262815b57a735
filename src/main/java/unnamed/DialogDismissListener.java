/*
 * Button callback for a MaterialDialog that dismisses the dialog it was clicked in, then finishes
 * the Pre_launcher it was built with.
 */
package unnamed;

import android.media.ViviTV.Pre_launcher;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * OK button of Pre_launcher's load-error dialog: closes the dialog and the splash.
 */
public final class DialogDismissListener implements MaterialDialog.SingleButtonCallback {
    private Pre_launcher activity;

    public DialogDismissListener(Pre_launcher activity) {
        this.activity = activity;
    }

    /**
     * The which argument is ignored, so any button wired to this acts the same.
     */
    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        dialog.dismiss();
        activity.finish();
    }
}
