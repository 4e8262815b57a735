/*
 * Exposes a list of items of any element type.
 */
package unnamed;

import java.util.List;

public interface ItemsProvider {
    public List<? extends Object> getItems();
}
