// Stand-in for leanback's PlaybackGlue (no registry serves leanback for the support library): plays once its player is prepared.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class PlaybackGlue {
    public abstract static class PlayerCallback {
        public abstract void onPreparedStateChanged(PlaybackGlue glue);
    }

    /** Plays as soon as the glue reports prepared. */
    public static class PlayWhenPrepared extends PlayerCallback {
        public PlayWhenPrepared(PlaybackGlue glue) {
        }

        @Override
        public void onPreparedStateChanged(PlaybackGlue glue) {
            if (glue.isPrepared()) {
                glue.callbacks.remove(this);
                glue.play();
            }
        }
    }

    final List<PlayerCallback> callbacks = new ArrayList<PlayerCallback>();

    public abstract boolean isPrepared();

    public abstract void play();

    public void addPlayerCallback(PlayerCallback callback) {
        callbacks.add(callback);
    }
}
