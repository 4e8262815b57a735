/*
 * Plays the episode tapped in the chooser's grid. It turns the page-relative position into an
 * absolute episode index, sends message 7 with source and set index to the UI handler, and closes
 * the dialog.
 */
package unnamed;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

final class ChooseSetGridClickListener implements AdapterView.OnItemClickListener {
    private VodPlayFragment.ChooseSetDialog dialog;

     ChooseSetGridClickListener(VodPlayFragment.ChooseSetDialog dialog) {
        this.dialog = dialog;

    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Absolute index is position plus page offset; e.g. position 3 on page 2 with pageSize 20
        // gives 43.
        dialog.fragment.vodRecode.setIndex = position + dialog.currentPage * dialog.pageSize;
        Message msg = dialog.fragment.uiHandler.obtainMessage(7,
                dialog.fragment.vodRecode.sourceIndex, dialog.fragment.vodRecode.setIndex);
        dialog.fragment.uiHandler.sendMessage(msg);
        // Reset to 0 after the message is queued, so no position from the previous episode stays
        // in vodRecode.
        dialog.fragment.vodRecode.positon = 0;
        dialog.dismiss();
    }
}
