package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import com.zendarel.migutv.VideoDetailsFragment;

public final class VideoBackgroundTarget extends SimpleTarget {
    private VideoDetailsFragment fragment;

    public VideoBackgroundTarget(VideoDetailsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onResourceReady(Object resource, GlideAnimation glideAnimation) {
        // Keeps the bitmap on the helper and passes it into the current drawable only when that
        // drawable is a ScaledBitmapDrawable. Then it tells the rows adapter that all its rows changed.
        Bitmap bitmap = (Bitmap) resource;
        DetailsBackgroundHelper backgroundHelper = VideoDetailsFragment.getBackgroundHelper(fragment);
        backgroundHelper.coverBitmap = bitmap;
        Drawable drawable = null;
        if (backgroundHelper.parallaxDrawable != null) {
            drawable = backgroundHelper.parallaxDrawable.getCoverDrawable();
        }
        if (drawable instanceof ScaledBitmapDrawable) {
            ((ScaledBitmapDrawable) drawable).setBitmap(backgroundHelper.coverBitmap);
        }
        VideoDetailsFragment.getRowsAdapter(fragment).notifyArrayItemRangeChanged(0, VideoDetailsFragment.getRowsAdapter(fragment).size());
    }
}
