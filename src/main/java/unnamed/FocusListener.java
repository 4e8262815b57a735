/*
 * Forwards each list-item focus on the continuous-playback screen to the activity, passing it the
 * focused video's title.
 */
package unnamed;

import android.media.ViviTV.activity.ContinuousPlaybackActivityV2;
import android.media.ViviTV.model.LookVideoBean;

/** The focused list item's title shows above the player. */
public final class FocusListener implements ContinuousPlaybackAdapter.OnItemFocusListener {
    private final ContinuousPlaybackActivityV2 activity;

    public FocusListener(ContinuousPlaybackActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemFocus(LookVideoBean.VideoBean bean, int position) {
        // Runs on every focus move, so the title follows the current item.
        activity.showTitle(bean.title);
    }
}
