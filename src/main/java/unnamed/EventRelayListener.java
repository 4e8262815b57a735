package unnamed;

/** The listener of the VOD fragment's EventRelay, bound to the fragment. */
final class EventRelayListener {
    /**
     * The fragment this listener is bound to; set once.
     */
    final VodPlayFragment fragment;

    EventRelayListener(VodPlayFragment fragment) {
        this.fragment = fragment;
    }
}
