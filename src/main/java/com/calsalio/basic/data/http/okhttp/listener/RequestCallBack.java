/*
 * Two hooks: one rewrites a path, the other returns the query map to send for that path.
 */
package com.calsalio.basic.data.http.okhttp.listener;

import java.util.Map;

/**
 * Lets the app rewrite a platform request's path and query before it is sent (HeTInterceptor).
 */
public interface RequestCallBack {
    String resetPath(String path);

    Map<String, String> resetParams(String path, Map<String, String> params);
}
