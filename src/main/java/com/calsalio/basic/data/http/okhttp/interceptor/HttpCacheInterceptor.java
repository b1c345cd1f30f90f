/*
 * Rewrites requests and responses for OkHttp's cache according to the network state, which
 * NetworkUtil reads through the app context.
 */
package com.calsalio.basic.data.http.okhttp.interceptor;

import android.content.Context;

import com.calsalio.basic.AppNetDelegate;
import com.calsalio.basic.utils.NetworkUtil;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpCacheInterceptor implements Interceptor {
    private Context context;

    public HttpCacheInterceptor() {
        context = AppNetDelegate.getAppContext();
    }
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // When offline, the request gets CacheControl.FORCE_CACHE.
        if (context != null && !NetworkUtil.isNetworkAvailable(context)) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        okhttp3.Response response = chain.proceed(request);
        if (context != null && NetworkUtil.isConnected(context)) {
            String cacheControl = request.cacheControl().toString();
            return response.newBuilder().header("Cache-Control", cacheControl).removeHeader("Pragma").build();
        } else {
            // Otherwise the response may be served from the cache while up to 60 * 60 * 24 * 28 =
            // 2419200 seconds stale, which is 28 days.
            return response.newBuilder().header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 28).removeHeader("Pragma").build();
        }
    }
    public void setContext(Context context) {
        this.context = context;
    }

}
