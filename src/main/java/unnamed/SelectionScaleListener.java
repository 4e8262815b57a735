/*
 * Grid selection listener that enlarges the newly selected item to 1.1 scale and returns the
 * previous one to 1.0.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.AdapterView;

final class SelectionScaleListener implements AdapterView.OnItemSelectedListener {
    private BaseListFragment owner;

    /**
     * Last view passed to onItemSelected, kept so its scale can be reset on the next selection.
     */
    private View lastSelectedView;

    SelectionScaleListener(BaseListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // The first selection has no previous view, so it is only remembered and not enlarged.
        if (lastSelectedView != null) {
            ViewCompat.animate(lastSelectedView).scaleX(1.0F)
                    .scaleY(1.0F).translationZ(1)
                    .start();
            ViewCompat.animate(v).scaleX(1.1F)
                    .scaleY(1.1F).translationZ(1)
                    .start();
        }
        lastSelectedView = v;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
