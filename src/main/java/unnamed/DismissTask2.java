package unnamed;

/**
 * 自动隐藏任务
 */
final class DismissTask2 implements Runnable {
    private VodTopPopWindow popup;

    DismissTask2(VodTopPopWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void run() {
        popup.dismiss();
    }
}
