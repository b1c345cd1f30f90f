/*
 * Holds the shared settings for building OkHttp clients and Retrofit instances: timeouts in
 * milliseconds, two optional interceptors and SSL inputs, all set through public fields or
 * setters. Subclasses supply the builder and API factory methods, which read this state each time
 * they run, so a setter affects only clients built after it. Helpers extract the base host from a
 * full url, make the Gson used for bodies and wrap text as a JSON request body.
 */
package com.calsalio.basic.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.InputStream;
import java.lang.reflect.Modifier;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

public abstract class BaseHttp {
    public final String TAG = "uuok";

    /**
     * Defaults in milliseconds (15000 is 15 seconds) used by the no-argument constructors; these
     * are mutable statics, so changing one affects only instances created afterwards.
     */
    public static long READ_TIMEOUT = 15 * 1000;
    public static long WRITE_TIMEOUT = 15 * 1000;
    public static long CONNECT_TIMEOUT = 15 * 1000;

    public long readTimeOut;
    public long writeTimeOut;
    public long connectTimeOut;

    /**
     * Optional interceptors; HttpApi.newOkHttpBuilder adds them after its logging interceptor,
     * header first, each only when non-null.
     */
    public Interceptor header;
    public Interceptor userInterceptor;

    public BaseHttp() {
        this(READ_TIMEOUT, WRITE_TIMEOUT, CONNECT_TIMEOUT);
    }

    public BaseHttp(long readTimeOut, long writeTimeOut, long connectTimeOut) {
        this.readTimeOut = readTimeOut;
        this.writeTimeOut = writeTimeOut;
        this.connectTimeOut = connectTimeOut;
    }

    public abstract OkHttpClient.Builder newOkHttpBuilder();

    public abstract Retrofit.Builder newRetrofitBuilder(String host, OkHttpClient okHttpClient);

    public abstract <T> T newApi(String host, Class<T> clazz);

    public abstract <T> T newApi(String host, Class<T> api, OkHttpClient client);

    /**
     * SSL inputs that HeTHttpApi's builder override passes to HttpsUtils.getSslSocketFactory for
     * every client it builds.
     */
    public InputStream[] certificates;
    public InputStream bksFile;
    public String password;

    /**
     * Returns the scheme and host part of the url; a url that is only a host is returned as it is.
     */
    public String getHost(String url) {

        // Requires an http, https or ftp scheme, then host characters, then an optional port of up
        // to five digits.
        String regex = "((http|ftp|https)://)(([a-zA-Z0-9._-]+)|([0-9]{1,3}.[0-9]{1,3}.[0-9]{1,3}.[0-9]{1,3}))(([a-zA-Z]{2,6})|(:[0-9]{1,5})?)";

        if (!Pattern.compile(regex).matcher(url).matches()) {
            String[] split = url.split(regex);
            if (split.length > 1) {
                return url.substring(0, url.length() - split[1].length());
            } else {
                // When the pattern never occurs, split returns the whole url as its only element.
                return split[0];
            }
        }

        return url;
    }

    //-----------Helper------------------------------------------------------------------------//

    public Gson newGson() {
        // Fields declared final, transient or static are skipped, and null fields are written as
        // JSON null instead of being left out. HeTHttpApi uses this Gson both for decoding and for
        // its Retrofit converter.
        return new GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                .serializeNulls()
                .create();
    }

    //------------------ json-------------------

    public RequestBody toJsonBody(String jsonStr) {
        return RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), jsonStr);
    }

    public void setHeader(Interceptor header) {
        this.header = header;
    }

    public void setUserInterceptor(Interceptor userInterceptor) {
        this.userInterceptor = userInterceptor;
    }

    /**
     * The timeout setters take milliseconds and only affect builders made after the call, since
     * newOkHttpBuilder reads the fields each time.
     */
    public void setWriteTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
    }

    public void setConnectTimeOut(long connectTimeOut) {
        this.connectTimeOut = connectTimeOut;
    }

    public void setReadTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
    }

    public void setBksFile(InputStream bksFile) {
        this.bksFile = bksFile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCertificates(InputStream[] certificates) {
        this.certificates = certificates;
    }

}
