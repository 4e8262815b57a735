// Stand-in for leanback's BackgroundManager (no registry serves leanback for the support library), with the fields its decompiled callers set directly: paints a drawable or colour behind an activity's window.
package unnamed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.WeakHashMap;

public class WindowBackgroundManager {
    /** The drawable kept across activities. */
    public static class BackgroundService {
        public Drawable drawable;
    }

    private static final BackgroundService SERVICE = new BackgroundService();
    private static final WeakHashMap<Activity, WindowBackgroundManager> MANAGERS = new WeakHashMap<Activity, WindowBackgroundManager>();

    public final BackgroundService service = SERVICE;
    public boolean attached;
    public View backgroundView;
    public int backgroundColor;
    public Drawable backgroundDrawable;

    public static WindowBackgroundManager getInstance(Activity activity) {
        WindowBackgroundManager manager = MANAGERS.get(activity);
        if (manager == null) {
            manager = new WindowBackgroundManager();
            MANAGERS.put(activity, manager);
        }
        return manager;
    }

    public void updateImmediate() {
        if (backgroundView != null) {
            backgroundView.setBackground(backgroundDrawable != null ? backgroundDrawable : getDefaultDrawable());
        }
    }

    public Drawable getDefaultDrawable() {
        return new ColorDrawable(backgroundColor);
    }

    public void setDrawableInternal(Drawable drawable) {
        backgroundDrawable = drawable;
        updateImmediate();
    }
}
