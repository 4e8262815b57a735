/*
 * Each selection change in the chooser restarts a delayed message 16 on the fragment's UI handler,
 * 30,000 ms from now.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

final class ChooseSetSelectedListener implements AdapterView.OnItemSelectedListener {
    private VodPlayFragment.ChooseSetDialog dialog;

     ChooseSetSelectedListener(VodPlayFragment.ChooseSetDialog dialog) {
        this.dialog = dialog;

    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Without this removal, earlier selections would leave their own message 16 pending and it
        // would fire early.
        dialog.fragment.uiHandler.removeMessages(16);
        dialog.fragment.uiHandler.sendEmptyMessageDelayed(16,
                30 * 1000);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

}
