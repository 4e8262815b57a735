/*
 * Plays the episode tapped in the chooser's list, in the same way the grid does: absolute index,
 * message 7 to the UI handler, saved position reset, dialog closed.
 */
package unnamed;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

final class ChooseSetItemClickListener implements AdapterView.OnItemClickListener {
    private VodPlayFragment.ChooseSetDialog dialog;

     ChooseSetItemClickListener(VodPlayFragment.ChooseSetDialog dialog) {
        this.dialog = dialog;

    }


    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Page-relative position plus page offset; e.g. position 0 on page 1 with pageSize 10
        // gives 10.
        dialog.fragment.vodRecode.setIndex = position + dialog.currentPage * dialog.pageSize;
        Message msg = dialog.fragment.uiHandler.obtainMessage(7,
                dialog.fragment.vodRecode.sourceIndex, dialog.fragment.vodRecode.setIndex);
        dialog.fragment.uiHandler.sendMessage(msg);
        // Zeroed so the record holds no playback position from the episode that was playing
        // before.
        dialog.fragment.vodRecode.positon = 0;
        dialog.dismiss();
    }
}
