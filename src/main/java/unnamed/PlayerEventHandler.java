package unnamed;

/**
 * Each set that starts playing closes the play log's interval of the set before it (posted by
 * reportPlayEnd) and opens its own; the fragment's onDestroy closes the last one.
 */
final class PlayerEventHandler implements PlayerEventListener {
    private final VodPlayFragment fragment;

    PlayerEventHandler(VodPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlayStart(long time) {
        VodPlayFragment.doReportPlayEnd(fragment, time);
    }
}
