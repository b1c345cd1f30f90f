/*
 * A process-wide map, reached through the static instance, from string keys to weakly held
 * objects. getCached returns null both for unknown keys and for values already garbage-collected.
 * putCached overwrites any existing entry for its key.
 */
package app.cache;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class WeakCache {
    public Map<String, WeakReference<Object>> cache;
    public static final WeakCache instance = new WeakCache();

    public WeakCache() {
        cache = new HashMap<>();
    }

    public Object getCached(String key) {
        WeakReference<Object> weakRef = cache.get(key);
        if (weakRef == null) {
            return null;
        } else {
            return weakRef.get();
        }
    }

    public void putCached(String key, Object payload) {
        WeakReference<Object> weakRef = new WeakReference<>(payload);
        cache.put(key, weakRef);
    }
}
