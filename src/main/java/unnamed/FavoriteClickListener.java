/*
 * Click handler that reads ContinuousPlaybackActivityV2's favourite state and starts one of two of
 * its load tasks to match.
 */
package unnamed;

import android.media.ViviTV.activity.ContinuousPlaybackActivityV2;
import android.view.View;

/** The favourite button removes the reading list from the favourites, or adds it. */
public final class FavoriteClickListener implements View.OnClickListener {
    private final ContinuousPlaybackActivityV2 activity;

    public FavoriteClickListener(ContinuousPlaybackActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The state is read at click time, so each click picks its task anew.
        if (ContinuousPlaybackActivityV2.isFavorite(activity)) {
            ContinuousPlaybackActivityV2.startLoadNextTask(activity);
        } else {
            ContinuousPlaybackActivityV2.startLoadFavoriteTask(activity);
        }
    }
}
