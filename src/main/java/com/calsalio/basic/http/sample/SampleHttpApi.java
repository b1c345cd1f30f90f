/*
 * Wraps a Retrofit service interface in GET, POST, JSON-body and multipart upload calls, each
 * either executed synchronously into a raw Response or returned as an Observable. Each request
 * method first goes through newApi, which builds a fresh OkHttpClient from the stored timeouts and
 * optional interceptors, then a fresh Retrofit for the given base URL, and stores that Retrofit in
 * the public field before creating the service proxy. Typed asynchronous calls pass the response
 * body through transformer, which maps it with Decode into decode, where the target Type chooses
 * raw text, a hand-parsed ApiResult or Gson parsing; the stream is then composed with
 * RxSchedulers.io_main().
 */
package com.calsalio.basic.http.sample;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calsalio.basic.base.helper.RxSchedulers;
import com.calsalio.basic.data.http.retrofit2.exception.ApiException;
import com.calsalio.basic.http.BaseHttp;
import com.calsalio.basic.http.HttpService;
import com.calsalio.basic.model.ApiResult;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * @desc HTTP API
 */
public class SampleHttpApi extends BaseHttp {

    /**
     * Holds the Retrofit built by the most recent newApi call; each call replaces it, so it
     * reflects only the last base URL used.
     */
    public Retrofit retrofit;

    /**
     * Delegates with the READ_TIMEOUT, WRITE_TIMEOUT and CONNECT_TIMEOUT defaults.
     */
    public SampleHttpApi() {
        this(READ_TIMEOUT, WRITE_TIMEOUT, CONNECT_TIMEOUT);
    }

    /**
     * Timeouts are passed to the superclass; newOkHttpBuilder later reads them as milliseconds, so
     * 15000 means fifteen seconds.
     */
    public SampleHttpApi(long readTimeOut, long writeTimeOut, long connectTimeOut) {
        super(readTimeOut, writeTimeOut, connectTimeOut);
    }

