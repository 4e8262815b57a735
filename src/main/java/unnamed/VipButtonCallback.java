/*
 * Forwards the VIP dialog's positive and negative presses, along with the dialog, to a
 * VipDialogListener; with a null listener both presses are ignored.
 */
package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;

final class VipButtonCallback extends MaterialDialog.ButtonCallback {

    private HttpResult.VipDialogListener listener;

    VipButtonCallback(HttpResult.VipDialogListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onPositive(MaterialDialog materialDialog) {
        if (listener == null)
            return;
        listener.onPositiveButtonClicked(materialDialog);
    }

    @Override
    public final void onNegative(MaterialDialog materialDialog) {
        if (listener == null)
            return;
        listener.onNegativeButtonClicked(materialDialog);
    }

}
