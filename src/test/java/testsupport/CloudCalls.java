/*
 * Reads CloudServer.received, the log of calls the cloud server took, as Gson JsonObjects parsed
 * from each entry's text. calls, count and last filter that copy by path, and waitForCall polls
 * count through AppHost.waitFor. Every method takes a fresh copy, so each result reflects the
 * calls received up to that moment.
 */
package testsupport;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import cloud.CloudServer;

/**
 * What the cloud stand-in received, each call as {"path","xtoken","body"}. The stand-in's Gson objects live outside the
 * test's sandbox, so they are read through their text.
 */
public final class CloudCalls {
    private CloudCalls() {
    }

    public static List<JsonObject> received() {
        List<JsonObject> calls = new ArrayList<>();
        // Copies while holding the list's own lock, so the loop does not run at the same time as
        // other code that locks it.
        synchronized (CloudServer.received) {
            for (Object call : (List<?>) CloudServer.received) {
                // Each entry is parsed again from toString() and not cast, because its class comes
                // from another class loader than the test's Gson.
                calls.add(JsonParser.parseString(call.toString()).getAsJsonObject());
            }
        }
        return calls;
    }

    /** The calls on the path, in order. */
    public static List<JsonObject> calls(String path) {
        List<JsonObject> calls = new ArrayList<>();
        for (JsonObject call : received()) {
            if (path.equals(call.get("path").getAsString())) {
                calls.add(call);
            }
        }
        return calls;
    }

    public static int count(String path) {
        return calls(path).size();
    }

    /** The params of the last call on the path, or null. */
    public static JsonObject last(String path) {
        List<JsonObject> calls = calls(path);
        // Takes body.params of the last matching call. The null return covers only the no-match
        // case; a match without a body throws a NullPointerException.
        return calls.isEmpty() ? null : calls.get(calls.size() - 1).getAsJsonObject("body").getAsJsonObject("params");
    }

    /** Waits until the stand-in has received that many calls on the path. */
    public static boolean waitForCall(String path, int count) {
        // Uses >= and not ==, so extra calls also end the wait. Returns false after ten seconds.
        return AppHost.waitFor(() -> count(path) >= count);
    }

    /** The paths of the calls received so far, for failure messages. */
    public static String paths() {
        StringBuilder text = new StringBuilder();
        for (JsonObject call : received()) {
            text.append(call.get("path").getAsString()).append(' ');
        }
        return text.toString();
    }
}
