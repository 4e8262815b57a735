package unnamed;

/**
 * Closes the popup when the timer posted by its show methods fires.
 */
final class DismissRunnable3
        implements Runnable {
    private AutoDismissPopup popup;

    DismissRunnable3(AutoDismissPopup popup) {
        this.popup = popup;
    }

    public final void run() {
        this.popup.dismiss();
    }
}
