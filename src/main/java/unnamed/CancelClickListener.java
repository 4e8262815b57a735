/*
 * Click handler for the close dialog's cancel button that simply dismisses the dialog it was built
 * with.
 */
package unnamed;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    private CloseDialog dialog;

    CancelClickListener(CloseDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        dialog.dismiss();
    }
}
