/*
 * The negative-button handler for the clear-all dialog does nothing, so the dialog closes and
 * nothing is deleted.
 */
package unnamed;

import android.content.DialogInterface;

final class ClearCancelListener implements DialogInterface.OnClickListener {

    private ClearCacheFragment fragment;

    ClearCancelListener(ClearCacheFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
