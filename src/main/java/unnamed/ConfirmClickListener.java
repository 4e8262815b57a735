/*
 * Click handler for the close dialog's OK button: it forwards to the dialog's closeListener if one
 * is set, and does not dismiss the dialog itself.
 */
package unnamed;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    private CloseDialog dialog;

    ConfirmClickListener(CloseDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        if (dialog.closeListener != null) {
            dialog.closeListener.onConfirm();
        }
    }
}
