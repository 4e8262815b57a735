// Stand-in for TwoWayView's DividerItemDecoration (served by no registry): draws the drawable after every item, in the list's orientation.
package org.lucasr.twowayview.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public DividerItemDecoration(Drawable divider) {
        this.divider = divider;
    }

    private static boolean horizontal(RecyclerView parent) {
        return parent.getLayoutManager() != null && parent.getLayoutManager().canScrollHorizontally();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (horizontal(parent)) {
            outRect.set(0, 0, Math.max(0, divider.getIntrinsicWidth()), 0);
        } else {
            outRect.set(0, 0, 0, Math.max(0, divider.getIntrinsicHeight()));
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean horizontal = horizontal(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (horizontal) {
                divider.setBounds(child.getRight(), child.getTop(), child.getRight() + Math.max(0, divider.getIntrinsicWidth()), child.getBottom());
            } else {
                divider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + Math.max(0, divider.getIntrinsicHeight()));
            }
            divider.draw(c);
        }
    }
}
