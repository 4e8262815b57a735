// Stand-in for leanback's TransitionHelper (no registry serves leanback for the support library): the window's shared-element enter transition.
package unnamed;

import android.view.Window;

public final class TransitionUtil {
    private TransitionUtil() {
    }

    public static Object getSharedElementEnterTransition(Window window) {
        return window.getSharedElementEnterTransition();
    }
}
