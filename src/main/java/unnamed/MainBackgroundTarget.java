package unnamed;

import com.zendarel.migutv.MainFragment;

public final class MainBackgroundTarget extends ayq {
    private MainFragment fragment;

    public MainBackgroundTarget(MainFragment fragment, int width, int height) {
        super(width, height);
        this.fragment = fragment;
    }

    @Override
    public final void a(Object resource, ayf glideAnimation) {
        // The drawable is stored in d.a and g on the background manager. It is applied only when j
        // is set, with a() used instead when the drawable is null.
        awc drawable = (awc) resource;
        ye backgroundManager = MainFragment.getBackgroundManager(fragment);
        backgroundManager.d.a = drawable;
        backgroundManager.g = drawable;
        if (backgroundManager.j != null) {
            if (drawable != null) {
                backgroundManager.a(drawable);
            } else {
                backgroundManager.a(backgroundManager.a());
            }
        }
    }
}
