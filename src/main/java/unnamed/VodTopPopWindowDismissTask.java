/*
 * Runnable that dismisses the top popup; VodTopPopWindow posts it autoHideDelay ms after showing.
 */
package unnamed;

/**
 * 自动隐藏任务
 */
final class VodTopPopWindowDismissTask implements Runnable {
    private VodTopPopWindow popup;

    VodTopPopWindowDismissTask(VodTopPopWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void run() {
        popup.dismiss();
    }
}
