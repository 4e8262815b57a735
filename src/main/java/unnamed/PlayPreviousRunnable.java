package unnamed;

/** Plays the set before the current one. */
final class PlayPreviousRunnable implements Runnable {
    private final VodPlayFragment fragment;

    PlayPreviousRunnable(VodPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Passes setIndex - 1, which is -1 while the first set plays.
        new SetIndexRunnable(fragment, fragment.vodRecode.setIndex - 1).run();
    }
}
