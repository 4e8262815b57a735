/*
 * Drives a frame's size and position from four separate ValueAnimators. On each update it reads
 * all four current values and writes them into the frame's RelativeLayout parameters. The
 * animators must give Integer values and the frame's parent must be a RelativeLayout, or the casts
 * throw ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.RelativeLayout;

/** Applies the four animated values (width, height, left, top) to a player frame in a RelativeLayout. */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final View frame;
    private final ValueAnimator width, height, left, top;

    public AnimationUpdateListener(View frame, ValueAnimator width, ValueAnimator height,
                                   ValueAnimator left, ValueAnimator top) {
        this.frame = frame;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // All four animators are sampled whichever one fired the update, so a listener on one of
        // them keeps every dimension in step.
        applyFrame(frame, (Integer) width.getAnimatedValue(),
                (Integer) height.getAnimatedValue(), (Integer) left.getAnimatedValue(), (Integer) top.getAnimatedValue());
    }

    static void applyFrame(View frame, int width, int height, int left, int top) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) frame.getLayoutParams();
        lp.width = width;
        lp.height = height;
        lp.leftMargin = left;
        lp.topMargin = top;
        // Setting the params back requests a new layout; changing their fields alone would not.
        frame.setLayoutParams(lp);
    }
}
