/*
 * Sends HTTP requests through an embedded HttpApi and turns each response body into a
 * caller-chosen type. The HttpApi is subclassed so every client it builds shares one static 100 MB
 * response cache, carries a cache network interceptor, the global interceptors from OkHttpManager
 * and an SSL socket factory, and gets a converter from newGson. Async methods return Observables
 * mapped through Decode; sync methods execute at once and decode the same way. Decoding unwraps
 * the reply's code/data/msg envelope, throws ApiException for error replies and stores any decoded
 * AuthModel in TokenManager.
 */
package com.calsalio.basic.http;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calsalio.basic.AppNetDelegate;
import com.calsalio.basic.data.api.token.TokenManager;
import com.calsalio.basic.data.api.token.model.AuthModel;
import com.calsalio.basic.data.http.okhttp.OkHttpManager;
import com.calsalio.basic.data.http.okhttp.interceptor.HttpCacheInterceptor;
import com.calsalio.basic.data.http.retrofit2.converter.GsonConverterFactory;
import com.calsalio.basic.data.http.retrofit2.exception.ApiException;
import com.calsalio.basic.data.http.ssl.HttpsUtils;
import com.calsalio.basic.model.ApiResult;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import retrofit2.Retrofit;

public class HeTHttpApi {

    /**
     * Every HttpApi request builds a new client and Retrofit through these overrides, so they run
     * once per request.
     */
    private HttpApi httpApi = new HttpApi() {//实现OkHttp

        @Override
        public OkHttpClient.Builder newOkHttpBuilder() {
            // The base builder already holds the timeouts, the logging interceptor and the
            // optional header and user interceptors; everything added below comes after them.
            OkHttpClient.Builder builder = super.newOkHttpBuilder();

            // Create the http response cache store
            File cacheDir;
            // Prefers the app's cache directory; without a context or cache dir it falls back to a
            // het folder under external storage.
            if (AppNetDelegate.getAppContext() != null && AppNetDelegate
                    .getAppContext().getCacheDir() != null) {
                cacheDir = AppNetDelegate.getAppContext().getCacheDir();
            } else {
                String hetRootFile = Environment.getExternalStorageDirectory().getAbsolutePath();
                cacheDir = new File(hetRootFile + "/het");
            }
            Cache cache;
            // The cache is created once for the whole process and shared by all instances and
            // clients; the class lock keeps two threads from each creating one, and later calls
            // keep the first directory chosen. The size is 100 * 1024 * 1024 = 104857600 bytes.
            synchronized (HeTHttpApi.class) {
                if (httpCache == null) {
                    httpCache = new Cache(cacheDir, 100 * 1024 * 1024);
                }
                cache = httpCache;
            }

            //添加Android缓存拦截器
            builder.addNetworkInterceptor(new HttpCacheInterceptor());

            // Both OkHttpManager interceptors are static and read when the builder is made, so
            // setting them later affects only clients built afterwards.
            Interceptor first = OkHttpManager.headInterceptor;
            if (null != first) {
                builder.addInterceptor(first);
            }

            //添加公共请求拦截器
            Interceptor interceptor = OkHttpManager.publicInterceptor;
            if (null != interceptor) {
                builder.addInterceptor(interceptor);
            }
            // The SSL factory set next is built from the constructor's certificates, bksFile and
            // password.
            builder.cache(cache);   //设置缓存路径等配置

            //设置SSL
            builder.sslSocketFactory(HttpsUtils.getSslSocketFactory(certificates, bksFile, password));
            return builder;
        }

        @Override
        public Retrofit.Builder newRetrofitBuilder(String host, OkHttpClient mOkHttpClient) {

            Retrofit.Builder retrofit = super.newRetrofitBuilder(host, mOkHttpClient);

            // This converter is added after the default one the base builder already registered.
            retrofit.addConverterFactory(GsonConverterFactory.create(newGson()));

            return retrofit;
        }
    };
    private Context context;
    /**
     * Shared by every instance; created lazily under the class lock in newOkHttpBuilder.
     */
    private static Cache httpCache;

    public HeTHttpApi() {
        this(BaseHttp.READ_TIMEOUT, BaseHttp.WRITE_TIMEOUT, BaseHttp.CONNECT_TIMEOUT);
    }

    public HeTHttpApi(long readTimeOut, long writeTimeOut, long connectTimeOut, InputStream... certificates) {
        this(readTimeOut, writeTimeOut, connectTimeOut, null, null, certificates);
    }

    public HeTHttpApi(long readTimeOut, long writeTimeOut, long connectTimeOut) {
        // Passes a one-element array holding null, not an empty array, as the certificates.
        this(readTimeOut, writeTimeOut, connectTimeOut, new InputStream[]{null});
    }

