/*
 * Plays the gain-focus animation when an interview label gains focus and the lose-focus animation
 * when it loses focus. The animation is loaded from resources on every change.
 */
package unnamed;

import android.media.ViviTV.activity.InterviewListActivity;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.zendarel.migutv.R;

public final class InterviewFocusAnimListener
        implements LabelAdapter.LabelFocusListener
{
    private InterviewListActivity activity;

    public InterviewFocusAnimListener(InterviewListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.twowayview_item_anim_get_focus));
        } else {
            view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.twowayview_item_anim_lose_focus));
        }
    }
}
