/*
 * Serializable base class for grid items. It records how many cells an item spans in width and
 * height, 1 by 1 unless set otherwise, and requires subclasses to supply an item id.
 */
package unnamed;

import java.io.Serializable;

public abstract class CellItem implements Serializable {

    private int cellCountHeight;
    private int cellCountWidth;

    public CellItem() {
        cellCountWidth = 1;
        cellCountHeight = 1;
    }

    public CellItem(int cellCountWidth, int cellCountHeight) {
        this.cellCountWidth = cellCountWidth;
        this.cellCountHeight = cellCountHeight;
    }

    public abstract long getItemId();

    public int getCellCountHeight() {
        return cellCountHeight;
    }

    public int getCellCountWidth() {
        return cellCountWidth;
    }

    public void setCellCountHeight(final int cellCountHeight) {
        // Zero or negative spans are ignored, so the current span is kept.
        if (cellCountHeight <= 0) return;
        this.cellCountHeight = cellCountHeight;
    }

    public void setCellCountWidth(final int cellCountWidth) {
        if (cellCountWidth <= 0) return;
        this.cellCountWidth = cellCountWidth;
    }

}
