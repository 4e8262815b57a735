package unnamed;

import android.animation.ValueAnimator;
import android.media.ViviTV.activity.VideoAlbumActivityBase;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Album screen: applies the four animated bounds to the player container on each frame.
 */
public final class PlayerResizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private VideoAlbumActivityBase activity;
    private ValueAnimator width, height, left, top;

    public PlayerResizeUpdateListener(VideoAlbumActivityBase activity, ValueAnimator width, ValueAnimator height,
                                      ValueAnimator left, ValueAnimator top) {
        this.activity = activity;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        FrameLayout container = VideoAlbumActivityBase.getPlayerContainer(activity);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
        params.width = (Integer) width.getAnimatedValue();
        params.height = (Integer) height.getAnimatedValue();
        params.leftMargin = (Integer) left.getAnimatedValue();
        params.topMargin = (Integer) top.getAnimatedValue();
        container.setLayoutParams(params);
    }
}
