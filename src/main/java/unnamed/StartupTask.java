/*
 * Auto-hide runnable that dismisses the operation popup through
 * BroadcastActions.dismissPopupSafely.
 */
package unnamed;

final class StartupTask implements Runnable {
    private VodOperationPopWindow popup;

    StartupTask(VodOperationPopWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void run() {
        BroadcastActions.dismissPopupSafely(popup);
    }
}
