package unnamed;

/**
 * Dismisses the given tips dialog when run.
 */
final class DismissRunnable implements Runnable {
    private TipsDialog dialog;

    DismissRunnable(TipsDialog dialog) {
        this.dialog = dialog;
    }

    public final void run() {
        dialog.dismiss();
    }
}
