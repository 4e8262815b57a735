/*
 * Geometry checks for TwoWayView lists. Two checks test whether the adapter's last item is visible
 * and fully shown at the bottom or at the right edge. A third tests whether another visible child
 * lies below a given one. The two edge checks share static Rect buffers, so they must run on one
 * thread at a time.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import org.lucasr.twowayview.widget.TwoWayView;

public class ViewUtils {

    /**
     * Scratch rectangles reused across calls instead of allocating one per scroll callback; every
     * call overwrites them.
     */
    private static Rect childRect = new Rect();
    private static Rect parentRect = new Rect();

    static {
        ViewUtils.class.getSimpleName();
    }

    // 判断是否到底部
    public static final boolean isAtBottom(TwoWayView recyclerView, View itemView) {
        boolean arrive = false;

        // Without an adapter there is no item count to compare against.
        if (recyclerView.getAdapter() == null) return false;
        // First condition: the last visible position must be the adapter's last item. For example,
        // with 20 items it must be 19.
        if (recyclerView.getLastVisiblePosition() != recyclerView.getAdapter().getItemCount() - 1) {
            // 如果 parent recycler view 中最后一个item的位置，不是adapter中的最后一个
            arrive = false;
        } else {
            itemView.getGlobalVisibleRect(childRect);
            recyclerView.getGlobalVisibleRect(parentRect);
            // Moves the child's visible rect into the parent's coordinates, so its bottom can be
            // compared with the parent's height.
            childRect.offset(-parentRect.left, -parentRect.top);
            int bottom = parentRect.height();
            // Passes if the child's visible bottom touches the parent's bottom, or if at most 3 px
            // of the child are clipped. For example, a 200 px child showing 198 px passes, while
            // one showing 190 px fails.
            if (childRect.bottom == bottom || itemView.getMeasuredHeight() - childRect.height() <= 3) {
                arrive = true;
            } else {
                arrive = false;
            }
        }

        return arrive;
    }

    // 判断是否到最右边
    public static final boolean isAtRight(TwoWayView recyclerView, View itemView) {
        boolean arrive = false;
        // The same tolerance as isAtBottom, but in dp: 3 dp is 3 px at density 1 and 9 px at
        // density 3.
        int DEFAULT_ERROR_MARGIN = (int) (3f * itemView.getResources().getDisplayMetrics().density);
        if (recyclerView.getAdapter() == null) return false;
        if (recyclerView.getLastVisiblePosition() != recyclerView.getAdapter().getItemCount() - 1) {
            // 如果 parent recycler view 中最后一个item的位置，不是adapter中的最后一个
            arrive = false;
        } else {
            itemView.getGlobalVisibleRect(childRect);
            recyclerView.getGlobalVisibleRect(parentRect);
            childRect.offset(-parentRect.left, -parentRect.top);
            // Unlike isAtBottom, the target right edge leaves out the parent's right padding.
            int right = parentRect.width() - recyclerView.getPaddingRight();
            if (childRect.right == right || itemView.getMeasuredWidth() - childRect.width() <= DEFAULT_ERROR_MARGIN) {
                arrive = true;
            } else {
                arrive = false;
            }
        }

        return arrive;
    }

    // 判断 hovered view 下方是否有 visible 的 item
    public static final boolean hasVisibleItemBelow(TwoWayView parent, View hovered) {
        if (parent == null || hovered == null) {
            return false;
        }
        // Converts the adapter position into a child index. For example, adapter position 12 with
        // first visible position 10 is child 2. A negative index returns false below.
        int hoveredIndexInParent = parent.getChildPosition(hovered) - parent.getFirstVisiblePosition();
        if (hoveredIndexInParent < 0) {
            return false;
        }
        for (int i = hoveredIndexInParent + 1; i < parent.getChildCount(); i++) {
            // Only children after the hovered one are checked. A child counts only if its top is
            // strictly below the hovered view's bottom, so items beside it in the same row do not
            // count.
            if (parent.getChildAt(i).getTop() > hovered.getBottom()) {
                return true;
            }
        }
        return false;
    }

}
