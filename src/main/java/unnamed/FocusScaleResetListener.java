/*
 * Focus listener that, on focus loss, animates the owner grid's selected item back to 1.0 scale;
 * nothing happens on focus gain or when no item is selected.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.view.View;

final class FocusScaleResetListener implements View.OnFocusChangeListener {
    private BaseListFragment owner;

    FocusScaleResetListener(BaseListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            return;
        }
        View view = owner.gridView.getSelectedView();
        if (view == null) {
            return;
        }
        ViewCompat.animate(view).scaleX(1.0F)
                .scaleY(1.0F).translationZ(1)
                .start();
    }
}
