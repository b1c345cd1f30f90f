/*
 * Holds a raw key-value pair whose key is fixed and whose value can be replaced.
 */
package app.loader;

import java.util.Map;

public class MapEntryImpl implements Map.Entry {
    public final Object key;
    public Object value;

    public MapEntryImpl(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object value) {
        // Returns the previous value; the write changes only this object's field, not any map.
        Object old = this.value;
        this.value = value;
        return old;
    }
}
