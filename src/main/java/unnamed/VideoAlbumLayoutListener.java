/*
 * Once layout has run, places and sizes the player container of VideoAlbumActivityBase over a
 * reference layout, then removes itself. The container's RelativeLayout margins take the
 * reference's left and top, and its size takes the reference's measured width and height.
 */
package unnamed;

import android.media.ViviTV.activity.VideoAlbumActivityBase;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

public final class VideoAlbumLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private VideoAlbumActivityBase base;

    public VideoAlbumLayoutListener(VideoAlbumActivityBase videoAlbumActivityBase) {
        this.base = videoAlbumActivityBase;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // The cast requires the container's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                VideoAlbumActivityBase.getPlayerContainer(this.base).getLayoutParams();
        // getLeft and getTop are relative to the reference's own parent, so the copied margins
        // line up only when both views share a parent coordinate space.
        layoutParams.leftMargin = VideoAlbumActivityBase.getReferLayout(this.base).getLeft();
        layoutParams.topMargin = VideoAlbumActivityBase.getReferLayout(this.base).getTop();
        layoutParams.width = VideoAlbumActivityBase.getReferLayout(this.base).getMeasuredWidth();
        layoutParams.height = VideoAlbumActivityBase.getReferLayout(this.base).getMeasuredHeight();
        VideoAlbumActivityBase.getPlayerContainer(this.base).setLayoutParams(layoutParams);
        // Removal after the first pass keeps later layouts from resetting the params. It is
        // removed from the main layout's observer, so it must have been registered on that same
        // observer.
        VideoAlbumActivityBase.getMainLayout(this.base).getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
