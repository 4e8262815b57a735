/*
 * RecyclerView for D-pad navigation that tracks a selected adapter position and its child view,
 * and records the next focus target for each arrow-key press. dispatchKeyEvent asks FocusFinder
 * for the neighbour of the selected child in the key's direction and stores it before normal
 * dispatch. focusSearch keeps the last search direction, onLayout clamps the position and
 * re-resolves the child, and requestChildFocus fills a negative position from the focused child.
 * Static accessors expose the position and found view, and scrollViewToCenter uses the stored
 * direction to decide whether to scroll horizontally.
 */
package com.zendarel.migutv.weight;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;

import unnamed.TvRecyclerViewScrollListener;

public class TvRecyclerView extends RecyclerView {

    private int scrollOffset = 0;

    /**
     * 当前位置
     */
    private int selectedPosition;

    /**
     * 当前选中位置对应的child
     */
    private View selectedChild;

    /**
     * 按方向键时查找到的下一个焦点view
     */
    private View focusedView;

    private boolean focusLocked = false;

    /**
     * 搜索焦点的方向
     */
    private int focusDirection;


    public TvRecyclerView(Context context) {
        super(context);
    }

    public TvRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TvRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new TvRecyclerViewScrollListener(this));
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        if (action == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            // Before any layout has set selectedChild, selectedPosition is used directly as a
            // child index.
            if (selectedChild == null) {
                selectedChild = getChildAt(selectedPosition);
            }
            // An exception from the focus search leaves focusedView null; keys other than the four
            // arrows leave the previous focusedView in place.
            try {
                switch (keyCode) {

                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        focusedView = FocusFinder.getInstance().findNextFocus(this, selectedChild, View.FOCUS_LEFT);
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        focusedView = FocusFinder.getInstance().findNextFocus(this, selectedChild, View.FOCUS_RIGHT);
                        break;
                    case KeyEvent.KEYCODE_DPAD_UP:
                        focusedView = FocusFinder.getInstance().findNextFocus(this, selectedChild, View.FOCUS_UP);
                        break;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        focusedView = FocusFinder.getInstance().findNextFocus(this, selectedChild, View.FOCUS_DOWN);
                        break;
                }
            } catch (Exception e) {
                focusedView = null;
            }
        }
        // The lookup only records focusedView; the event itself still goes through RecyclerView's
        // normal dispatch.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        // Keeps the last requested direction so scrollViewToCenter can skip scrolling for vertical
        // moves.
        focusDirection = direction;
        return super.focusSearch(focused, direction);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Mirrors the list's own focus onto the selected child's selected state, so an item shows
        // as selected only while the list holds focus.
        if (selectedChild == null) {
            return;
        }
        if (gainFocus) {
            selectedChild.setSelected(true);
        } else {
            selectedChild.setSelected(false);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        Adapter adapter = getAdapter();
        // Keeps the position inside the adapter: with 5 items and selectedPosition 7 it becomes 4,
        // and with an empty adapter it becomes -1.
        if (adapter != null && selectedPosition >= adapter.getItemCount()) {
            selectedPosition = adapter.getItemCount() - 1;
        }

        // Converts the adapter position to a child index: position 12 with first visible 10 gives
        // child 2, and a selected item scrolled above the top is clamped to 0.
        int child = selectedPosition - getFirstVisiblePosition();
        if (child < 0) {
            child = 0;
        }
        selectedChild = getChildAt(child);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        // Only a negative position is replaced; it stays NO_POSITION unless the focused child has
        // layout params for an item that is not being removed.
        if (selectedPosition < 0) {
            selectedPosition = android.support.v7.widget.RecyclerView.NO_POSITION;
            if (child != null) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (lp != null && !lp.isItemRemoved()) {
                    selectedPosition = lp.getViewAdapterPosition();
                }
            }
        }
        requestFocus();
    }


    /**
     * 获取列表第一个可见元素的索引
     */
    public final int getFirstVisiblePosition() {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        // Returns -1 when there is no layout manager or it is not a LinearLayoutManager, since
        // only that type offers findFirstVisibleItemPosition.
        if (null != layoutManager && layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstView = linearLayoutManager.findFirstVisibleItemPosition();
            return firstView;
        }
        return -1;
    }

    private int getContentWidth() {
        // Width available to children; scrollViewToCenter halves it to get the centre line.
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }


    public static int getSelectedPosition(TvRecyclerView recyclerView) {
        return recyclerView.selectedPosition;
    }

    public static View getFocusedView(TvRecyclerView recyclerView) {
        return recyclerView.focusedView;
    }

    public static View setFocusedView(TvRecyclerView recyclerView, View focusedView) {
        recyclerView.focusedView = focusedView;
        return focusedView;
    }


    /**
     * 横向滚动，使child居中显示（上下方向移动焦点时不滚动）
     */
    public static void scrollViewToCenter(TvRecyclerView recyclerView, View child) {
        Rect anchorVisible = new Rect();
        child.getGlobalVisibleRect(anchorVisible);
        int center = recyclerView.getContentWidth() / 2;
        // The child counts as centred only when its visible rect has both edges on the centre
        // line; any other rect is off centre.
        boolean offCenter = !(anchorVisible.right <= center && anchorVisible.left >= center);
        int dx;
        // Scrolls unless the last focus search went FOCUS_UP or FOCUS_DOWN; the initial direction
        // 0 matches neither, so it scrolls.
        if (offCenter && (recyclerView.focusDirection == -1
                || recyclerView.focusDirection != View.FOCUS_UP && recyclerView.focusDirection != View.FOCUS_DOWN)) {
            // Distance from the child's centre to the content centre: left 700, width 200, content
            // width 1000 gives 800 - 500 = 300, scrolling right by 300 px.
            dx = child.getLeft() + child.getWidth() / 2 - recyclerView.getContentWidth() / 2;
        } else {
            dx = 0;
        }
        if (dx != 0) {
            recyclerView.smoothScrollBy(dx, 0);
        }
    }
}
