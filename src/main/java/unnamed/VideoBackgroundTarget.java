package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.zendarel.migutv.VideoDetailsFragment;

public final class VideoBackgroundTarget extends ayq {
    private VideoDetailsFragment fragment;

    public VideoBackgroundTarget(VideoDetailsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void a(Object resource, ayf glideAnimation) {
        // Keeps the bitmap on the helper and passes it into the current drawable only when that
        // drawable is an acw. Then it calls a(0, b()) on the rows adapter.
        Bitmap bitmap = (Bitmap) resource;
        aav backgroundHelper = VideoDetailsFragment.getBackgroundHelper(fragment);
        backgroundHelper.d = bitmap;
        Drawable drawable = null;
        if (backgroundHelper.b != null) {
            drawable = backgroundHelper.b.a();
        }
        if (drawable instanceof acw) {
            ((acw) drawable).a(backgroundHelper.d);
        }
        VideoDetailsFragment.getRowsAdapter(fragment).a(0, VideoDetailsFragment.getRowsAdapter(fragment).b());
    }
}
