package unnamed;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import com.zendarel.migutv.MainFragment;

public final class MainBackgroundTarget extends SimpleTarget {
    private MainFragment fragment;

    public MainBackgroundTarget(MainFragment fragment, int width, int height) {
        super(width, height);
        this.fragment = fragment;
    }

    @Override
    public final void onResourceReady(Object resource, GlideAnimation glideAnimation) {
        // The drawable is stored on the background service and manager. It is applied only when a
        // background view is attached, with the default drawable used instead when it is null.
        GlideDrawable drawable = (GlideDrawable) resource;
        WindowBackgroundManager backgroundManager = MainFragment.getBackgroundManager(fragment);
        backgroundManager.service.drawable = drawable;
        backgroundManager.backgroundDrawable = drawable;
        if (backgroundManager.backgroundView != null) {
            if (drawable != null) {
                backgroundManager.setDrawableInternal(drawable);
            } else {
                backgroundManager.setDrawableInternal(backgroundManager.getDefaultDrawable());
            }
        }
    }
}