    /**
     * Base URL, client and the RxJava call adapter, so service methods can return Observable; no
     * converter factory is added here, so parsing of bodies happens in decode rather than inside
     * Retrofit.
     */
    @Override
    public Retrofit.Builder newRetrofitBuilder(String url, OkHttpClient okHttpClient) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(url) //域名
                .client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()); //这里配置支持rxjava
        return builder;
    }

    /**
     * Called anew by each newApi, so every request gets its own client built from the current
     * timeout and interceptor fields.
     */
    @Override
    public OkHttpClient.Builder newOkHttpBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //读、写、连接超时
        builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
        builder.connectTimeout(connectTimeOut, TimeUnit.MILLISECONDS);

        // The header interceptor, when set, is added before the user interceptor, so it runs first
        // on each outgoing request.
        if (this.header != null) {
            builder.addInterceptor(this.header);
        }
        if (this.userInterceptor != null) {
            builder.addInterceptor(this.userInterceptor);
        }

        return builder;
    }

    public List<MultipartBody.Part> addFiles(String key, File file) {
        List<MultipartBody.Part> mParts = new ArrayList<>();
        RequestBody body = RequestBody.create(MediaType.parse("text/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData(key, file.getName(), body);
        mParts.add(part);
        return mParts;
    }

    /**
     * Puts the same file part first, then one plain form field per map entry; a null or empty map
     * adds nothing. A map {uid=7} yields two parts: the file, then field uid with value 7.
     */
    public List<MultipartBody.Part> addFiles(String key, File file, Map map) {
        List<MultipartBody.Part> mParts = new ArrayList<>();
        RequestBody body = RequestBody.create(MediaType.parse("text/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData(key, file.getName(), body);
        mParts.add(part);
        if (map != null && map.size() > 0) {
            // The map is raw, so entries are cast, and key and value are turned into text with
            // toString; a null key or value throws NullPointerException.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                mParts.add(MultipartBody.Part.createFormData(entry.getKey().toString(), entry.getValue().toString()));
            }
        }
        return mParts;
    }

    //------------------------------------------ Http Api -------------------------------------

    /**
     * 通用的Get请求
     *
     * @param url
     * @param path
     * @param params
     * @param responseBeanType
     * @param <T>
     * @return
     */
    public <T> Observable<T> get(String url, String path, Map params, Type responseBeanType) {
        // path is resolved against url as the base; the body is decoded into responseBeanType
        // before the io_main scheduler composition.
        return newApi(url).
                doGet(path, params).compose(transformer(responseBeanType)).compose(RxSchedulers.io_main());
    }

    /**
     * Get请求
     *
     * @param url
     * @return
     */
    public Call<ResponseBody> doGetUrlCall(String url) {
        // getHost(url) supplies the base URL while the full url goes to the service; the Call is
        // returned unexecuted, so the caller chooses execute or enqueue.
        return newApi(getHost(url)).doGetUrlSync(url);
    }

    /**
     * Same flow as get, but the request targets the full url with no separate path.
     */
    public <T> Observable<T> getUrl(String url, Type responseBeanType) {
        return newApi(getHost(url)).
                doGetUrl(url).compose(this.<T>transformer(responseBeanType)).compose(RxSchedulers.<T>io_main());
    }

    /**
     * Get请求
     *
     * @param url
     * @return
     * @throws IOException
     */
    public Response<ResponseBody> doGetUrlSync(String url) throws IOException {
        // execute blocks the calling thread and throws IOException on network failure; the body is
        // returned undecoded.
        return newApi(getHost(url)).doGetUrlSync(url).execute();//同步请求
    }

    /**
     * Posts params to the full url and blocks until the undecoded response arrives.
     */
    public Response<ResponseBody> doPostUrlSync(String url, Map params) throws IOException {
        return newApi(getHost(url)).doPostUrlSync(url, params).execute();//同步请求
    }

    /**
     * @param url
     * @param params
     * @param responseBeanType
     * @param <T>              需要解析成什么类型
     * @return
     */
    public <T> Observable<T> postUrl(String url, Map params, Type responseBeanType) {
        // Base URL comes from the host of url while the full url is posted; the body is decoded
        // into responseBeanType.
        return newApi(getHost(url)).
                doPostUrl(url, params).compose(transformer(responseBeanType)).compose(RxSchedulers.io_main());
    }

    /**
     * @param url
     * @param path
     * @param params
     * @param responseBeanType
     * @param <T>              需要解析成什么类型
     * @return
     */
    public <T> Observable<T> post(String url, String path, Map params, Type responseBeanType) {
        return newApi(url).
                doPost(path, params).compose(transformer(responseBeanType)).compose(RxSchedulers.io_main());
    }

    /**
     * @param url
     * @param path
     * @param json
     * @param responseBeanType
     * @param <T>              需要解析成什么类型
     * @return
     */
    public <T> Observable<T> postJson(String url, String path, String json, Type responseBeanType) {
        // json is sent as given with content type application/json; charset UTF-8, without any
        // validation here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json);
        return newApi(url).doPostJson(path, body).compose(this.<T>transformer(responseBeanType)).compose(RxSchedulers.<T>io_main());
    }

    public Response<ResponseBody> doPostJsonSync(String url, String path, String json) throws IOException {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json);
        return newApi(url).doPostJsonSync(path, body).execute();
    }

    /**
     * @param url
     * @param path
     * @param params
     * @return
     * @throws IOException
     */
    public Response<ResponseBody> doGetSync(String url, String path, Map params) throws IOException {
        return newApi(url).doGetSync(path, params).execute();//同步请求
    }

    /**
     * @param url
     * @param path
     * @param params
     * @return
     * @throws IOException
     */
    public Response<ResponseBody> doPostSync(String url, String path, Map params) throws IOException {
        return newApi(url).doPostSync(path, params).execute();//同步请求
    }

    /**
     * 文件上传(单文件)
     *
     * @param url
     * @param path
     * @param fileName
     * @param file
     * @return
     * @throws IOException
     */
    public Response<ResponseBody> uploadFile(String url, String path, String fileName, File file) throws IOException {
        // fileName becomes the form field name; the file's own name becomes the part's filename.
        List<MultipartBody.Part> mParts = addFiles(fileName, file);
        return newApi(url).uploadFilesWithParts(path, mParts).execute();//同步请求
    }

    /**
     * 文件上传( 文件+参数)
     *
     * @param url
     * @param path
     * @param fileName
     * @param file
     * @param params
     * @return
     * @throws IOException
     */
    public Response<ResponseBody> uploadFileAndParams(String url, String path, String fileName, File file, Map params) throws IOException {
        List<MultipartBody.Part> mParts = addFiles(fileName, file, params);
        return newApi(url).uploadFilesWithParts(path, mParts).execute();//同步请求
    }

    /**
     * 文件上传( 异步)
     *
     * @param url
     * @param path
     * @param fileName
     * @param file
     * @return
     */
    public Observable<ResponseBody> uploadFileAsync(String url, String path, String fileName, File file) {
        List<MultipartBody.Part> mParts = addFiles(fileName, file);
        // Returns the raw ResponseBody with no decode step, only the io_main scheduler
        // composition.
        return newApi(url).uploadFilesWithPartsAsync(path, mParts).compose(RxSchedulers.io_main());
    }

    /**
     * 文件上传(单文件)
     *
     * @param url
     * @param path
     * @param file
     * @return
     * @throws IOException
     */
    public Response<ResponseBody> uploadFile(String url, String path, File file) throws IOException {
        // Uses the fixed form field name avatar instead of a caller-given one.
        List<MultipartBody.Part> mParts = addFiles("avatar", file);
        return newApi(url).uploadFilesWithParts(path, mParts).execute();//同步请求
    }

    /**
     * 文件上传( 异步)
     *
     * @param url
     * @param path
     * @param fileName
     * @param file
     * @param params
     * @return
     */
    public Observable<ResponseBody> uploadFileAndParamsAsync(String url, String path, String fileName, File file, Map params) {
        List<MultipartBody.Part> mParts = addFiles(fileName, file, params);
        return newApi(url).uploadFilesWithPartsAsync(path, mParts).compose(RxSchedulers.io_main());
    }

    /**
     * 文件上传( 异步)
     *
     * @param url
     * @param path
     * @param mParts
     * @return
     */
    public Observable<ResponseBody> doPostFileAsync(String url, String path, List<MultipartBody.Part> mParts) {
        // Caller-built parts, for example from addFiles, are sent unchanged.
        return newApi(url).uploadFilesWithPartsAsync(path, mParts).compose(RxSchedulers.io_main());
    }

    /**
     * 文件上传( 同步)
     *
     * @param url
     * @return
     * @throws IOException
     */
    public Response<ResponseBody> doPostFile(String url, String path, List<MultipartBody.Part> mParts) throws IOException {
        return newApi(url).uploadFilesWithParts(path, mParts).execute();//同步请求
    }


    public void test() {
        new SampleHttpApi();
    }


    /**
     * Func1 adapter that hands each ResponseBody to the outer decode with the type given at
     * construction; the field initializer is always replaced by the constructor, and being an
     * inner class it needs this enclosing instance.
     */
    public class Decode<T> implements Func1<ResponseBody, T>{

        private Type type = new TypeToken<String>(){}.getType();
        public Decode(Type type) {
            this.type = type;
        }

        @Override
        public T call(ResponseBody responseBody) {
            return decode(responseBody, type);
        }
    }

    public <T> Observable.Transformer<ResponseBody, T> transformer(Type type){
        return new Observable.Transformer<ResponseBody, T>() {
            @Override
            public Observable<T> call(Observable<ResponseBody> responseBodyObservable) {
                responseBodyObservable.subscribeOn(Schedulers.io());
                responseBodyObservable.observeOn(AndroidSchedulers.mainThread());
                // Decoding happens inside map, so an exception thrown by decode reaches
                // subscribers as onError rather than crashing the caller.
                return responseBodyObservable.map(new Decode<T>(type));
            }
        };
    }

    /**
     * Reads the whole body as one string; string() consumes the body, so it cannot be read again.
     * A Class type selects: String returns the text as is, ApiResult goes through parseApiResult,
     * any other class goes to Gson. A parameterized type, such as one from a TypeToken for
     * List<User>, goes to Gson with its generic arguments. IO and JSON errors are rethrown through
     * ApiException.handleException; a null body returns null.
     */
    private <T> T decode(ResponseBody responseBody, Type type){
        if(responseBody == null) return null;
        try {
            String json = responseBody.string();
            // newGson comes from BaseHttp, so any Gson settings made there apply to every decode.
            Gson gson = newGson();

            if(type instanceof Class<?>) {
                if(type.equals(String.class)){
                    return (T) json;
                }else if(type.equals(ApiResult.class)){
                    return (T) parseApiResult(json);
                }else{
                    return gson.fromJson(json, type);
                }
            }else if(type instanceof Type){
                Type rawType = ((ParameterizedType) type).getRawType();
                if(rawType.equals(ApiResult.class)){
                    return (T) gson.fromJson(json, type);
                }
                return gson.fromJson(json, type);
            }
        } catch (IOException e) {
            throw ApiException.handleException(e);
        } catch (JSONException e) {
            throw ApiException.handleException(e);
        }
        return null;
    }

    /**
     * Fills only the fields present: code through getInt, data and msg through getString, so a
     * nested data object is kept as its JSON text. {"code":0,"msg":"ok"} yields code 0, msg ok and
     * data unset. Null or empty input returns null; malformed JSON throws JSONException.
     */
    private ApiResult parseApiResult(String str) throws JSONException {
        if(TextUtils.isEmpty(str)) return null;
        JSONObject jsonObject = new JSONObject(str);
        ApiResult apiResult = new ApiResult();
        if(jsonObject.has("code")) apiResult.setCode(jsonObject.getInt("code"));
        if(jsonObject.has("data")) apiResult.setData(jsonObject.getString("data"));
        if(jsonObject.has("msg")) apiResult.setMsg(jsonObject.getString("msg"));
        return apiResult;
    }


    /**
     * Shortcut for the default HttpService interface, using a freshly built client.
     */
    public HttpService newApi(String url) {
        return newApi(url, HttpService.class, newOkHttpBuilder().build());
    }

    @Override
    public <T> T newApi(String url, Class<T> serviceClass) {
        return newApi(url, serviceClass, newOkHttpBuilder().build());
    }

    /**
     * Rebuilds Retrofit on every call and stores it in retrofit before creating the proxy, so
     * service proxies are not cached between requests.
     */
    @Override
    public <T> T newApi(String url, Class<T> serviceClass, OkHttpClient okHttpClient) {
        retrofit = newRetrofitBuilder(url, okHttpClient).build();
        return retrofit.create(serviceClass);
    }
}
