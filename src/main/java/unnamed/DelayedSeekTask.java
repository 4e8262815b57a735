package unnamed;

/** Seeks to the dragged position once the user stopped moving the seek bar for a second. */
final class DelayedSeekTask implements Runnable {
    private final VodOperationPopWindow popup;

    DelayedSeekTask(VodOperationPopWindow popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        // The flag is cleared first, so a run that finds it already cleared does not seek again.
        if (popup.progressChangedByUser) {
            popup.progressChangedByUser = false;
            popup.onStopTrackingTouch(popup.seekBar);
        }
    }
}
