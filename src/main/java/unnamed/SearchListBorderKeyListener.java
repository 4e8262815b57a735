/*
 * Border-key handler for a second TvRecyclerView in SearchActivity. Unlike the results list it
 * never loads more; it shakes the view vertically on up and horizontally on right.
 */
package unnamed;

import android.media.ViviTV.activity.SearchActivity;
import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

public final class SearchListBorderKeyListener implements TvRecyclerView.OnInBorderKeyEventListener {
    private SearchActivity activity;

    public SearchListBorderKeyListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override // com.owen.tvrecyclerview.widget.TvRecyclerView.OnInBorderKeyEventListener
    public final boolean onInBorderKeyEvent(int keyCode, View view) {
        if (keyCode == View.FOCUS_LEFT) {
            return false;
        }
        switch (keyCode) {
            // Not consumed, so the default focus search handles it, as it does for left.
            case 22:
                return false;
            case View.FOCUS_UP:
                // Up and right are consumed after the shake, which keeps focus inside the list.
                AnimUtil.animateVerticalShake(view);
                return true;
            case View.FOCUS_RIGHT:
                AnimUtil.animateHorizontalShake(view);
                return true;
            default:
                return false;
        }
    }
}
