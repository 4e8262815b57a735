/*
 * Demo CellItem that carries a public text label and an int item id.
 */
package unnamed;

import java.util.UUID;

public final class DemoItem extends CellItem {

    public String text;

    private int itemId;

    public DemoItem() {
        // The id is the hash of a random UUID, so it is random but, being only 32 bits, not
        // guaranteed unique.
        itemId = UUID.randomUUID().hashCode();
    }

    public DemoItem(String text, int cellCountWidth, int cellCountHeight) {
        super(cellCountWidth, cellCountHeight);
        this.text = text;
    }

    @Override
    public final long getItemId() {
        return itemId;
    }
}
