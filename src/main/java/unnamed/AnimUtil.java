/*
 * Shared D-pad feedback helpers: two short shake animations that jiggle a view along X or Y, and
 * key listeners created once when the class loads so every view that attaches one gets the same
 * instance.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

public final class AnimUtil {
    public static String TAG = "AnimUtil";
    public static View.OnKeyListener leftUpKeyListener;
    public static View.OnKeyListener rightUpKeyListener;
    public static View.OnKeyListener upKeyListener;

    static {
        new LeftKeyShakeListener();
        new RightKeyListener();
        upKeyListener = new UpKeyListener();
        leftUpKeyListener = new LeftUpKeyListener();
        rightUpKeyListener = new RightUpKeyListener();
        new DownUpKeyListener();
        new BorderKeyListener();
        new BorderKeyEventHandler();
    }

    public static void animateHorizontalShake(View view) {
        // Keyframes swing 10 px each way twice and end at 0 over 500 ms, so the view finishes
        // untranslated even if it started offset.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", new float[]{0.0F, 10.0F, -10.0F, 10.0F, -10.0F, 0.0F});
        animator.setDuration(500L);
        animator.start();
    }

    public static void animateVerticalShake(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", new float[]{0.0F, 10.0F, -10.0F, 10.0F, -10.0F, 0.0F});
        animator.setDuration(500L);
        animator.start();
    }
}
