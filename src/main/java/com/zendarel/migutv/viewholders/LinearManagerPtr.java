/*
 * Linear layout manager for moves that RecyclerView's own focus search cannot complete, in all
 * four directions. Up and down scroll vertically and then choose the next child by geometry, the
 * same way as the grid variant. Right and left scroll horizontally and then take the nearest
 * focusable laid-out position after or before the focused one. Moving up while the list is already
 * at its start does not scroll. It may ask an ISearchFocusListener for a target and set that
 * view's id as the focused view's next-up id, then defers to the superclass. When the result is
 * the focused view itself, a waggle plays for left or right.
 */
package com.zendarel.migutv.viewholders;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.zendarel.migutv.R;

import java.util.ArrayList;
import java.util.List;

import org.lucasr.twowayview.interfaces.ISearchFocusListener;

public class LinearManagerPtr extends LinearLayoutManager {

    private static final int SMALL_DELTA = 2;

    private Rect rectForFocusSel = new Rect();
    private Rect rectFocusedView = new Rect();
    /**
     * Optional. It is asked for a view only when an upward search fails at the start of the list.
     */
    private ISearchFocusListener searchFocusListener;
    private String TAG = "LinearManagerPtr";

    public LinearManagerPtr(Context context) {
        super(context);
    }

    public LinearManagerPtr(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public LinearManagerPtr(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returns the focusable child just below the focused view, chosen from at most ten following
     * positions. A negative position or any exception falls back to the superclass.
     */
    private View searchFocusForFocusDown(View focused, int direction) {
        try {
            int currentPosition = getPosition(focused);
            if (currentPosition < 0) {
                return super.onInterceptFocusSearch(focused, direction);
            }
            focused.getGlobalVisibleRect(rectFocusedView);
            int temp;
            List<View> focusList = new ArrayList<>();
            List<Integer> xList = new ArrayList<>();
            List<Integer> yList = new ArrayList<>();
            int yMinTarget = Integer.MAX_VALUE;
            int xMinTarget = Integer.MAX_VALUE;
            int range = currentPosition + 11;

            for (int i = currentPosition + 1; i < range; i++) {
                View view = findViewByPosition(i);
                if (view == null) {
                    continue;
                }
                if (!view.isFocusable()) {
                    continue;
                }
                view.getGlobalVisibleRect(rectForFocusSel);

                // Only candidates whose top is at or below the focused view's bottom are kept.
                temp = rectForFocusSel.top - rectFocusedView.bottom;

                if (temp >= 0) {
                    int curX = Math.abs(rectFocusedView.centerX() - rectForFocusSel.centerX());
                    int curY = Math.abs(temp);
                    // The first kept candidate sets the nearest gap. Later ones more than
                    // SMALL_DELTA farther are skipped, and earlier ones are checked again in the
                    // final loop.
                    if (yMinTarget == Integer.MAX_VALUE) {
                        yMinTarget = curY;
                    } else if (curY - yMinTarget > SMALL_DELTA) {
                        continue;
                    } else {
                        if (curY < yMinTarget) {
                            yMinTarget = curY;
                        }
                    }

                    focusList.add(view);
                    xList.add(curX);
                    yList.add(curY);
                }
            }
            if (focusList.size() == 0) {
                return super.onInterceptFocusSearch(focused, direction);
            }

            if (focusList.size() == 1)
                return focusList.get(0);
            else {
                View viewWrapper = null;
                if (focused.getParent() instanceof View) {
                    viewWrapper = ((View) (focused.getParent()));
                }
                if (viewWrapper != null) {
                    int wW = viewWrapper.getMeasuredWidth() - viewWrapper.getPaddingLeft() - viewWrapper.getPaddingRight();
                    int fW = focused.getWidth();
                    // A focused view nearly as wide as its parent's content area goes to the first
                    // candidate, the lowest position found. For example, 800 against 790 passes
                    // because 10 <= 20.
                    if (wW - fW <= wW / 40) {
                        View handV = focusList.get(0);
                        return handV;
                    }
                }
                for (int i = 0; i < focusList.size(); i++) {
                    View v = focusList.get(i);
                    if (yList.get(i) - yMinTarget > SMALL_DELTA) {
                        continue;
                    } else {
                        // The smallest center distance wins, and <= gives ties to the later
                        // candidate. The entry that set the nearest gap always qualifies, so the
                        // loop always assigns a view.
                        if (xList.get(i) <= xMinTarget) {
                            xMinTarget = xList.get(i);
                            viewWrapper = v;
                        }
                    }
                }
                return viewWrapper;
            }
        } catch (Exception e) {
            return super.onInterceptFocusSearch(focused, direction);
        }
    }

    /**
     * Returns the focusable child just above the focused view, searching backward through at most
     * ten earlier positions clamped at 0.
     */
    private View searchFocusForFocusUp(View focused, int direction) {
        try {
            int currentPosition = getPosition(focused);
            if (currentPosition < 0) {
                return super.onInterceptFocusSearch(focused, direction);
            }
            //获取焦点像素选区
            focused.getGlobalVisibleRect(rectFocusedView);

            int temp;
            int posy[] = new int[2];
            List<View> focusList = new ArrayList<>();
            List<Integer> xList = new ArrayList<>();
            List<Integer> yList = new ArrayList<>();
            int yMinTarget = Integer.MAX_VALUE;
            int xMinTarget = Integer.MAX_VALUE;
            int range = currentPosition - 11;
            if (range < 0) {
                range = 0;
            }
            int start = currentPosition - 1;
            if (start < 0) {
                start = 0;
            }
            for (int i = start; i >= range; i--) {
                View view = findViewByPosition(i);
                if (view == null) {
                    continue;
                }
                if (!view.isFocusable()) {
                    continue;
                }
                view.getGlobalVisibleRect(rectForFocusSel);

                view.getLocationOnScreen(posy);
                // Skips candidates that lie entirely above the top edge of the screen.
                if (posy[1] >= 0 || (posy[1] + view.getMeasuredHeight()) >= 0) {//判断是否在显示区域内
                    temp = rectForFocusSel.bottom - rectFocusedView.top;
                    // Zero or negative means the candidate's bottom is at or above the focused
                    // view's top.
                    if (temp <= 0) {
                        int curX = Math.abs(rectFocusedView.centerX() - rectForFocusSel.centerX());
                        int curY = Math.abs(temp);
                        if (yMinTarget == Integer.MAX_VALUE) {
                            yMinTarget = curY;
                        } else if (curY - yMinTarget > SMALL_DELTA) {
                            continue;
                        } else {
                            if (curY < yMinTarget) {
                                yMinTarget = curY;
                            }
                        }

                        focusList.add(view);
                        xList.add(curX);
                        yList.add(curY);
                    }
                }
            }
            if (focusList.size() == 0) {
                return super.onInterceptFocusSearch(focused, direction);
            }

            if (focusList.size() == 1) {
                return focusList.get(0);
            }

            // The candidate nearest in horizontal center among those within SMALL_DELTA of the
            // nearest gap wins.
            View viewWrapper = null;
            for (int i = 0; i < focusList.size(); i++) {
                View v = focusList.get(i);
                if (yList.get(i) - yMinTarget > SMALL_DELTA) {
                    continue;
                } else {
                    if (xList.get(i) <= xMinTarget) {
                        xMinTarget = xList.get(i);
                        viewWrapper = v;
                    }
                }
            }
            return viewWrapper;
        } catch (Exception e) {
            return super.onInterceptFocusSearch(focused, direction);
        }
    }

    /**
     * Walks back from the previous position to 0 with no ten-item limit and returns the first
     * laid-out focusable view. If none is found it returns focused, which triggers the left
     * waggle.
     */
    private View searchFocusForFocusLeft(View focused, int direction) {
        int currentPosition = getPosition(focused);
        int range = currentPosition - 1;
        if (range < 0) {
            return focused;
        }
        for (int i = range; i >= 0; i--) {
            View view = findViewByPosition(i);
            if (view == null) {
                continue;
            }
            if (!view.isFocusable()) {
                continue;
            }
            return view;
        }
        return focused;
    }

    /**
     * Checks up to ten following positions for the first laid-out focusable view. If none is found
     * it returns focused, which triggers the right waggle.
     */
    private View searchFocusForFocusRight(View focused, int direction) {
        int currentPosition = getPosition(focused);
        if (currentPosition < 0) {
            return focused;
        }
        int range = currentPosition + 11;
        for (int i = currentPosition + 1; i < range; i++) {
            View view = findViewByPosition(i);
            if (view == null) {
                continue;
            }
            if (!view.isFocusable()) {
                continue;
            }
            return view;
        }
        return focused;
    }

    /**
     * Adapter position of child 0, or 0 when nothing is laid out, so an empty list counts as being
     * at the start.
     */
    public int getFirstVisiblePosition() {
        if (getChildCount() == 0) {
            return 0;
        }
        return getPosition(getChildAt(0));
    }

    @Override
    public View onFocusSearchFailed(View focused, int direction, RecyclerView.Recycler recycler, RecyclerView.State state) {
        View nextView = null;
        Log.e(getClass().getSimpleName(), "search focus failed direction:" + direction);
        Log.e(getClass().getSimpleName(), "focus top:" + focused.getTop());
        // For example, height 200 and top 300 scrolls down 460 px before searching.
        if (direction == View.FOCUS_DOWN) {
            scrollVerticallyBy(4 * focused.getMeasuredHeight() / 5 + focused.getTop(), recycler, state);
            nextView = searchFocusForFocusDown(focused, direction);
        } else if (direction == View.FOCUS_UP) {
            // At the start of the list with the focused view not above the top padding, scrolling
            // further up is pointless. The code instead points the focused view's next-up id at
            // the listener's view and lets the superclass resolve the move.
            if (getFirstVisiblePosition() == 0 && focused.getTop() >= this.getPaddingTop()) {
                if (searchFocusListener != null) {
                    View lastView = searchFocusListener.onFocusUpSearchFailed(focused, direction, recycler, state);
                    if (lastView != null) {
                        focused.setNextFocusUpId(lastView.getId());
                    }
                }
                nextView = super.onFocusSearchFailed(focused, direction, recycler, state);
            } else {
                scrollVerticallyBy(-4 * focused.getMeasuredHeight() / 5 - focused.getTop(), recycler, state);
                nextView = searchFocusForFocusUp(focused, direction);
            }
        }else if(direction == View.FOCUS_RIGHT){
            Log.i(TAG, "onFocusSearchFailed: ");
            // Scrolls right by four fifths of the focused width plus its left offset. For example,
            // width 300 and left 100 scrolls 340 px, so the following items are laid out before
            // the search.
            scrollHorizontallyBy(4 * focused.getMeasuredWidth() / 5 + focused.getLeft(), recycler, state);
            nextView = searchFocusForFocusRight(focused, direction);
        }else if(direction == View.FOCUS_LEFT){
            // Scrolls left by four fifths of the focused width plus its left offset, then
            // searches already laid-out earlier positions.
            scrollHorizontallyBy(-4 * focused.getMeasuredWidth() / 5 - focused.getLeft(), recycler, state);
            nextView = searchFocusForFocusLeft(focused, direction);
        } else {
            // Any other direction, such as forward or backward, keeps the superclass behavior.
            nextView = super.onFocusSearchFailed(focused, direction, recycler, state);
        }

        if (nextView == focused && focused != null) {
            if (View.FOCUS_RIGHT == direction) {
                focused.startAnimation(AnimationUtils.loadAnimation(focused.getContext(), R.anim.twowayview_item_waggle_right_first));
            } else if (View.FOCUS_LEFT == direction) {
                focused.startAnimation(AnimationUtils.loadAnimation(focused.getContext(), R.anim.twowayview_item_waggle_left_first));
            }
        }
        return nextView;
    }

    /**
     * Passing null turns off the upward fallback and leaves only the superclass result.
     */
    public void setSearchFocusListener(ISearchFocusListener listener) {

        searchFocusListener = listener;
    }

}
