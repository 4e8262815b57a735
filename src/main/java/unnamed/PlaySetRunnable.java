package unnamed;

import android.media.ViviTV.activity.VideoAlbumActivityBase;

/**
 * Album screen: plays the episode at position once the player has grown, and marks it in the list.
 */
public final class PlaySetRunnable implements Runnable {
    private VideoAlbumActivityBase activity;
    private int position;

    public PlaySetRunnable(VideoAlbumActivityBase activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    /**
     * Position is the album list index, used both to play the episode and to mark it selected.
     */
    @Override
    public void run() {
        VideoAlbumActivityBase.getPlayerFragment(activity).playSet(position);
        VideoAlbumActivityBase.getAlbumAdapter(activity).setSelectedPosition(position);
    }
}
