/*
 * Adds play-on-select to the base grid key navigation of the label video grid and supplies the
 * grid's paging step. A select key press on a VideoInfo item plays it. Every other event is passed
 * to GridKeyNavigator, and loadMoreData requests the page after the current one.
 */
package unnamed;

import android.media.ViviTV.activity.LabelVideoListActivity;
import android.media.ViviTV.model.VideoInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

public final class VideoGridKeyHandler extends GridKeyNavigator {
    private LabelVideoListActivity activity;

    public VideoGridKeyHandler(LabelVideoListActivity ownerActivity, GridView grid_view) {
        super(grid_view);
        this.activity = ownerActivity;
    }

    @Override
    public final boolean handleKeyEvent(View parent, int index, KeyEvent keyEvent) {
        // Select keys are consumed on key down even when the selected item is not a VideoInfo, so
        // they never reach the base navigator; select key-ups fall through to it.
        if ((BroadcastActions.isSelectKeyCode(keyEvent.getKeyCode())) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
            if ((LabelVideoListActivity.getGridView(activity).getItemAtPosition(LabelVideoListActivity.getGridView(activity).getSelectedItemPosition()) instanceof VideoInfo)) {
                LabelVideoListActivity.playVideoAt(activity, LabelVideoListActivity.getGridView(activity).getSelectedItemPosition());
            }
            return true;
        }
        return super.handleKeyEvent(parent, index, keyEvent);
    }

    @Override
    public final void loadMoreData() {
        LabelVideoListActivity.loadPageFor(activity, LabelVideoListActivity.getCurrentPage(activity) + 1);
    }
}
