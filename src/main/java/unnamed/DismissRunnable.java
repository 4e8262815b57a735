package unnamed;

/**
 * Dismisses the given tips dialog when run, or the VOD fragment's loading dialog.
 */
final class DismissRunnable implements Runnable {
    private TipsDialog dialog;
    private VodPlayFragment fragment;

    DismissRunnable(TipsDialog dialog) {
        this.dialog = dialog;
    }

    DismissRunnable(VodPlayFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        if (dialog != null) {
            dialog.dismiss();
        } else {
            fragment.hideSubtitleDialog();
        }
    }
}
