/*
 * Sizes the grid once it has a width. On each global layout, while the adapter still has no header
 * cells, it works out how many columns fit and how large a square cell is. It then writes these
 * into the adapter and image provider that it shares with ImageGridFragment.
 */
package unnamed;

import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.GridView;

/**
 * Listens for the layout of the ImageGridFragment grid and sets the column count
 * and item size of its adapter.
 *
 */
final class ColumnCountListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final GridView gridView;

    private ImageGridFragment fragment;

    ColumnCountListener(ImageGridFragment imageGridFragment, GridView gridView) {
        this.fragment = imageGridFragment;
        this.gridView = gridView;
    }

    @Override
    public void onGlobalLayout() {
        // headerCount doubles as a run-once guard: once it is set to the column count, later
        // layout passes skip this work.
        if (fragment.adapter.headerCount == 0) {
            // Example: width 1080, columnWidth 200 and spacing 10 give 1080 / 210 = 5 columns; a
            // width of 0 before layout gives 0, so the next pass retries.
            final int numColumns = gridView.getWidth() / (fragment.columnWidth + fragment.columnSpacing);
            if (numColumns > 0) {
                // Continuing the example, 1080 / 5 - 10 = 206 px is used as both cell width and
                // height.
                final int columnWidth = (gridView.getWidth() / numColumns) - fragment.columnSpacing;
                // One header cell per column, so the spacers fill exactly the first row.
                fragment.adapter.headerCount = numColumns;
                // Rebuilding params and refreshing the adapter only when the size changed avoids a
                // needless redraw.
                if (columnWidth != fragment.adapter.itemHeight) {
                    fragment.adapter.itemHeight = columnWidth;
                    fragment.adapter.itemLayoutParams = new AbsListView.LayoutParams(-1, fragment.adapter.itemHeight);
                    fragment.imageProvider.setImageSize(columnWidth);
                    fragment.adapter.notifyDataSetChanged();
                }
                Log.d("ImageGridFragment", "onCreateView - numColumns set to " + numColumns);
            }
        }
    }
}
