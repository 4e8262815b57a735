/*
 * OK on the player's cannot-play dialog dismisses it and finishes the hosting activity, taking the
 * user out of the player.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/** OK on the "this video cannot play" dialog leaves the player. */
final class NotPlayableDialogCallback implements MaterialDialog.SingleButtonCallback {
    private final VodPlayFragment fragment;

    NotPlayableDialogCallback(VodPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        dialog.dismiss();
        // getActivity is null once the fragment is detached; then only the dialog closes.
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
