/*
 * Moves focus to a given view once a dialog is shown; HttpResult uses it to focus the VIP dialog's
 * positive button, and a null view is skipped.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

final class FocusOnShowListener implements DialogInterface.OnShowListener {

    private View targetView;

    FocusOnShowListener(View targetView) {
        this.targetView = targetView;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        if (targetView != null)
            targetView.requestFocus();
    }

}
