package unnamed;

import java.util.HashMap;

/**
 * Cache that additionally indexes its entries by key in a HashMap.
 *
 * @param <K> Type of the key to be pushed into the cache
 * @param <V> Type of the value to be stored in the cache
 */
public final class HashMapCache<K, V> extends BaseCache<K, V> {
    /**
     * Entries indexed by their key
     */
    public HashMap<K, BaseCache.CacheEntry<K, V>> entries;

    /**
     * The map mirrors the base cache's entries. Removal and insertion must keep both in step.
     */
    public HashMapCache() {
        entries = new HashMap<K, BaseCache.CacheEntry<K, V>>();
    }

    @Override
    protected final BaseCache.CacheEntry<K, V> getEntry(K key) {
        return entries.get(key);
    }

    /**
     * Existing keys are not overwritten. The old value is returned and the new value is dropped.
     */
    @Override
    public final V put(K key, V var) {
        // Attempt to get cache against the key
        BaseCache.CacheEntry<K, V> entry = getEntry(key);
        // Cache entry already present
        if (entry != null) {
            // Return the existing value without replacing it
            return entry.value;
        } else {
            // Put the cache against the key and return null
            entries.put(key, addEntry(key, var));
            return null;
        }
    }

    @Override
    public final V remove(K key) {
        // The entry is removed from both the base cache and the index.
        V old = super.remove(key);
        entries.remove(key);
        return old;
    }

    public final boolean contains(K key) {
        return entries.containsKey(key);
    }
}
