/*
 * Forwards a click on the dialog's cancel area to the listener's cancel callback with the dialog
 * it was built for; with a null listener the click does nothing.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

final class BuyVipCancelClickListener implements android.view.View.OnClickListener {

    BuyVipCancelClickListener(BuyVipDialog.DialogActionListener actionListener, AlertDialog dialog) {
        mActionListener = actionListener;
        mDialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (mActionListener != null)
            mActionListener.onCancelButtonClicked(mDialog);
    }

    private BuyVipDialog.DialogActionListener mActionListener;

    private AlertDialog mDialog;

}
