package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Clears favourites when the confirm dialog is accepted.
 */
final class ClearFavoriteConfirmListener implements ConfirmDialog.ButtonListener {
    private SettingsFragment owner;

    ClearFavoriteConfirmListener(SettingsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onPositive(MaterialDialog dialog) {
        // The dialog is closed before the favourites are cleared and the toast is shown.
        dialog.cancel();
        SettingsFragment.clearFavorites(owner);
    }

    @Override
    public final void onNegative(MaterialDialog dialog) {
        // Negative only closes the dialog. No favourites are cleared.
        dialog.cancel();
    }
}
