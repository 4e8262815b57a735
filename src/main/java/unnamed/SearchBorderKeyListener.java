/*
 * Reacts when focus tries to leave a SearchActivity TvRecyclerView at an edge. Left and up let
 * focus go, right shakes the view, and down loads the next page.
 */
package unnamed;

import android.media.ViviTV.activity.SearchActivity;
import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

public final class SearchBorderKeyListener implements TvRecyclerView.OnInBorderKeyEventListener {
    private SearchActivity activity;

    public SearchBorderKeyListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override // com.owen.tvrecyclerview.widget.TvRecyclerView.OnInBorderKeyEventListener
    public final boolean onInBorderKeyEvent(int keyCode, View view) {
        // Returning false lets the default focus search move out of the list; returning true
        // consumes the key.
        if (keyCode == View.FOCUS_LEFT) {
            return false;
        }
        switch (keyCode) {
            case View.FOCUS_UP:
                return false;
            case View.FOCUS_RIGHT:
                // Right has nowhere to go, so the view shakes sideways as feedback and the key is
                // consumed so focus stays put.
                AnimUtil.animateHorizontalShake(view);
                return true;
            case View.FOCUS_DOWN:
                // Down at the bottom border loads the next page of results.
                SearchActivity.loadNextPage(this.activity);
                return true;
            default:
                return false;
        }
    }
}
