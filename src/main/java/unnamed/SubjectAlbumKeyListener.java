/*
 * Key handler for the tabs of SubjectAlbumActivity; each tab's view tag holds its index into the
 * activity's fragment list. On D-pad right, focus moves into the matching BaseListFragment when it
 * has items. Navigation keys are forwarded to that fragment's onNavigationKey.
 */
package unnamed;

import android.media.ViviTV.activity.SubjectAlbumActivity;
import android.view.KeyEvent;
import android.view.View;

public final class SubjectAlbumKeyListener implements View.OnKeyListener {
    private SubjectAlbumActivity activity;

    public SubjectAlbumKeyListener(SubjectAlbumActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if (SubjectAlbumActivity.getFragments(this.activity) == null) {
                return false;
            }
            // The tag must be text of a decimal integer: a null tag throws NullPointerException
            // and non-numeric text throws NumberFormatException.
            int index = Integer.parseInt(view.getTag().toString());
            if (index < 0 || index >= SubjectAlbumActivity.getFragments(this.activity).size()) {
                return false;
            }
            BaseListFragment blf = (BaseListFragment) SubjectAlbumActivity.getFragments(this.activity).get(index);
            if (blf.hasItems()) {
                blf.requestItemFocus();
                return true;
            }
            // With an empty list, focus stays on the tab and the key is left to default handling.
            view.requestFocus();
            return false;
        }

        // The key-down of right always returned above, so this branch sees the other keys that
        // AppUtils.isNavigationKey accepts.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && AppUtils.isNavigationKey(keyEvent.getKeyCode())) {
            if (SubjectAlbumActivity.getFragments(this.activity) == null) {
                return false;
            }
            int index = Integer.parseInt(view.getTag().toString());
            if (index < 0 || index >= SubjectAlbumActivity.getFragments(this.activity).size()) {
                return false;
            }
            ((BaseListFragment) SubjectAlbumActivity.getFragments(this.activity).get(index)).onNavigationKey();
        }

        // Navigation keys are never consumed, so default focus movement still happens after
        // onNavigationKey.
        return false;
    }
}
