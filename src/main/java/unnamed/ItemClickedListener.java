package unnamed;

/**
 * A listener of item clicked.
 */
public interface ItemClickedListener<T> {
    /**
     * Handle when an item is clicked.
     *
     * @param item The clicked item.
     */
    public void handleItemClicked(T item);
}
