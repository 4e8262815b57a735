package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts spacing between neighbouring items along the list's scroll direction, and crossSpacing
 * across it (half of each on either side of an item).
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int crossSpacing;

    public SpacingDecoration(int spacing, int crossSpacing) {
        this.spacing = spacing;
        this.crossSpacing = crossSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any manager other than a horizontal LinearLayoutManager counts as vertical.
        // GridLayoutManager extends LinearLayoutManager, so it goes by its own orientation.
        boolean horizontal = lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL;
        // Integer halves: spacing 15 gives 7 per side, so neighbours end 14 apart. Items at the
        // edges also get the half.
        int x = (horizontal ? spacing : crossSpacing) / 2;
        int y = (horizontal ? crossSpacing : spacing) / 2;
        outRect.set(x, y, x, y);
    }
}
