/*
 * Runnable that moves focus onto the operation popup's seek bar once it runs.
 */
package unnamed;

/**
 * 点播播放器 焦点请求任务
 */
final class FocusRequestTask implements Runnable {
    private VodOperationPopWindow popup;

    FocusRequestTask(VodOperationPopWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void run() {
        popup.seekBar.requestFocus();
    }
}
