/*
 * Passes the adapter's item clicks to the activity. Only the position reaches playAt; the clicked
 * bean is ignored.
 */
package unnamed;

import android.media.ViviTV.activity.ContinuousPlaybackActivityV2;
import android.media.ViviTV.model.LookVideoBean;

/** A click on a list item plays it. */
public final class ClickListener implements ContinuousPlaybackAdapter.OnItemClickListener {
    private final ContinuousPlaybackActivityV2 activity;

    public ClickListener(ContinuousPlaybackActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(LookVideoBean.VideoBean bean, int position) {
        activity.playAt(position);
    }
}
