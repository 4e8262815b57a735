package unnamed;

/**
 * Callbacks a video player (the video view or the YouTube view) reports to its host.
 */
public final class MediaEvents {

    /**
     * Only a namespace for the listener interfaces; it is never instantiated.
     */
    private MediaEvents() {
    }

    public interface OnPreparedListener {
        void onPrepared(Object player, int width, int height);
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    public interface OnErrorListener {
        boolean onError(Object player, int what, int extra, long timestamp);
    }

    public interface OnInfoListener {
        boolean onInfo(Object player, int what, int extra);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(Object player);
    }
}
