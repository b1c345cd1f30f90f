/*
 * Handles count up from 1 in one static table guarded by the class lock, so 0 never names a symbol
 * and can end every chain.
 */
package net.sourceforge.zbar;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ZBar's Java binding net.sourceforge.zbar.Symbol (native, not served by any registry).
 * In ZBar a Symbol wraps a native handle, and next() gives the handle of the next symbol of the result set
 * (0 at the end). Here the handles index an in-process table of decoded symbols that create() fills.
 */
public class Symbol {

    private static final Map<Long, Object[]> TABLE = new HashMap<>();
    private static long lastHandle;

    private final long peer;

    public Symbol(long peer) {
        this.peer = peer;
    }

    /** Adds a decoded symbol whose successor is nextHandle (0: none); returns its handle. */
    public static synchronized long create(String data, long nextHandle) {
        long handle = ++lastHandle;
        TABLE.put(handle, new Object[]{data, nextHandle});
        return handle;
    }

    /** Drops the symbol and the rest of its chain from the table. */
    public static synchronized void release(Symbol symbol) {
        long handle = symbol.peer;
        while (handle != 0) {
            Object[] entry = TABLE.remove(handle);
            handle = entry == null ? 0 : (Long) entry[1];
        }
    }

    public String getData() {
        synchronized (Symbol.class) {
            Object[] entry = TABLE.get(peer);
            return entry == null ? null : (String) entry[0];
        }
    }

    /** Handle of the next symbol, 0 at the end. */
    public long next() {
        synchronized (Symbol.class) {
            Object[] entry = TABLE.get(peer);
            return entry == null ? 0 : (Long) entry[1];
        }
    }
}
