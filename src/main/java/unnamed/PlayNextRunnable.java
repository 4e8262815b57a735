package unnamed;

/** Plays the set after the current one. */
final class PlayNextRunnable implements Runnable {
    private final VodPlayFragment fragment;

    PlayNextRunnable(VodPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Runs inline on the caller's thread rather than being posted.
        new SetIndexRunnable(fragment, fragment.vodRecode.setIndex + 1).run();
    }
}
