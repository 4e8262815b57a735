/*
 * Handles D-pad and select keys for items in a ViewHolderHorizontalLoad's horizontal TwoWayView.
 * Only key-down events are acted on. RIGHT asks a VideoInfoCardAdapter for its next page when the
 * item is at the right edge, and at the last visible item scrolls one step and posts a
 * KeyNavigationSelectRunnable to select the new position. LEFT keeps focus inside the row at
 * position 0 and scrolls back one step at the first visible item. Returning true consumes the key;
 * false leaves it to default focus handling.
 */
package unnamed;

import android.media.ViviTV.viewholders.ViewHolderHorizontalLoad;
import android.view.KeyEvent;
import android.view.View;

import org.lucasr.twowayview.widget.TwoWayView;

public final class KeyNavigationListener implements DataListAdapter.OnItemKeyListener {

    public KeyNavigationListener(ViewHolderHorizontalLoad holder){
        this.holder=holder;
    }

    @Override
    public final boolean handleKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                TwoWayView lv = null;
                if (view.getParent() instanceof TwoWayView) {
                    lv = (TwoWayView) view.getParent();
                }
                // An item outside a TwoWayView or in one without an adapter leaves RIGHT to
                // default handling.
                if (lv == null || lv.getAdapter() == null) {
                    return false;
                }
                if (view != null && view.getParent() instanceof TwoWayView){
                    TwoWayView twoWayView = (TwoWayView) view.getParent();
                    if (twoWayView!= null && ViewUtils.isAtRight(twoWayView, view)) {
                        VideoInfoCardAdapter adapter = null;
                        if (twoWayView.getAdapter() instanceof VideoInfoCardAdapter) {
                            adapter = (VideoInfoCardAdapter) twoWayView.getAdapter();
                        }
                        if (adapter != null) {
                            adapter.loadNextPage(false);
                        }
                    }
                }
                // With last visible position 7 and 10 items, target 8 is scrolled to and then
                // selected; with 8 items the target is out of range, nothing scrolls, and the key
                // is still consumed so focus stays put.
                if (lv.getChildAdapterPosition(view) == lv.getLastVisiblePosition()) {
                    int target = lv.getLastVisiblePosition() + 1;
                    if (target >= 0 && target < lv.getAdapter().getItemCount()) {
                        lv.smoothScrollToPosition(target);
                        // Posted so the selection runs after this key event, once the scroll has
                        // started.
                        lv.post(new KeyNavigationSelectRunnable(
                                this,
                                target
                        ));
                    }
                    return true;
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                int pos = ViewHolderHorizontalLoad.getDataList(holder).getChildAdapterPosition(view);
                // Consuming LEFT on the focused first item stops focus from leaving the row.
                if (pos == 0 && (view == ViewHolderHorizontalLoad.getDataList(holder).getFocusedChild())) return true;
                // At first visible position 3, the row scrolls to 2 and the key is consumed; at
                // any other position false is returned so normal focus search moves left.
                if (pos == ViewHolderHorizontalLoad.getDataList(holder).getFirstVisiblePosition()) {
                    if (pos > 0) {
                        ViewHolderHorizontalLoad.getDataList(holder).smoothScrollToPosition(pos - 1);
                        return true;
                    }
                }
            }
            // Any key still here that BroadcastActions treats as a select key triggers the
            // holder's item click.
            if (BroadcastActions.isSelectKeyCode(keyCode)) {
                ViewHolderHorizontalLoad.dispatchItemClick(holder,view);
                return true;
            }
        }
        return false;
    }

    /**
     * Package-private so KeyNavigationSelectRunnable can reach the holder's adapter.
     */
    final ViewHolderHorizontalLoad holder;
}
