/*
 * When the resize animation ends, sets the player container of a ContinuousPlaybackActivityV2 to
 * its target size and position. Unless the move was to full screen, it also shows the activity's
 * list again.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.media.ViviTV.activity.ContinuousPlaybackActivityV2;
import android.view.View;

/** Sets the player container's final size; back in the small window the list shows again. */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    private final ContinuousPlaybackActivityV2 activity;
    private final int left, top, width, height;
    private final boolean toFullScreen;

    public AnimatorEndListener(ContinuousPlaybackActivityV2 activity, int left, int top, int width, int height,
                               boolean toFullScreen) {
        this.activity = activity;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.toFullScreen = toFullScreen;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Writing the end values directly puts the container exactly on them, whatever the last
        // update frame set.
        AnimationUpdateListener.applyFrame(ContinuousPlaybackActivityV2.getPlayerContainer(activity), width, height, left, top);
        // On a move to full screen, the list keeps whatever visibility it already had.
        if (!toFullScreen) {
            ContinuousPlaybackActivityV2.getRecyclerView(activity).setVisibility(View.VISIBLE);
        }
    }
}
