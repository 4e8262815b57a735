/*
 * Grid key handling built on GridKeyNavigator: select keys open the selected video, load-more and
 * edge events go to the owning fragment, and all other keys fall through to the navigator.
 */
package unnamed;

import android.media.ViviTV.model.VideoInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

final class GridKeyHandler extends GridKeyNavigator {
    private BaseListFragment owner;

    GridKeyHandler(BaseListFragment fragment, final GridView gridView) {
        super(gridView);
        this.owner = fragment;
    }

    @Override
    public final boolean handleKeyEvent(View v, int keyCode, KeyEvent event) {
        // Only the key-down of a select key is handled here; its key-up goes to the navigator like
        // any other key.
        if (BroadcastActions.isSelectKeyCode(event.getKeyCode())
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            Object object = owner.gridView
                    .getItemAtPosition(owner.gridView.getSelectedItemPosition());
            // A non-video item, or no selection at all, is ignored, but the key is still consumed.
            if (object instanceof VideoInfo) {
                BaseListFragment.onVideoInfoClick(owner, (VideoInfo) object);
            }
            return true;
        } else {
            return super.handleKeyEvent(v, keyCode, event);
        }
    }

    @Override
    public final void loadMoreData() {
        owner.loadNextPage();
    }

    @Override
    public final boolean handleSelectionCanNotMoveLeft() {
        // Lets the focus-edge listener move focus past the left edge; without one, the navigator's
        // default applies.
        if (owner.focusEdgeListener != null) {
            owner.focusEdgeListener.doAfterFocusReachedMostLeft(owner);
            return true;
        }
        return super.handleSelectionCanNotMoveLeft();
    }

    @Override
    public final boolean handleSelectionCanNotMoveUp() {
        return owner.handleTopReached();
    }
}
