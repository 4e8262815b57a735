/*
 * Restarts a 30-second timer each time the chooser's selection moves, by dropping any pending
 * message 16 on the fragment's UI handler and posting a new one.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

final class ChooseSetSelectListener implements AdapterView.OnItemSelectedListener {
    private VodPlayFragment.ChooseSetDialog dialog;

     ChooseSetSelectListener(VodPlayFragment.ChooseSetDialog dialog) {
        this.dialog = dialog;

    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Removing first keeps at most one message 16 queued, so the delay always counts from the
        // latest move.
        dialog.fragment.uiHandler.removeMessages(16);
        dialog.fragment.uiHandler.sendEmptyMessageDelayed(16,
                30 * 1000);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

}
