/*
 * Holds a replaceable static RequestCallBack whose default returns its inputs unchanged, and
 * converts between a query string and a LinkedHashMap that keeps the order of the pairs.
 */
package com.calsalio.basic.data.http.okhttp.util;

import com.calsalio.basic.data.http.okhttp.listener.RequestCallBack;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The registered request rewriter (by default it keeps path and query as they are) and the
 * conversions between a query string and its map.
 */
public final class RequestUtils {
    public static RequestCallBack sRequestCallBack = new RequestCallBack() {
        @Override
        public String resetPath(String path) {
            return path;
        }

        @Override
        public Map<String, String> resetParams(String path, Map<String, String> params) {
            return params;
        }
    };

    private RequestUtils() {
    }

    /** "a=1&b=2" as an ordered map. */
    public static Map<String, String> getMapParams(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        // Splits on & and then on the first =, so "a=1=2&b" gives a -> "1=2" and b -> "". A
        // repeated key keeps its last value at the first key's position, and nothing is
        // URL-decoded.
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                params.put(pair, "");
            } else {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return params;
    }

    /** An ordered map as "a=1&b=2". */
    public static String getStringParams(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            // Keys and values are joined as they are, without encoding; a null value prints as
            // "null".
            query.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return query.toString();
    }
}
