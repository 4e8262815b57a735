/*
 * Scales a focused label list item up to 110% over 200 ms with an accelerating curve. When it
 * loses focus, the item scales back to 100% with an accelerate-decelerate curve.
 */
package unnamed;

import android.media.ViviTV.activity.LabelListActivity;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;

public final class LabelFocusScaleListener
        implements LabelVideoListAdapter.FocusChangeListener
{
    private LabelListActivity activity;

    public LabelFocusScaleListener(LabelListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemFocusChanged(View view, boolean hasFocus) {
        ViewPropertyAnimatorCompat animator;
        if (hasFocus)
        {
            // Scale targets are absolute, so repeated focus events never compound; gaining focus
            // twice still ends at 1.1.
            animator = ViewCompat.animate(view).scaleX(1.1F).scaleY(1.1F).setDuration(200L);
            animator.setInterpolator(new AccelerateInterpolator()).start();
        } else {
            animator = ViewCompat.animate(view).scaleX(1.0F).scaleY(1.0F).setDuration(200L);
            animator.setInterpolator(new AccelerateDecelerateInterpolator()).start();
        }
    }
}
