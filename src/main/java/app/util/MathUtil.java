/*
 * Stateless static helpers in which many alias names each delegate to a few core methods. The core
 * methods cover view inflation, reporting a code as a MyException to a ResponseCallback, string
 * and key building, whole-string regex matching, a row-height formula, and registering a callback
 * for a request key with RequestTimeouts. The key helpers mutate the StringBuilder they are given.
 */
package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.repository.model.TimeoutModel;

import java.util.regex.Pattern;

import app.data.api.ResponseCallback;
import app.data2.RequestTimeouts;

/**
 * Small shared helpers that the callers reach under one name: list item inflation, string keys,
 * failure reporting with a code, and joining a pending request (RequestTimeouts).
 */
public final class MathUtil {
    private MathUtil() {
    }

    /** LayoutInflater of the parent's context, as an adapter's onCreateViewHolder needs. */
    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        // Passing root with attachToRoot false gives the inflated view layout params from the
        // parent without adding it, as adapter item views need.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /** Reports the code to the callback as a MyException. */
    public static void notifyFailure(String code, ResponseCallback callback) {
        // Every failure alias below ends here, so all of them reach the callback as a MyException
        // built from the given string.
        callback.onFailure(new MyException(code));
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder().append(start);
    }

    public static String concat(String first, Object second) {
        // This is plain string concatenation, so a null second becomes "null": concat("id", null)
        // gives "idnull".
        return first + second;
    }

    public static String appendAndBuild(StringBuilder builder, String tail) {
        return builder.append(tail).toString();
    }

    /** Key under which a repository request and its waiting callbacks are kept. */
    public static String buildKey(StringBuilder builder, Object type, String describe) {
        // Appends to the given builder and returns its whole text. For example, builder "list",
        // type 2 and describe "home" give "list2(home)". The builder keeps the appended text, so
        // reusing it repeats the earlier key.
        return builder.append(type).append("(").append(describe).append(")").toString();
    }

    /**
     * Registers the callback under the key. True when a request with that key is already on its
     * way: the callback then gets that request's result and the caller sends nothing.
     */
    public static boolean isRequestPending(String key, ResponseCallback callback) {
        // The returned boolean is whatever RequestTimeouts.addTimeoutIfAbsent returns for a
        // TimeoutModel that pairs the key with the callback.
        return RequestTimeouts.addTimeoutIfAbsent(new TimeoutModel(key, callback));
    }

    public static boolean matches(String regex, CharSequence input) {
        // Pattern.matches needs the whole input to match, so matches("\\d+", "12a") is false.
        return Pattern.matches(regex, input);
    }

    /** Height of one of the visible rows plus the padding above them. */
    public static int computeHeight(int totalHeight, int extraHeight, int visibleRows, int topPadding) {
        // Uses integer division: total 1000, extra 200, 4 rows and padding 10 give 800 / 4 + 10 =
        // 210. The remainder is dropped, and zero rows throws ArithmeticException.
        return (totalHeight - extraHeight) / visibleRows + topPadding;
    }

    /*
     * The other names the callers use for the helpers above.
     */
    public static void failWithCode(String code, ResponseCallback callback) {
        notifyFailure(code, callback);
    }

    public static void reportError(String code, ResponseCallback callback) {
        notifyFailure(code, callback);
    }

    public static void sendError(String code, ResponseCallback callback) {
        notifyFailure(code, callback);
    }

    public static void reportFailure(String code, ResponseCallback callback) {
        notifyFailure(code, callback);
    }

    public static void sendResultCode(String code, ResponseCallback callback) {
        notifyFailure(code, callback);
    }

    public static void respondWithError(String code, ResponseCallback callback) {
        notifyFailure(code, callback);
    }

    public static void failWithMessage(String message, ResponseCallback callback) {
        // The message goes in as the code, because notifyFailure does not tell the two apart.
        notifyFailure(message, callback);
    }

    public static void notifyError(String message, ResponseCallback callback) {
        notifyFailure(message, callback);
    }

    public static StringBuilder startBuilder(String start) {
        return newBuilder(start);
    }

    public static StringBuilder builderOf(String start) {
        return newBuilder(start);
    }

    public static String appendSuffix(String first, String suffix) {
        return concat(first, suffix);
    }

    /**
     * Despite its name, this is plain concatenation with no brackets; the three-argument buildKey
     * is the bracketed form.
     */
    public static String buildKey(String first, Object second) {
        return concat(first, second);
    }

    public static String buildRequestKey(StringBuilder builder, Object type, String describe) {
        return buildKey(builder, type, describe);
    }

    public static String buildCacheKey(StringBuilder builder, Object type, String describe) {
        return buildKey(builder, type, describe);
    }

    public static String buildCallbackKey(StringBuilder builder, Object type, String describe) {
        return buildKey(builder, type, describe);
    }

    /**
     * Despite its name, this builds the bracketed key. The argument types decide between it and
     * the two-argument concat.
     */
    public static String concat(StringBuilder builder, Object type, String describe) {
        return buildKey(builder, type, describe);
    }

    /**
     * This and every pending-check alias below register the callback exactly as isRequestPending
     * does, whatever their names say about caches or invalid input.
     */
    public static boolean handleIfPending(String key, ResponseCallback callback) {
        return isRequestPending(key, callback);
    }

    public static boolean returnIfInvalid(String key, ResponseCallback callback) {
        return isRequestPending(key, callback);
    }

    public static boolean hasPendingRequest(String key, ResponseCallback callback) {
        return isRequestPending(key, callback);
    }

    public static boolean checkPending(String key, ResponseCallback callback) {
        return isRequestPending(key, callback);
    }

    public static boolean returnIfCached(String key, ResponseCallback callback) {
        return isRequestPending(key, callback);
    }

    public static boolean tryServeFromCache(String key, ResponseCallback callback) {
        return isRequestPending(key, callback);
    }

    public static boolean tryRespondFromCache(String key, ResponseCallback callback) {
        return isRequestPending(key, callback);
    }
}
