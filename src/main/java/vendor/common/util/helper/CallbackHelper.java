/*
 * Stores at most one pending result per callback id in a concurrent map. A second sendResult for
 * the same id overwrites a result not yet taken. takeResult hands a result out once, and returns
 * null after that or for an unknown id.
 */
package vendor.common.util.helper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Results for host callbacks, kept by callback id until the host takes them.
 */
public class CallbackHelper {
    public static final Map<Integer, String> results = new ConcurrentHashMap<>();

    public static void sendResult(String result, int callbackId) {
        results.put(callbackId, result);
    }

    public static String takeResult(int callbackId) {
        return results.remove(callbackId);
    }
}
