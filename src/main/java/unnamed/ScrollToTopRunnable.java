/*
 * Posted by scrollToTop; when it runs, it smooth-scrolls the fragment's list back to position 0.
 */
package unnamed;

final class ScrollToTopRunnable implements Runnable {
    private BaseHomeItemFragment fragment;

    ScrollToTopRunnable(BaseHomeItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.twoWayView.smoothScrollToPosition(0);
    }
}
