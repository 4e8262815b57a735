// Stand-in for the TwoWayView fork's listener (served by no registry): asked for a view when focus cannot move further up out of the grid.
package org.lucasr.twowayview.interfaces;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface ISearchFocusListener {
    View onFocusUpSearchFailed(View focused, int direction, RecyclerView.Recycler recycler, RecyclerView.State state);
}
