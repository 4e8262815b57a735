package unnamed;

import android.support.v4.app.Fragment;

/**
 * Callbacks for when focus reaches the top or left edge of a fragment, letting the host move focus
 * elsewhere.
 */
public interface FocusNavigator {
    /**
     * Do your actions after the focus moved to top.
     *
     * @param fragment The callback fragment represent.
     */
    public void doAfterFocusReachedMostTop(Fragment fragment);

    /**
     * Do your actions after the focus moved to left.
     *
     * @param fragment The callback fragment represent.
     */
    public void doAfterFocusReachedMostLeft(Fragment fragment);
}
