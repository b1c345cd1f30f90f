/*
 * Shows a loading dialog for requests whose URL path has been registered with an OkHttpTag, and
 * hides it when the request finishes or fails. setOkHttpTag must be called before the request is
 * sent, and the tag is removed from the map when that request ends, so each registration serves
 * one request. Dialog work runs on the main thread through a Handler, and the object returned by
 * the listener is kept per Request until it is hidden.
 */
package com.calsalio.basic.data.http.okhttp.interceptor;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.calsalio.basic.constact.AppGlobalHost;
import com.calsalio.basic.data.http.okhttp.listener.NetworkLoadingListener;
import com.calsalio.basic.data.http.okhttp.util.OkHttpTag;
import com.calsalio.log.Logc;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeTNetworkLoadingInterceptor implements Interceptor {

    private NetworkLoadingListener loadingListener;// 请求加载时的等待

    /**
     * Tags are keyed by the request path with the host removed, in concurrent maps because OkHttp
     * may run intercept for several calls on different threads.
     */
    private ConcurrentHashMap<String, OkHttpTag> okHttpMap = new ConcurrentHashMap<>();

    private ConcurrentHashMap<Object, Object> dialogs = new ConcurrentHashMap<Object, Object>();
    private Handler mDelivery = new Handler(Looper.getMainLooper());

    public HeTNetworkLoadingInterceptor() {
    }

    public HeTNetworkLoadingInterceptor(NetworkLoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    private String getPath(Request request) {
        String path = null;
        HttpUrl httpUrl = request.url();
        if (httpUrl.pathSegments().size() > 0) {
            // String.replace removes every occurrence of the host string from the path. A URL with
            // no path segments yields null, and that request is skipped.
            path = httpUrl.url().getPath().replace(AppGlobalHost.getHost(), "");
            Logc.a(path);
        }
        return path;
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        Response response;
        final Request request = chain.request();
        boolean loadingPosted = false;
        try {
            if (null != request) {

                String path = getPath(request);

                if (!TextUtils.isEmpty(path)) {

                    final OkHttpTag okHttpTag = okHttpMap.get(path);

                    if (null != loadingListener && null != okHttpTag && okHttpTag.canShowDialog()) {
                        mDelivery.post(new Runnable() {
                            @Override
                            public void run() {

                                Object show = loadingListener.showLoading(okHttpTag.getActivity(), okHttpTag.getShowMsg());
                                if (show != null) {
                                    dialogs.put(request, show);
                                }
                            }
                        });
                        // Records that a show was queued, so the finally block queues a hide for
                        // it.
                        loadingPosted = true;
                    }
                }
            }

            response = chain.proceed(request);
            return response;

        } finally {
            // This runs after success or after an exception from proceed, so a dialog shown for
            // this request is also hidden when the call fails. The hide is posted to the same main
            // Handler after the show, so it runs second and finds the dialog stored in dialogs.
            if (null != request && null != loadingListener) {
                String path = getPath(request);
                if (!TextUtils.isEmpty(path)) {
                    OkHttpTag okHttpTag = okHttpMap.remove(path);

                    if (loadingPosted || (null != okHttpTag && null != okHttpTag.getActivity())) {
                        mDelivery.post(new Runnable() {
                            @Override
                            public void run() {

                                if (request != null) {
                                    Object dialog = dialogs.remove(request);
                                    if (dialog != null) {
                                        loadingListener.hideLoading(dialog);
                                    }
                                }

                            }
                        });
                    }
                }
            }
        }
    }

    public void setLoadingListener(NetworkLoadingListener loadingFactory) {
        this.loadingListener = loadingFactory;
    }

    public void setOkHttpTag(OkHttpTag okHttpTag) {

        if (okHttpTag != null) {
            okHttpMap.put(TextUtils.isEmpty(okHttpTag.getPath()) ? "" : okHttpTag.getPath(), okHttpTag);
        }
    }


}
