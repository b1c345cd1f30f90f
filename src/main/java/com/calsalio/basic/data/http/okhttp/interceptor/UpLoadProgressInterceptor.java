/*
 * Wraps each outgoing request body in an UploadProgressRequestBody that reports to the listener
 * given at construction, leaving the URL, headers and method as they were.
 */
package com.calsalio.basic.data.http.okhttp.interceptor;

import com.calsalio.basic.data.http.okhttp.body.UploadProgressRequestBody;
import com.calsalio.basic.data.http.okhttp.listener.UploadProgressListener;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

/**
 * <>@描述:<p/>上传拦截器
 */
public class UpLoadProgressInterceptor implements Interceptor {

    private UploadProgressListener progressListener;

    public UpLoadProgressInterceptor(UploadProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Requests without a body, such as GET, go through untouched because there is nothing to
        // track.
        if(request.body() == null) {
            return ((RealInterceptorChain) chain).proceed(request);
        }
        Request.Builder builder = request.newBuilder();
        // method() is used to swap the body because it also takes the HTTP method, which is kept
        // as is.
        builder.method(request.method(), new UploadProgressRequestBody(request.body(), progressListener));
        request = builder.build();
        return ((RealInterceptorChain) chain).proceed(request);
    }



}
