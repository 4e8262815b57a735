/*
 * Scrolls a RecyclerView smoothly to a target item. The layout manager gives the pixel offset,
 * which is applied on y when the orientation is 1 (vertical) and on x otherwise.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.leochuan.ViewPagerLayoutManager;

public final class PagerScrollHelper {
    public static void smoothScrollToPosition(RecyclerView rv, ViewPagerLayoutManager vlm, int targetPosition) {
        int snapDistance = vlm.getOffsetToPosition(targetPosition);// snap distance to target
        if (vlm.getOrientation() == 1) {
            rv.smoothScrollBy(0, snapDistance);
        } else {
            rv.smoothScrollBy(snapDistance, 0);
        }
    }
}
