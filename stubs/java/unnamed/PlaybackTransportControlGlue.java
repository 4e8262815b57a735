// Stand-in for leanback's PlaybackTransportControlGlue (no registry serves leanback for the support library), with the fields its decompiled caller sets directly.
package unnamed;

import android.content.Context;

public class PlaybackTransportControlGlue<T extends MediaPlayerAdapter> extends PlaybackGlue {
    public final T playerAdapter;
    public CharSequence title;
    public CharSequence subtitle;
    public VideoFragmentGlueHost host;

    public PlaybackTransportControlGlue(Context context, T playerAdapter) {
        this.playerAdapter = playerAdapter;
    }

    public void setHost(VideoFragmentGlueHost host) {
        this.host = host;
    }

    /**
     * Play does nothing here, unlike leanback's glue.
     */
    @Override
    public boolean isPrepared() {
        return playerAdapter.isPrepared();
    }

    @Override
    public void play() {
    }
}
