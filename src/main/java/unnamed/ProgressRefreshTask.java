package unnamed;

/** Refreshes the operation popup's progress every second while it shows. */
final class ProgressRefreshTask implements Runnable {
    private final VodOperationPopWindow popup;

    ProgressRefreshTask(VodOperationPopWindow popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        // Stops rescheduling itself once the popup is hidden; it has to be posted again after
        // showing.
        if (popup.isShowing()) {
            popup.refreshProgress();
            popup.handler.postDelayed(this, 1000L);
        }
    }
}
