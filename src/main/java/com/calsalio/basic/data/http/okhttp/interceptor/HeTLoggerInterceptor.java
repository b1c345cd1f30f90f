/*
 * OkHttp interceptor that times chain.proceed with System.nanoTime. When enabled, it builds one
 * line with the method, URL, status code and elapsed milliseconds; the response passes through
 * unchanged.
 */
package com.calsalio.basic.data.http.okhttp.interceptor;

import com.calsalio.log.Logc;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request with its status and time (when enabled) under a tag.
 */
public class HeTLoggerInterceptor implements Interceptor {
    private final String tag;
    private final boolean enabled;

    public HeTLoggerInterceptor(String tag, boolean enabled) {
        this.tag = tag;
        this.enabled = enabled;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        // An IOException from proceed propagates, and nothing is logged for that request.
        Response response = chain.proceed(request);
        if (enabled) {
            // Nanoseconds divided by 1000000 give whole milliseconds, e.g. 2500000 ns shows as 2
            // ms.
            Logc.j(tag, request.method() + " " + request.url() + " -> " + response.code()
                    + " (" + (System.nanoTime() - start) / 1000000 + " ms)", null);
        }
        return response;
    }

    /** One log line: the request and the reply text. */
    public static String print(String responseText, Request request) {
        return request.method() + " " + request.url() + "\n" + responseText;
    }
}
