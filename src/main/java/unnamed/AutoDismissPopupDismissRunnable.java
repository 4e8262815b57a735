/*
 * Runnable that AutoDismissPopup posts with a delay to dismiss the popup it was built for.
 */
package unnamed;

final class AutoDismissPopupDismissRunnable
        implements Runnable {
    private AutoDismissPopup popup;

    AutoDismissPopupDismissRunnable(AutoDismissPopup popup) {
        this.popup = popup;
    }

    public final void run() {
        this.popup.dismiss();
    }
}
