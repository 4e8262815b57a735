// Stand-in for the TwoWayView fork's SpannableGridLayoutManager (served by no registry): a grid that asks its ISearchFocusListener when focus leaves its top row.
package org.lucasr.twowayview.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.lucasr.twowayview.TwoWayLayoutManager;
import org.lucasr.twowayview.interfaces.ISearchFocusListener;

/**
 * Every item fills exactly one cell; the library's manager lets an item span several rows and
 * columns.
 */
public class SpannableGridLayoutManager extends TwoWayLayoutManager {
    private ISearchFocusListener searchFocusListener;

    public SpannableGridLayoutManager(Context context, int lanes) {
        super(context, lanes);
    }

    public void setSearchFocusListener(ISearchFocusListener listener) {
        searchFocusListener = listener;
    }

    @Override
    public View onFocusSearchFailed(View focused, int direction, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (direction == View.FOCUS_UP && searchFocusListener != null && findFirstVisibleItemPosition() == 0) {
            View above = searchFocusListener.onFocusUpSearchFailed(focused, direction, recycler, state);
            if (above != null) {
                return above;
            }
        }
        return super.onFocusSearchFailed(focused, direction, recycler, state);
    }
}
