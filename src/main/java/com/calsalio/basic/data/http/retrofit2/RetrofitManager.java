/*
 * Builds and caches the Retrofit setup used for API calls. A shared static builder is created
 * lazily from the OkHttpManager client and the host from AppGlobalHost. Each getRetrofit(tag) call
 * builds a fresh Retrofit from that builder, keeps it in a static field and pushes the tag into
 * the client's network-loading interceptor. release() clears the builder, so the next
 * getRetrofit(tag) reads the current host again. Every builder made here gets the same kind of
 * Gson converter and the RxJava call adapter.
 */
package com.calsalio.basic.data.http.retrofit2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calsalio.basic.constact.AppGlobalHost;
import com.calsalio.basic.data.http.okhttp.OkHttpManager;
import com.calsalio.basic.data.http.okhttp.interceptor.HeTNetworkLoadingInterceptor;
import com.calsalio.basic.data.http.okhttp.util.OkHttpTag;
import com.calsalio.basic.data.http.retrofit2.converter.GsonConverterFactory;

import java.lang.reflect.Modifier;
import java.util.List;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RetrofitManager {
    /**
     * Shared, lazily created builder; null until the first getRetrofit(tag) and again after
     * release().
     */
    public static Retrofit.Builder builder;
    /**
     * Last instance built by getRetrofit(tag); stays null until that method has run once.
     */
    public static Retrofit retrofit;

    private RetrofitManager() {
    }


    private static void create() {
        builder = getRetrofitBuilder(OkHttpManager.getClient());
    }

    /**
     * 给okhttp拦截器添加当前执行接口Tag
     */
    public static Retrofit createRetrofit(Retrofit retrofit, OkHttpTag okHttpTag) {
        // Only an OkHttpClient call factory exposes interceptors; any other factory leaves the
        // Retrofit untouched.
        Call.Factory factory = retrofit.callFactory();
        if (factory instanceof OkHttpClient) {
            OkHttpClient client = (OkHttpClient) factory;
            List<Interceptor> interceptors = client.interceptors();
            if (interceptors != null) {
                for (Interceptor interceptor : interceptors) {
                    // Only the first matching interceptor gets the tag, then the loop stops.
                    if (interceptor != null && interceptor instanceof HeTNetworkLoadingInterceptor) {
                        ((HeTNetworkLoadingInterceptor) interceptor).setOkHttpTag(okHttpTag);
                        break;
                    }
                }
            }
        }
        return retrofit;
    }

    public static Retrofit.Builder getBuilder() {
        return builder;
    }

    public static Retrofit getRetrofit(OkHttpTag okHttpTag) {
        if (builder == null) {
            create();
        }
        // A new Retrofit is built on every call from the same builder, so all instances share its
        // client and interceptor objects.
        retrofit = builder.build();
        retrofit = createRetrofit(retrofit, okHttpTag);
        return retrofit;
    }

    private static Retrofit.Builder getRetrofitBuilder(OkHttpClient okHttpClient) {
        return getRetrofitBuilder(okHttpClient, AppGlobalHost.getHost());
    }

    public static Retrofit.Builder getRetrofitBuilder(OkHttpClient okHttpClient, String baseUrl) {
        // 配置Gson
        Gson gson = new GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.TRANSIENT, Modifier.STATIC, Modifier.FINAL)
                .serializeNulls()
                .create();

        // 构建Retrofit.Builder
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit rejects a null or malformed base URL here, and one whose path does not end in
        // '/'.
        builder.baseUrl(baseUrl);
        builder.client(okHttpClient);
        RxJavaCallAdapterFactory create = RxJavaCallAdapterFactory.create();
        builder.addCallAdapterFactory(create);
        // The Gson above skips transient, static and final fields and writes null fields instead
        // of dropping them; it is used through the package's own converter factory.
        builder.addConverterFactory(GsonConverterFactory.create(gson));

        return builder;
    }

    public static Retrofit getRetrofit() {
        // Returns the last built instance without building one; null before any getRetrofit(tag)
        // call.
        return retrofit;
    }


    public static Retrofit getRetrofitByOkHttp(OkHttpClient okHttpClient) {
        // Uses the global host but neither reads nor changes the static builder or retrofit, and
        // sets no tag.
        return getRetrofitBuilder(okHttpClient).build();
    }

    /**
     * 释放资源，切换host时，应该先调用release
     */
    public static void release() {
        // Only the builder is dropped; the retrofit field keeps the last instance until the next
        // getRetrofit(tag).
        builder = null;
    }

    /**
     * Same tag push as createRetrofit, for callers that do not need the instance back.
     */
    public static void setOkHttp(Retrofit retrofit, OkHttpTag okHttpTag) {
        Call.Factory factory = retrofit.callFactory();
        if (factory instanceof OkHttpClient) {
            OkHttpClient client = (OkHttpClient) factory;
            List<Interceptor> interceptors = client.interceptors();
            if (interceptors != null) {
                for (Interceptor interceptor : interceptors) {
                    if (interceptor != null && interceptor instanceof HeTNetworkLoadingInterceptor) {
                        ((HeTNetworkLoadingInterceptor) interceptor).setOkHttpTag(okHttpTag);
                        break;
                    }
                }
            }
        }
    }


}
