/*
 * Wraps each response body that comes back down the chain in a DownloadProgressResponseBody built
 * with the listener given at construction, so the listener is tied to the body as the caller reads
 * it, while the status and headers pass through unchanged.
 */
package com.calsalio.basic.data.http.okhttp.interceptor;

import com.calsalio.basic.data.http.okhttp.body.DownloadProgressResponseBody;
import com.calsalio.basic.data.http.okhttp.listener.DownloadProgressListener;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealInterceptorChain;

public class DownloadProgressInterceptor implements Interceptor {

    private DownloadProgressListener progressListener;

    public DownloadProgressInterceptor(DownloadProgressListener listener){
        this.progressListener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        okhttp3.Request originalRequest = ((RealInterceptorChain) chain).request();

        okhttp3.Response originalResponse = ((RealInterceptorChain) chain).proceed(originalRequest);

        // OkHttp responses are immutable, so a builder copy is needed to swap in the wrapping
        // body.
        okhttp3.Response.Builder originalResponseBuilder = originalResponse.newBuilder();
        ResponseBody responseBody = originalResponse.body();
        originalResponseBuilder.body(new DownloadProgressResponseBody(responseBody, progressListener));
        return originalResponseBuilder.build();

    }
}
