package unnamed;

import android.animation.ValueAnimator;
import android.media.ViviTV.activity.ContinuousPlaybackActivityV2;

/** Applies the four animated values (width, height, left, top) to the player container. */
public final class AnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final ContinuousPlaybackActivityV2 activity;
    private final ValueAnimator width, height, left, top;

    public AnimatorUpdateListener(ContinuousPlaybackActivityV2 activity, ValueAnimator width, ValueAnimator height,
                                  ValueAnimator left, ValueAnimator top) {
        this.activity = activity;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        AnimationUpdateListener.applyFrame(ContinuousPlaybackActivityV2.getPlayerContainer(activity),
                (Integer) width.getAnimatedValue(), (Integer) height.getAnimatedValue(),
                (Integer) left.getAnimatedValue(), (Integer) top.getAnimatedValue());
    }
}
