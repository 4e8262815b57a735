// Stand-in for the TwoWayView 1.0 fork's TwoWayView (served by no registry): a RecyclerView on a SpannableGridLayoutManager with orientation, visible positions and focus keeping.
package org.lucasr.twowayview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import org.lucasr.twowayview.TwoWayLayoutManager;

import java.util.ArrayList;

public class TwoWayView extends RecyclerView {
    private boolean focusedChildBringFront;
    private boolean forceMaintainOldFocus;
    private View lastFocusedChild;

    public TwoWayView(Context context) {
        this(context, null);
    }

    public TwoWayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoWayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Without a layout manager from the layout, a grid with android:numColumns (or numRows) lanes
        // in android:orientation.
        int lanes = 1;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeName(i).endsWith("numColumns") || attrs.getAttributeName(i).endsWith("numRows")) {
                lanes = Math.max(1, attrs.getAttributeIntValue(i, 1));
            }
        }
        // This stub never reads the library's twowayview_layoutManager attribute, which the
        // library uses to pick the layout manager; here it always builds a grid from numColumns or
        // numRows.
        if (getLayoutManager() == null) {
            SpannableGridLayoutManager layoutManager = new SpannableGridLayoutManager(context, lanes);
            if (attrs != null) {
                layoutManager.setOrientation(attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation", VERTICAL));
            }
            setLayoutManager(layoutManager);
        }
    }

    public void setOrientation(TwoWayLayoutManager.Orientation orientation) {
        if (getLayoutManager() instanceof TwoWayLayoutManager) {
            ((TwoWayLayoutManager) getLayoutManager()).setOrientation(orientation);
        }
    }

    public int getFirstVisiblePosition() {
        LayoutManager lm = getLayoutManager();
        return lm instanceof LinearLayoutManager ? ((LinearLayoutManager) lm).findFirstVisibleItemPosition() : NO_POSITION;
    }

    public int getLastVisiblePosition() {
        LayoutManager lm = getLayoutManager();
        return lm instanceof LinearLayoutManager ? ((LinearLayoutManager) lm).findLastVisibleItemPosition() : NO_POSITION;
    }

    /** The focused item is drawn over its neighbours. */
    public void setFocusedChildBringFront(boolean bringFront) {
        focusedChildBringFront = bringFront;
        setChildrenDrawingOrderEnabled(bringFront);
    }

    /** When the list gets focus back, the item that had it last takes it again. */
    public void setForceMaintainOldFocus(boolean maintain) {
        forceMaintainOldFocus = maintain;
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        lastFocusedChild = child;
        super.requestChildFocus(child, focused);
        if (focusedChildBringFront) {
            invalidate();
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        int focused = indexOfChild(getFocusedChild());
        if (focused < 0) {
            return i;
        }
        if (i == childCount - 1) {
            return focused;
        }
        return i < focused ? i : i + 1;
    }

    private View oldFocus() {
        if (!forceMaintainOldFocus || hasFocus() || lastFocusedChild == null || lastFocusedChild.getParent() != this) {
            return null;
        }
        return lastFocusedChild;
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        View old = oldFocus();
        return old != null ? old.requestFocus(direction, previouslyFocusedRect)
                : super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        View old = oldFocus();
        if (old != null) {
            views.add(old);
        } else {
            super.addFocusables(views, direction, focusableMode);
        }
    }
}
