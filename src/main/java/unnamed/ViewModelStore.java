/*
 * Stores StoreItems by string key and calls onCleared on each one when it leaves the store. That
 * happens when put replaces it under the same key or when clear empties the map.
 */
package unnamed;

import java.util.HashMap;

public class ViewModelStore {

    private final HashMap<String, StoreItem> map = new HashMap<>();

    public StoreItem get(String key) {
        return map.get(key);
    }

    public void clear() {
        for (StoreItem viewModel : map.values()) {
            viewModel.onCleared();
        }

        map.clear();
    }

    public void put(String key, StoreItem viewModel) {
        StoreItem oldValue = map.put(key, viewModel);
        if (oldValue != null) {
            oldValue.onCleared();
        }
    }
}
