// Stand-in for owen TvRecyclerView (served by no registry): a RecyclerView that reports item selection, clicks and D-pad keys leaving the list.
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public class TvRecyclerView extends RecyclerView {

    public interface OnItemListener {
        void onItemPreSelected(TvRecyclerView parent, View itemView, int position);

        void onItemSelected(TvRecyclerView parent, View itemView, int position);

        void onItemClick(TvRecyclerView parent, View itemView, int position);
    }

    public interface OnInBorderKeyEventListener {
        boolean onInBorderKeyEvent(int direction, View focused);
    }

    private OnItemListener mOnItemListener;
    private OnInBorderKeyEventListener mOnInBorderKeyEventListener;
    private boolean mSelectedItemCentered;
    private boolean mMemoryFocus;
    private int mSelectedPosition;
    private View mSelectedView;
    private ItemDecoration mSpacing;

    private final OnClickListener mClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnItemListener != null) {
                mOnItemListener.onItemClick(TvRecyclerView.this, v, getChildAdapterPosition(v));
            }
        }
    };

    // Focus leaving the list entirely un-selects the item that had it.
    private final ViewTreeObserver.OnGlobalFocusChangeListener mFocusLeave = new ViewTreeObserver.OnGlobalFocusChangeListener() {
        @Override
        public void onGlobalFocusChanged(View oldFocus, View newFocus) {
            if (mOnItemListener != null && mSelectedView != null && oldFocus != null
                    && findContainingItemView(oldFocus) != null && (newFocus == null || findContainingItemView(newFocus) == null)) {
                mOnItemListener.onItemPreSelected(TvRecyclerView.this, mSelectedView, mSelectedPosition);
            }
        }
    };

    public TvRecyclerView(Context context) {
        this(context, null);
    }

    public TvRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TvRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The library chooses its layout manager from its own layout-manager attributes; this stub
        // ignores them and always falls back to a LinearLayoutManager oriented by
        // android:orientation, vertical when that is absent.
        if (getLayoutManager() == null) {
            int orientation = attrs == null ? VERTICAL
                    : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation", VERTICAL);
            setLayoutManager(new LinearLayoutManager(context, orientation, false));
        }
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setChildrenDrawingOrderEnabled(true);
    }

    public void setOnItemListener(OnItemListener listener) {
        mOnItemListener = listener;
    }

    public void setOnInBorderKeyEventListener(OnInBorderKeyEventListener listener) {
        mOnInBorderKeyEventListener = listener;
    }

    public void setSelectedItemAtCentered(boolean centered) {
        mSelectedItemCentered = centered;
    }

    /** When the list gets focus back, the item that had it last takes it again. */
    public void setMemoryFocus(boolean memoryFocus) {
        mMemoryFocus = memoryFocus;
    }

    /** Spacing between items: vertical below each item, horizontal after it. */
    public void setSpacingWithMargins(final int verticalSpacing, final int horizontalSpacing) {
        if (mSpacing != null) {
            removeItemDecoration(mSpacing);
        }
        mSpacing = new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                outRect.set(0, 0, horizontalSpacing, verticalSpacing);
            }
        };
        addItemDecoration(mSpacing);
    }

    public int getItemCount() {
        return getAdapter() == null ? 0 : getAdapter().getItemCount();
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    /** Scrolls to the item and gives it focus. */
    public void setSelection(final int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
            return;
        }
        scrollToPosition(position);
        post(new Runnable() {
            @Override
            public void run() {
                ViewHolder h = findViewHolderForAdapterPosition(position);
                if (h != null) {
                    h.itemView.requestFocus();
                }
            }
        });
    }

    /** Marks the item at position as the activated one (the list's current choice) without moving focus. */
    public void setItemActivated(int position) {
        ViewHolder old = findViewHolderForAdapterPosition(mSelectedPosition);
        if (old != null) {
            old.itemView.setActivated(false);
        }
        mSelectedPosition = position;
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.setActivated(true);
        }
    }

    /** Focuses the last selected item (the first one before any selection). */
    public void requestDefaultFocus() {
        setSelection(mSelectedPosition);
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        if (!child.hasOnClickListeners()) {
            child.setOnClickListener(mClick);
        }
        if (!child.isFocusable()) {
            child.setFocusable(true);
        }
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        int position = getChildAdapterPosition(child);
        View old = mSelectedView;
        int oldPosition = mSelectedPosition;
        mSelectedView = child;
        mSelectedPosition = position;
        super.requestChildFocus(child, focused);
        invalidate();
        if (mOnItemListener != null && old != child) {
            if (old != null) {
                mOnItemListener.onItemPreSelected(this, old, oldPosition);
            }
            mOnItemListener.onItemSelected(this, child, position);
        }
    }

    @Override
    public boolean requestChildRectangleOnScreen(View child, Rect rect, boolean immediate) {
        if (!mSelectedItemCentered || getLayoutManager() == null) {
            return super.requestChildRectangleOnScreen(child, rect, immediate);
        }
        int dx = 0, dy = 0;
        if (getLayoutManager().canScrollHorizontally()) {
            dx = child.getLeft() + child.getWidth() / 2 - getWidth() / 2;
        } else {
            dy = child.getTop() + child.getHeight() / 2 - getHeight() / 2;
        }
        if (dx != 0 || dy != 0) {
            if (immediate) {
                scrollBy(dx, dy);
            } else {
                smoothScrollBy(dx, dy);
            }
        }
        return true;
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        View memory = memoryView();
        if (memory != null) {
            return memory.requestFocus(direction, previouslyFocusedRect);
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        View memory = memoryView();
        if (memory != null) {
            views.add(memory);
            return;
        }
        super.addFocusables(views, direction, focusableMode);
    }

    private View memoryView() {
        if (!mMemoryFocus || hasFocus() || mSelectedView == null || mSelectedView.getParent() != this) {
            return null;
        }
        return mSelectedView;
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // The focused item is drawn last so that an enlarged item stays on top.
        int focused = indexOfChild(getFocusedChild());
        if (focused < 0) {
            return i;
        }
        if (i == childCount - 1) {
            return focused;
        }
        return i < focused ? i : i + 1;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && mOnInBorderKeyEventListener != null) {
            int direction = direction(event.getKeyCode());
            View focused = findFocus();
            if (direction != 0 && focused != null && isInBorder(focused, direction)
                    && mOnInBorderKeyEventListener.onInBorderKeyEvent(direction, focused)) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    private static int direction(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return FOCUS_LEFT;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return FOCUS_RIGHT;
            case KeyEvent.KEYCODE_DPAD_UP:
                return FOCUS_UP;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return FOCUS_DOWN;
            default:
                return 0;
        }
    }

    /** True when no item lies in that direction, laid out or not. */
    private boolean isInBorder(View focused, int direction) {
        if (FocusFinder.getInstance().findNextFocus(this, focused, direction) != null) {
            return false;
        }
        View item = findContainingItemView(focused);
        LayoutManager lm = getLayoutManager();
        if (item == null || lm == null) {
            return true;
        }
        int position = getChildAdapterPosition(item);
        int span = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        boolean forward = direction == FOCUS_RIGHT || direction == FOCUS_DOWN;
        boolean along = lm.canScrollVertically() == (direction == FOCUS_UP || direction == FOCUS_DOWN);
        int step = span;
        if (!along) {
            if (span == 1 || position % span == (forward ? span - 1 : 0)) {
                return true;
            }
            step = 1;
        }
        int next = forward ? position + step : position - step;
        return next < 0 || next >= getItemCount();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalFocusChangeListener(mFocusLeave);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalFocusChangeListener(mFocusLeave);
        super.onDetachedFromWindow();
    }
}
