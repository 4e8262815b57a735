/*
 * Watches each frame of the favourite animation on the playback screen and hides the Lottie view
 * once the animation finishes.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.media.ViviTV.activity.ContinuousPlaybackActivityV2;
import android.view.View;

/** Hides the favourite animation once it has played. */
public final class LottieListener implements ValueAnimator.AnimatorUpdateListener {
    private final ContinuousPlaybackActivityV2 activity;

    public LottieListener(ContinuousPlaybackActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Only an update whose fraction is exactly 1, the end of a run, hides the view; every
        // earlier frame does nothing.
        if (animation.getAnimatedFraction() == 1) {
            ContinuousPlaybackActivityV2.getLottieView(activity).setVisibility(View.GONE);
        }
    }
}
