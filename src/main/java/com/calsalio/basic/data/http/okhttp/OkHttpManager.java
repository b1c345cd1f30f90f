/*
 * Holds one process-wide OkHttp client that is built lazily with the shared header, logging, token
 * and cache interceptors, timeouts and a disk cache. OkHttpClient cannot be changed once built, so
 * each setter takes the current client from getClient, copies it with newBuilder, applies one
 * change and stores the rebuilt client back in the static field. The cache, the public interceptor
 * and the header interceptor are static and created once, so every client built from newClient
 * shares them. release drops only the client; the next getClient builds a fresh one from newClient
 * and the static timeout fields.
 */
package com.calsalio.basic.data.http.okhttp;

import android.os.Environment;

import com.calsalio.basic.AppNetDelegate;
import com.calsalio.basic.constact.AppConstant;
import com.calsalio.basic.data.api.token.AccessTokenExpiredListener;
import com.calsalio.basic.data.http.okhttp.interceptor.HeTInterceptor;
import com.calsalio.basic.data.http.okhttp.interceptor.HeTLoggerInterceptor;
import com.calsalio.basic.data.http.okhttp.interceptor.HeTNetworkLoadingInterceptor;
import com.calsalio.basic.data.http.okhttp.listener.NetworkLoadingListener;
import com.calsalio.basic.data.http.ssl.HttpsUtils;
import com.calsalio.basic.utils.NetworkUtil;
import com.calsalio.basic.utils.SystemInfoUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpManager {
    public static String TAG = "uuok";
    public static Interceptor publicInterceptor;
    public static Interceptor headInterceptor;

    /**
     * Timeouts are in milliseconds (15000 is 15 seconds) and are read only when newClient runs, so
     * changing these fields does not affect a client that is already built.
     */
    public static long writeTimeOut = 15000l;
    public static long connectTimeOut = 15000l;
    public static long readTimeOut = 15000l;


    private static InputStream[] certificates;
    private static OkHttpClient client;
    private static Cache cache;
    private static NetworkLoadingListener loadingListener;

    private static HeTNetworkLoadingInterceptor networkInterceptor;

    private OkHttpManager() {
    }

    /**
     * Each call appends, so passing the same interceptor twice makes it run twice per request.
     */
    public static void addInterceptor(Interceptor interceptor) {
        OkHttpClient.Builder builder = getClient().newBuilder();
        builder.addInterceptor(interceptor);
        client = builder.build();
    }

    public static void addNetworkInterceptor(Interceptor interceptor) {
        OkHttpClient.Builder builder = getClient().newBuilder();
        builder.addNetworkInterceptor(interceptor);
        client = builder.build();
    }

    /**
     * description：设置 网络加载佳厅器
     */
    public static void addNetworkLoadingListener(NetworkLoadingListener listener) {
        loadingListener = listener;
        OkHttpClient.Builder builder = getClient().newBuilder();

        // Searches only the application interceptors, which is where this method adds the loading
        // interceptor, so repeated calls reuse one interceptor instead of stacking them.
        List<Interceptor> interceptors = builder.interceptors();
        boolean isEmpty = true;
        for (Interceptor interceptor : interceptors) {
            if (interceptor != null && interceptor instanceof HeTNetworkLoadingInterceptor) {
                HeTNetworkLoadingInterceptor httpInterceptor = (HeTNetworkLoadingInterceptor) interceptor;
                // Swaps the listener on the existing interceptor in place, so requests keep
                // reporting to the newest listener only.
                httpInterceptor.setLoadingListener(listener);
                isEmpty = false;
                break;
            }
        }
        if(isEmpty) {
            builder.addInterceptor(new HeTNetworkLoadingInterceptor(listener));
        }

        client = builder.build();
    }

    /**
     * Returns an unbuilt builder with the full shared setup from newClient plus an SSL factory
     * made from the given certificates, leaving the build step to the caller.
     */
    public static OkHttpClient.Builder create(InputStream... certificates) {
        final SSLSocketFactory sslSocketFactory = HttpsUtils.getSslSocketFactory(certificates, null, null);
        OkHttpClient.Builder builder = newClient();
        builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
        builder.sslSocketFactory(sslSocketFactory);
        return builder;
    }
    public static OkHttpClient.Builder creater(HeTNetworkLoadingInterceptor networkInterceptor,InputStream... certificates) {
        final SSLSocketFactory sslSocketFactory = HttpsUtils.getSslSocketFactory(certificates, null, null);
        // Starts from a bare builder, so the result has only the hostname verifier and SSL
        // factory, with OkHttp's default timeouts and no shared interceptors or cache.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
        builder.sslSocketFactory(sslSocketFactory);
        return builder;
    }

    /**
     * Every setter below goes through here, so the first setter call also triggers the initial
     * build.
     */
    public static OkHttpClient getClient() {

        if (client == null) {
            client = newClient().build();
        }

        return client;
    }

    public static NetworkLoadingListener getLoadingListener() {
        return loadingListener;
    }

    /**
     * Application interceptors run in the order added: headers are attached first, so the logger
     * and the public interceptor see the User-Agent and cookie headers. The cache interceptor is a
     * network interceptor and runs only when a request actually goes to the network.
     */
    public static OkHttpClient.Builder newClient() {
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                // Both header values are computed again for every request, so a change in user
                // agent or strategy takes effect without rebuilding the client.
                String headPar = SystemInfoUtils.getUserAgent(AppNetDelegate.getAppContext(), AppConstant.APPID);
                builder.addHeader("User-Agent", headPar);
                headPar = SystemInfoUtils.getClifeStrategy();
                builder.addHeader("cookie", headPar);

                Request mRequest = builder.build();
                return chain.proceed(mRequest);
            }
        };

        HeTLoggerInterceptor logInterceptor = new HeTLoggerInterceptor(TAG, true);

        //添加缓存
        // 指定缓存路径
        File directory;
        // Prefers the app's private cache directory and falls back to a folder on external storage
        // when no context is available yet.
        if (AppNetDelegate.getAppContext() != null && AppNetDelegate.getAppContext().getCacheDir() != null) {
            directory = AppNetDelegate.getAppContext().getCacheDir();
        } else {
            String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            String join = absolutePath + "/het";
            directory = new File(join);
        }

        // Creation is guarded so that concurrent first builds create one Cache; every client then
        // shares this single disk cache instead of opening the directory twice.
        synchronized (OkHttpManager.class) {
            if (cache == null) {
                // 100 * 1024 * 1024 = 104,857,600 bytes, the maximum disk size before old entries
                // are evicted.
                cache = new Cache(directory, 100 * 1024 * 1024);
            }
        }

        // Created only once and kept in a static field, so every client built later uses this same
        // instance, and setAccessTokenExpiredListener reaches all of them.
        if (publicInterceptor == null) {
            publicInterceptor = new HeTInterceptor();
        }
        if (headInterceptor == null) {
            headInterceptor = headerInterceptor;
        }

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        builder.connectTimeout(connectTimeOut, TimeUnit.MILLISECONDS);
        builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);

        builder.addNetworkInterceptor(new HttpCacheInterceptor());
        builder.addInterceptor(headInterceptor);
        builder.addInterceptor(logInterceptor);
        builder.addInterceptor(publicInterceptor);
        builder.cache(cache);
        return builder;
    }

    /**
     * Remembers the certificates and returns a separate client; the shared client field is left
     * unchanged.
     */
    public static OkHttpClient newOkHttp(InputStream... certificates) {
        OkHttpManager.certificates = certificates;

        final SSLSocketFactory sslSocketFactory = HttpsUtils.getSslSocketFactory(certificates, null, null);
        OkHttpClient.Builder builder = newClient();
        builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
        builder.sslSocketFactory(sslSocketFactory);
        return builder.build();
    }

    /**
     * The cache, interceptors and listener stay in their static fields and are reused by the next
     * client that getClient builds.
     */
    public static void release() {

        client = null;
    }


    public static void setAccessTokenExpiredListener(AccessTokenExpiredListener listener) {
        if (publicInterceptor != null) {
            ((HeTInterceptor) publicInterceptor).setAccessTokenExpiredListener(listener);
        }
    }


    public static void setCertificates(InputStream... certificates) {
        OkHttpManager.certificates = certificates;

        final SSLSocketFactory sslSocketFactory = HttpsUtils.getSslSocketFactory(certificates, null, null);
        OkHttpClient.Builder builder = getClient().newBuilder();
        builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
        builder.sslSocketFactory(sslSocketFactory);
        client = builder.build();
    }

    public static void setConnectTimeout(long timeout) {
        OkHttpClient.Builder builder = getClient().newBuilder();
        // Only the built client changes, not connectTimeOut, so after release the value falls back
        // to the static field.
        builder.connectTimeout(timeout, TimeUnit.MILLISECONDS);
        client = builder.build();
    }

    public static void setReadTimeout(long timeout) {
        OkHttpClient.Builder builder = getClient().newBuilder();
        builder.readTimeout(timeout, TimeUnit.MILLISECONDS);
        client = builder.build();
    }

    public static void setWriteTimeout(long timeout) {
        OkHttpClient.Builder builder = getClient().newBuilder();
        builder.writeTimeout(timeout, TimeUnit.MILLISECONDS);
        client = builder.build();
    }

    public static void setCertificates(InputStream[] certificates, InputStream bksFile, String password) {
        OkHttpClient.Builder builder = getClient().newBuilder();
        // The hostname verifier is not set here, so the one already on the current client is kept.
        builder.sslSocketFactory(HttpsUtils.getSslSocketFactory(certificates, bksFile, password));
        client = builder.build();
    }

    /**
     * 云端响应头拦截器，用来配置缓存策略
     */
    public static class HttpCacheInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // When the device is offline, the request is rewritten to be answered only from the
            // cache.
            if (!NetworkUtil.isNetworkAvailable(AppNetDelegate.getAppContext())) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            }

            Response response = chain.proceed(request);
            if (NetworkUtil.isConnected(AppNetDelegate.getAppContext())) {
                String cacheControl = request.cacheControl().toString();
                return response.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();
            } else {
                return response.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 28)
                        .removeHeader("Pragma")
                        .build();
            }
        }
    }

}
