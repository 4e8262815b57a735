/*
 * Animator listener that, when the player frame's resize animation ends, applies the target left,
 * top, width and height to the frame in one call, so the final frame matches exactly. When the
 * target is the small window (fullSize false), it also shows the list again.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.media.ViviTV.activity.ContinuousPlaybackActivity;
import android.view.View;

/** Sets the player frame's final size; back in the small window the list shows again. */
public final class TransitionEndListener extends AnimatorListenerAdapter {
    private final ContinuousPlaybackActivity activity;
    private final int left, top, width, height;
    private final boolean fullSize;

    public TransitionEndListener(ContinuousPlaybackActivity activity, int left, int top, int width, int height,
                                 boolean fullSize) {
        this.activity = activity;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.fullSize = fullSize;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The argument order differs from the constructor's: width and height come before left and
        // top.
        AnimationUpdateListener.applyFrame(ContinuousPlaybackActivity.getFrameLayout(activity), width, height, left, top);
        if (!fullSize) {
            // The list is only made visible here; this listener never hides it.
            ContinuousPlaybackActivity.getRecyclerView(activity).setVisibility(View.VISIBLE);
        }
    }
}
