/*
 * Process-wide map of short-lived values keyed by device id and name; the status handler writes
 * them, and InnovationStateManager reads them and drops entries past their timeout.
 */
package app.innovation.support;

import java.util.LinkedHashMap;

import innovation.model.CachedValue;

public class ValueCache {
    public static ValueCache instance;
    public LinkedHashMap<String, CachedValue> values;

    public ValueCache() {
        values = new LinkedHashMap<>();
    }

    public static ValueCache getInstance() {
        if (instance == null) {
            synchronized (ValueCache.class) {
                if (instance == null) {
                    instance = new ValueCache();
                }
            }
        }
        return instance;
    }

    /**
     * Empties the map but keeps the same instance, so references already held stay valid.
     */
    public void clear() {
        if (values != null) {
            values.clear();
        }
    }

}
