/*
 * Animator update listener that hides the details activity's lottieView when the animated fraction
 * reaches 1; earlier updates leave the view as it is.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.media.ViviTV.activity.VideoDetailsFragmentActivityV2;
import android.view.View;

public final class LottieFadeListener implements ValueAnimator.AnimatorUpdateListener {
    private VideoDetailsFragmentActivityV2 activity;

    public LottieFadeListener(VideoDetailsFragmentActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (animation.getAnimatedFraction() == 1) {
            activity.lottieView.setVisibility(View.GONE);
        }
    }
}
