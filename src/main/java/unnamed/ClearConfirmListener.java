/*
 * Confirmation-dialog callback for clearing play history: the positive button closes the dialog
 * and clears the history, while the negative button only closes it.
 */
package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;

final class ClearConfirmListener implements ConfirmDialog.ButtonListener {
    private SettingsFragment owner;

    ClearConfirmListener(SettingsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onPositive(MaterialDialog dialog) {
        dialog.cancel();
        SettingsFragment.clearPlayHistory(owner);
    }

    @Override
    public final void onNegative(MaterialDialog dialog) {
        dialog.cancel();
    }
}
