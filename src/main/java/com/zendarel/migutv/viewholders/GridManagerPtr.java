/*
 * Grid layout manager for up and down moves that RecyclerView's own focus search cannot complete.
 * It first scrolls by most of an item's height, then picks the next focusable child by its
 * on-screen rectangle among the ten adapter positions after or before the focused one. Each search
 * keeps the candidates lying wholly below or above the focused view whose gap is within
 * SMALL_DELTA of the smallest gap. From those it picks the one whose horizontal center is nearest.
 * Any exception or empty result falls back to the superclass. Other directions go to the
 * superclass, and a waggle animation plays on left or right when the result is the focused view
 * itself.
 */
package com.zendarel.migutv.viewholders;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.zendarel.migutv.R;

import java.util.ArrayList;
import java.util.List;

public class GridManagerPtr extends GridLayoutManager {

    /**
     * Pixel tolerance within which candidates count as the same row: a gap of 21 joins a nearest
     * gap of 20, but a gap of 23 does not.
     */
    private static final int SMALL_DELTA = 2;

    /**
     * Scratch rectangles reused by every search, so searches must not overlap.
     */
    private Rect rectForFocusSel = new Rect();
    private Rect rectFocusedView = new Rect();

    public GridManagerPtr(Context context, int spanCount) {
        super(context, spanCount);
    }

    public GridManagerPtr(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public GridManagerPtr(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returns the focusable child just below the focused view. A position of -1 means the view is
     * not in this layout, so the superclass is asked instead.
     */
    private View searchFocusForFocusDown(View focused, int direction) {
        try {
            int currentPosition = getPosition(focused);
            if (currentPosition < 0) {
                return super.onInterceptFocusSearch(focused, direction);
            }
            //获取焦点像素选区
            focused.getGlobalVisibleRect(rectFocusedView);
            int temp;
            List<View> focusList = new ArrayList<>();
            List<Integer> xList = new ArrayList<>();
            List<Integer> yList = new ArrayList<>();
            int yMinTarget = Integer.MAX_VALUE;
            int xMinTarget = Integer.MAX_VALUE;
            // Scans at most ten positions after the current one. Positions that are not laid out
            // give null and are skipped.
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

                // Gap from the focused view's bottom to the candidate's top. A negative value
                // means the candidate overlaps or lies above, so it is ignored.
                temp = rectForFocusSel.top - rectFocusedView.bottom;

                if (temp >= 0) {
                    int curX = Math.abs(rectFocusedView.centerX() - rectForFocusSel.centerX());
                    int curY = Math.abs(temp);
                    // The first candidate sets the nearest gap, and later ones more than
                    // SMALL_DELTA farther away are dropped. Entries kept before the nearest gap
                    // shrank are filtered again in the final loop; for gaps 20, 21 and 40, only 40
                    // is rejected.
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
            else if (focusList.size() == 1)
                return focusList.get(0);
            else {
                View viewWrapper = focused.getParent() instanceof View ? ((View) (focused.getParent())) : null;

                if (viewWrapper != null) {
                    int wW = viewWrapper.getMeasuredWidth() - viewWrapper.getPaddingLeft() - viewWrapper.getPaddingRight();
                    int fW = focused.getWidth();
                    // When the focused view fills nearly the whole content width of its parent,
                    // the first candidate wins. For example, with width 800 and focused width 790,
                    // 10 <= 800/40 = 20.
                    if (wW - fW <= wW / 40) {
                        View handV = focusList.get(0);
                        return handV;
                    }
                }

                // Among the candidates still within SMALL_DELTA of the final nearest gap, the
                // smallest center distance wins. The <= test lets a later, higher position win a
                // tie. The candidate that set the nearest gap always qualifies, so a view is
                // always returned.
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
            }
        } catch (Exception e) {
            return super.onInterceptFocusSearch(focused, direction);
        }
    }

    //焦点向上的查找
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
            // Limits the scan to the ten positions before the current one, clamped at position 0.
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

                // Keeps a candidate unless it lies wholly above the top edge of the screen.
                view.getLocationOnScreen(posy);
                if (posy[1] >= 0 || (posy[1] + view.getMeasuredHeight()) >= 0) {//判断是否在显示区域内
                    // Gap from the candidate's bottom to the focused view's top. Only values of
                    // zero or less, meaning the candidate lies above, are accepted.
                    temp = rectForFocusSel.bottom - rectFocusedView.top;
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
            else if (focusList.size() == 1) {
                return focusList.get(0);
            }
            else {
                // Unlike the downward search, there is no full-width shortcut here, so the
                // horizontal center test always decides.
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
            }
        } catch (Exception e) {
            return super.onInterceptFocusSearch(focused, direction);
        }
    }

    @Override
    public View onFocusSearchFailed(View focused, int direction, RecyclerView.Recycler recycler, RecyclerView.State state) {
        View nextView = null;
        if (direction == View.FOCUS_DOWN) {
            // Scrolls by four fifths of the focused height plus its top offset. For example,
            // height 200 and top 300 scrolls 460 px, which brings the next rows into layout before
            // the search.
            scrollVerticallyBy(4 * focused.getMeasuredHeight() / 5 + focused.getTop(), recycler, state);
            nextView = searchFocusForFocusDown(focused, direction);
        } else if (direction == View.FOCUS_UP) {
            scrollVerticallyBy(-4 * focused.getMeasuredHeight() / 5 - focused.getTop(), recycler, state);
            nextView = searchFocusForFocusUp(focused, direction);
        } else {
            nextView = super.onFocusSearchFailed(focused, direction, recycler, state);
        }

        // Seeing the focused view itself as the result means no move happened, so a waggle is the
        // only feedback; it plays on left and right only.
        if (nextView == focused && focused != null) {
            if (View.FOCUS_RIGHT == direction) {
                focused.startAnimation(AnimationUtils.loadAnimation(focused.getContext(), R.anim.twowayview_item_waggle_right_first));
            } else if (View.FOCUS_LEFT == direction) {
                focused.startAnimation(AnimationUtils.loadAnimation(focused.getContext(), R.anim.twowayview_item_waggle_left_first));
            }
        }
        return nextView;
    }

}
