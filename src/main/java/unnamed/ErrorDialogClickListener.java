package unnamed;

import android.view.View;

/** "Retry" on the play-error dialog: plays the set again from the saved position. */
final class ErrorDialogClickListener implements View.OnClickListener {
    private final VodPlayFragment fragment;

    ErrorDialogClickListener(VodPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Closed before playback restarts; a new failure can then show the dialog again.
        fragment.errorDialog.dismiss();
        fragment.playVideo();
    }
}
