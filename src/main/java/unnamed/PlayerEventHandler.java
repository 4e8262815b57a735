package unnamed;

/**
 * Each set that starts playing takes the audio focus, and closes the play log's interval of the set
 * before it (posted by reportPlayEnd) while opening its own; the fragment's onDestroy closes the
 * last one.
 */
final class PlayerEventHandler implements PlayerEventListener {
    private final VodPlayFragment fragment;

    PlayerEventHandler(VodPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlayStart(long time) {
        // Audio focus is taken on every set start; time goes on to doReportPlayEnd to close the
        // previous set's interval.
        VodPlayFragment.requestAudioFocus(fragment, true);
        VodPlayFragment.doReportPlayEnd(fragment, time);
    }
}
