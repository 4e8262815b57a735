package unnamed;

/** What a VOD player control host is (ControlCallback); it asks nothing of its implementers. */
interface ControlHost {
}
