/*
 * Records the most recently selected position and view of the label list. The position starts at
 * -1, meaning nothing has been selected yet.
 */
package unnamed;

import android.media.ViviTV.activity.LabelListActivity;
import android.view.View;
import android.widget.AdapterView;

public final class LabelItemSelectedListener
        implements AdapterView.OnItemSelectedListener
{
    private LabelListActivity activity;
    private int selectedPosition;
    private View selectedView;

    public LabelItemSelectedListener(LabelListActivity activity) {
        this.activity = activity;
        // -1 marks that no item has been selected so far.
        selectedPosition = -1;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            if (selectedPosition >= 0) {
                View previousView = selectedView;
            }
        } finally {
            // Set in finally, so the new selection is recorded even if the body throws.
            selectedPosition = position;
            selectedView = view;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {}
}