    /**
     * Only stores configuration on httpApi; no client exists until a request method runs. The
     * context comes from AppNetDelegate and setContext can replace it.
     */
    public HeTHttpApi(long readTimeOut, long writeTimeOut, long connectTimeOut, InputStream bksFile, String password, InputStream... certificates) {
        httpApi.setReadTimeOut(readTimeOut);
        httpApi.setWriteTimeOut(writeTimeOut);
        httpApi.setConnectTimeOut(connectTimeOut);
        httpApi.setBksFile(bksFile);
        httpApi.setPassword(password);
        httpApi.setCertificates(certificates);
        context = AppNetDelegate.getAppContext();

    }

    //--------------async-----------------------------------------------------------------------------------//

    public <T> Observable<T> getUrl(String url, Type type) {
        // Builds a client for the url's host and decodes each emitted body; Retrofit sends nothing
        // until the Observable is subscribed.
        return httpApi.doGetUrl(url)
                .compose(transformer(type));

    }

    /**
     * params become form-encoded fields posted to the full url.
     */
    public <T> Observable<T> postUrl(String url, Map params, Type type) {
        return httpApi.doPostUrl(url, params)
                .compose(transformer(type));
    }

    /**
     * url is the base host and path is inserted as an already-encoded path; jsonParam is sent
     * verbatim.
     */
    public <T> Observable<T> postJson(String url, String path, String jsonParam, Type type) {
        return httpApi.doPostJson(url, path, jsonParam)
                .compose(transformer(type));
    }

    public <T> Observable<T> post(String url, String path, Map params, Type type) {
        return httpApi.doPost(url, path, params)
                .compose(transformer(type));
    }

    /**
     * params become query parameters that are sent without further escaping.
     */
    public <T> Observable<T> get(String url, String path, Map params, Type type) {
        return httpApi.doGet(url, path, params)
                .compose(transformer(type));

    }

    //--------------sync-----------------------------------------------------------------------------------//

    public <T> T getUrlSync(String url, Type type) throws IOException {
        // Blocks the calling thread, so it cannot run on the Android main thread; a non-2xx
        // response has a null body in Retrofit, which decodes to null.
        return decode(httpApi.doGetUrlSync(url)
                .body(), type);

    }

    /**
     * Sends params form-encoded to the full url rather than as a JSON body.
     */
    public <T> T postJsonSync(String url, Map params, Type type) throws IOException {
        return decode(httpApi.doPostUrlSync(url, params)
                .body(), type);
    }

    public <T> T postJsonSync(String host, String uriPath, String jsonParam, Type type) throws IOException {

        return decode(httpApi.doPostJsonSync(host, uriPath, jsonParam)
                .body(), type);
    }

    public <T> T postSync(String host, String uriPath, Map params, Type type) throws IOException {

        return decode(httpApi.doPostSync(host, uriPath, params)
                .body(), type);
    }

    public <T> T getSync(String host, String uriPath, Map params, Type type) throws IOException {
        return decode(httpApi.doGetSync(host, uriPath, params)
                .body(), type);

    }

    //--------------sync upload file-----------------------------------------------------------------------------------//

    /**
     * @param host
     * @param uri
     * @param partList If you don't know example, do like list.add(MultipartBody.Part.createFormData("avatar", imgFile.getName(), RequestBody.create(MediaType.parse("image/*"), imgFile)));
     * @param type
     * @param <T>
     * @return
     * @throws IOException
     */
    public <T> T postFileSync(String host, String uri, List<MultipartBody.Part> partList, Type type) throws IOException {

        // Multipart upload on the calling thread; each part is sent as built by the caller.
        return decode(httpApi.doPostFile(host, uri, partList)
                .body(), type);
    }

    //---------------async upload file----------------------------------------------------------------------------------//

    public <T> Observable<T> postFile(String url, String path, List<MultipartBody.Part> partList, Type type) {
        return httpApi.doPostFileAsync(url, path, partList)
                .compose(transformer(type));
    }

    //--------------------------------------------------------------------------------------------------------------------------------//

    public <T> T newApi(String url, Class<T> api) {
        // Each call builds a new client with this class's cache, interceptors and SSL setup.
        return httpApi.newApi(url, api);
    }

    public <T> T newApi(String url, Class<T> api, OkHttpClient client) {
        return httpApi.newApi(url, api, client);
    }

    public OkHttpClient.Builder newOkHttpBuilder() {
        return httpApi.newOkHttpBuilder();
    }

