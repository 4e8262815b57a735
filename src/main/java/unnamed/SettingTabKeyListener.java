/*
 * Handles D-pad right on a settings menu tab. The tab's index among the menu group's children
 * picks the fragment at that index, and setupViews is called when that fragment is a
 * BaseKeyFragment.
 */
package unnamed;

import android.media.ViviTV.activity.SettingFragmentActivity;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

public final class SettingTabKeyListener implements View.OnKeyListener {
    private SettingFragmentActivity activity;

    public SettingTabKeyListener(SettingFragmentActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the key-down of right is handled; its key-up and all other keys return false and
        // reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            int index = SettingFragmentActivity.getMenuGroup(this.activity).indexOfChild(view);
            // An index of -1 (view not a child) or one past the fragment list returns false. Any
            // fragment in range consumes the key, even one that is not a BaseKeyFragment.
            if (index >= 0 && index < SettingFragmentActivity.getFragments(this.activity).size()) {
                Fragment fragment = (Fragment) SettingFragmentActivity.getFragments(this.activity).get(index);
                if (fragment instanceof BaseKeyFragment) {
                    ((BaseKeyFragment) fragment).setupViews();
                }
                return true;
            }
            return false;
        }
        return false;
    }
}
