package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.media.ViviTV.activity.VideoAlbumActivityBase;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Album screen: puts the player container on its final bounds when the resize ends and moves
 * focus to the player (full screen) or back to the album list (small window).
 */
public final class PlayerResizeAnimatorListener extends AnimatorListenerAdapter {
    private VideoAlbumActivityBase activity;
    private int left, top, width, height;
    private boolean fullScreen;

    public PlayerResizeAnimatorListener(VideoAlbumActivityBase activity, int left, int top, int width, int height,
                                        boolean fullScreen) {
        this.activity = activity;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.fullScreen = fullScreen;
    }

    /**
     * The final bounds are written only here, once the animation ends.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        FrameLayout container = VideoAlbumActivityBase.getPlayerContainer(activity);
        // The values are margins in a RelativeLayout parent; the cast fails with any other parent.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
        params.leftMargin = left;
        params.topMargin = top;
        params.width = width;
        params.height = height;
        container.setLayoutParams(params);
        // Full screen sends focus to the container so keys reach the player; the small window
        // returns focus to the album list.
        if (fullScreen) {
            container.requestFocus();
        } else {
            VideoAlbumActivityBase.getAlbumList(activity).requestFocus();
        }
    }
}
