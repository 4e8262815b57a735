package unnamed;

/** Re-arms the "press down again for the next episode" hint. */
final class NextSetHintResetRunnable implements Runnable {
    private final VodPlayFragment fragment;

    NextSetHintResetRunnable(VodPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        VodPlayFragment.enableNextSetHint(fragment, true);
    }
}
