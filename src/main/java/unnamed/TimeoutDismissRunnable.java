/*
 * Runs when the subtitle search popup times out. It cancels any pending extraction post on the
 * shared handler, then dismisses the popup.
 */
package unnamed;

final class TimeoutDismissRunnable implements Runnable {
    private SearchSrtPopup popup;

    TimeoutDismissRunnable(SearchSrtPopup searchSrtPopup) {
        this.popup = searchSrtPopup;
    }

    @Override
    public final void run() {
        this.popup.handler.removeCallbacks(this.popup.extractRunnable);
        this.popup.dismiss();
    }
}
