/*
 * Handles the login prompt shown by VideoPlayAuthBiz.showLoginDialog: cancel only closes the
 * dialog, while OK closes it and opens LoginRegActivity using the context given at construction.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.zendarel.migutv.activity.LoginRegActivity;

final class LoginDialogCallback implements BuyVipDialog.DialogActionListener {

    private Context context;

    LoginDialogCallback(final Context context) {
        this.context = context;
    }

    @Override
    public final void onCancelButtonClicked(AlertDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public final void onOkButtonClicked(AlertDialog dialog) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.setClass(context, LoginRegActivity.class);
        context.startActivity(intent);
    }
}
