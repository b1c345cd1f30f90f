/*
 * Builds the URL from baseUrl plus path and appends each query entry as an encoded parameter. It
 * executes the call synchronously inside fromCallable on the io scheduler, so nothing is sent
 * until subscription. One shared OkHttpClient serves every call.
 */
package com.calsalio.basic.data.api.utils;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Plain GET to a host other than the platform's (a LAN gateway), as an Observable.
 */
public final class CustomHttpApi {
    private static final OkHttpClient client = new OkHttpClient();

    private CustomHttpApi() {
    }

    public static Observable<ResponseBody> doGet(String baseUrl, String path, Map<String, String> query) {
        return Observable.fromCallable(() -> {
            // HttpUrl.get throws IllegalArgumentException for a malformed URL, which reaches the
            // subscriber as onError.
            HttpUrl.Builder url = HttpUrl.get(baseUrl + path).newBuilder();
            if (query != null) {
                for (Map.Entry<String, String> entry : query.entrySet()) {
                    url.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
            Response response = client.newCall(new Request.Builder().url(url.build()).build()).execute();
            // A non-2xx reply is closed and turned into an IOException, e.g. "HTTP 404". On
            // success the still-open body goes to the subscriber, who has to close it.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("HTTP " + response.code());
            }
            return response.body();
        }).subscribeOn(Schedulers.io());
    }
}
