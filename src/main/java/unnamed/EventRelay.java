package unnamed;

/** The VOD fragment holds one, built on its listener; nothing of it is used beyond that. */
final class EventRelay {
    /**
     * Set once; this object carries nothing else.
     */
    final EventRelayListener listener;

    EventRelay(EventRelayListener listener) {
        this.listener = listener;
    }
}
