/*
 * Declares selecting an item by position and clearing the selection.
 */
package unnamed;

public interface DataSource {
    public void selectPosition(int position);

    public void clearSelection();
}
