package unnamed;

import android.media.ViviTV.widget.HorizontalRecyclerView;
import android.view.View;

/** Moving the selection in the operation popup's bottom list keeps the popup from hiding. */
final class BottomListListener implements HorizontalRecyclerView.Listener {
    private final VodOperationPopWindow popup;

    BottomListListener(VodOperationPopWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onItemSelected(View itemView, int position) {
        // Runs for every selection step, so holding a key down reschedules on each move.
        popup.scheduleAutoHide();
    }
}