    public Retrofit.Builder newRetrofitBuilder(String host, OkHttpClient okHttpClient) {
        return httpApi.newRetrofitBuilder(host, okHttpClient);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    //  ---------helper-------------------------------------------------------------------------------------------------------------------//

    private <T> Observable.Transformer<ResponseBody, T> transformer(Type type) {
        return new Observable.Transformer<ResponseBody, T>() {

            @Override
            public Observable<T> call(Observable<ResponseBody> tObservable) {
                tObservable.subscribeOn(Schedulers.io());
                tObservable.observeOn(AndroidSchedulers.mainThread());
                // Decoding runs inside map, so JSON and ApiException failures from decode reach
                // the subscriber's onError.
                return tObservable.map(new Decode(type));
            }
        };
    }

    /**
     * Applies only to clients built after this call.
     */
    public void setUserInterceptor(Interceptor userInterceptor) {
        if (null != httpApi) {
            httpApi.setUserInterceptor(userInterceptor);
        }
    }

    public void setHeader(Interceptor header) {
        if (null != httpApi) {
            httpApi.setHeader(header);
        }
    }

    public class Decode<T> implements Func1<ResponseBody, T> {
        /**
         * Default is String, but the only constructor always replaces it.
         */
        private Type type = new TypeToken<String>() {
        }.getType();

        public Decode(Type type) {
            this.type = type;
        }

        @Override
        public T call(ResponseBody body) {
            return decode(body, type);
        }
    }

    /**
     * @param body
     * @param type 支持Class类型,Type类型
     * @param <T>
     * @return
     */
    private <T> T decode(ResponseBody body, Type type) {
        // A null body, such as from an unsuccessful sync response, decodes to null.
        if (body == null) return null;
        String strBody = "";
        try {
            // string() reads and closes the body, so it can be consumed only once.
            strBody = body.string();
            Gson gson = httpApi.newGson();
            //支持String 字符类型的
            if (type instanceof Class) {
                // Returns the raw text without checking the envelope.
                if (type.equals(String.class)) {
                    return (T) strBody;
                }//解析token
                else if (type.equals(AuthModel.class)) {
                    // Requires a non-empty body with a "data" key. Without one, parseData throws the
                    // reply's code and message.
                    AuthModel model = (AuthModel) gson.fromJson(parseData(strBody), type);
                    interceptLogin(model);
                    return (T) model;
                }//不对data内容进行序列化了。减小序列化的时间和内存消耗
                else if (type.equals(ApiResult.class)) {
                    // Keeps data as raw text instead of mapping it;
                    // {"code":0,"data":{"id":1},"msg":"ok"} gives code 0, data {"id":1} and msg
                    // ok.
                    return (T) parseApiResult(strBody);
                } else {//支持序列化JavaBean对象
                    // Only the data field is mapped: a class built from
                    // {"code":0,"data":{"name":"a"}} receives {"name":"a"}.
                    Object dec = gson.fromJson(parseData(strBody), type);
                    return (T) dec;
                }

            } else if (type instanceof Type) {
                Type _t = ((ParameterizedType) type).getRawType();
                // ApiResult<Bean> is mapped from the whole body, envelope included, so error
                // replies are returned rather than thrown.
                if (_t.equals(ApiResult.class)) {//支持序列化ApiResult<JavaBaen>
                    Object dec = gson.fromJson(strBody, type);
                    interceptLogin(dec);
                    return (T) dec;
                } else {//支持序列化JavaBean.data字段
                    Object dec = gson.fromJson(parseData(strBody), type);
                    interceptLogin(dec);
                    return (T) dec;

                }
            }

        } catch (IOException e) {
            // A read failure is printed and decode falls through to return null.
            e.printStackTrace();
        } catch (JSONException e) {
            // Malformed or empty JSON becomes an ApiException whose display message has the raw
            // body appended; the ApiException from parseData is unchecked and passes through
            // unchanged.
            ApiException error = ApiException.handleException(e);
            error.setDisplayMessage(error.getDisplayMessage() + ",body=" + strBody);
            throw error;
        }
        return null;
    }

    /**
     * Makes a decoded AuthModel the current token in TokenManager; null or any other object is
     * ignored.
     */
    private void interceptLogin(final Object o) {
        if (null == o) return;
        if (o instanceof AuthModel) {
            TokenManager.getInstance().setAuthModel((AuthModel) o);
        }
    }

    private ApiResult parseApiResult(String resultData) throws JSONException {
        // Empty or null text yields null, which parseData turns into an error.
        if (TextUtils.isEmpty(resultData)) return null;
        JSONObject json = new JSONObject(resultData);
        ApiResult apiResult = new ApiResult();
        // Missing keys leave the ApiResult's defaults; getInt throws JSONException when code
        // cannot be read as a number.
        if (json.has("code")) {
            apiResult.setCode(json.getInt("code"));
        }
        if (json.has("data")) {
            // getString turns a nested object or array into its JSON text, which is what later
            // mapping parses.
            apiResult.setData(json.getString("data"));
        }
        if (json.has("msg")) {
            apiResult.setMsg(json.getString("msg"));
        }

        return apiResult;

    }

    /**
     * The reply's "data" as text. An empty body throws like malformed JSON, and a reply without
     * "data" (an error reply) throws an ApiException with the server's code and message.
     */
    private String parseData(String resultData) throws JSONException {
        ApiResult apiResult = parseApiResult(resultData);
        if (apiResult == null) throw new JSONException("empty body");
        if (apiResult.getData() == null) throw new ApiException(apiResult.getCode(), apiResult.getMsg());
        return apiResult.getData().toString();
    }

    private void test() {
        new HeTHttpApi();
    }

}
