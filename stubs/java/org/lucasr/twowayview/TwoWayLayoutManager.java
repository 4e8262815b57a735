// Stand-in for the TwoWayView 1.0 fork's base layout manager (served by no registry): a grid/list laid out in one orientation.
package org.lucasr.twowayview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class TwoWayLayoutManager extends GridLayoutManager {

    public enum Orientation {
        HORIZONTAL,
        VERTICAL
    }

    public TwoWayLayoutManager(Context context, int lanes) {
        super(context, lanes);
    }

    public void setOrientation(Orientation orientation) {
        setOrientation(orientation == Orientation.HORIZONTAL ? HORIZONTAL : VERTICAL);
    }
}
