/*
 * Key handler for the tabs of TypeDetailsActivity, whose view tags hold indexes into the
 * activity's fragment list. On right key-down, focus goes into that tab's BaseListFragment if it
 * has items. Other navigation keys on key-down reach the fragment's onNavigationKey and are not
 * consumed.
 */
package unnamed;

import android.media.ViviTV.activity.TypeDetailsActivity;
import android.view.KeyEvent;
import android.view.View;

public final class TypeDetailsKeyListener implements View.OnKeyListener {
    private TypeDetailsActivity activity;

    public TypeDetailsKeyListener(TypeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if (TypeDetailsActivity.getFragments(this.activity) == null) {
                return false;
            }
            // The tag must be a numeric string; a null or non-numeric tag throws while parsing.
            int index = Integer.parseInt(view.getTag().toString());
            // Bounds check on the parsed index: with 5 fragments, index 5 or -1 returns false.
            if (index < 0 || index >= TypeDetailsActivity.getFragments(this.activity).size()) {
                return false;
            }
            BaseListFragment blf = (BaseListFragment) TypeDetailsActivity.getFragments(this.activity).get(index);
            // The key is consumed only after focus has been handed to an item, so the framework
            // does not also move focus.
            if (blf.hasItems()) {
                blf.requestItemFocus();
                return true;
            }
            // For an empty fragment, focus is put back on the tab itself and the key is not
            // consumed.
            view.requestFocus();
            return false;
        }
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && AppUtils.isNavigationKey(keyEvent.getKeyCode())) {
            if (TypeDetailsActivity.getFragments(this.activity) == null) {
                return false;
            }
            int index = Integer.parseInt(view.getTag().toString());
            if (index < 0 || index >= TypeDetailsActivity.getFragments(this.activity).size()) {
                return false;
            }
            ((BaseListFragment) TypeDetailsActivity.getFragments(this.activity).get(index)).onNavigationKey();
        }
        return false;
    }

}
