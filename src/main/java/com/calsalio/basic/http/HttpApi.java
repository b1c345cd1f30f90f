/*
 * Builds a fresh OkHttp client and Retrofit instance for each request and issues it through
 * HttpService, either blocking with Call.execute or as an Observable composed with
 * RxSchedulers.io_main. newOkHttpBuilder applies the inherited timeouts and interceptors and
 * newRetrofitBuilder adds the host, an RxJava call adapter and a Gson converter; subclasses can
 * override both, and every request method reaches them through newApi(String). Full-url methods
 * derive the base host with getHost, while the others take a host and a relative path separately.
 * The most recently built Retrofit is kept in a public field.
 */
package com.calsalio.basic.http;

import com.calsalio.basic.base.helper.RxSchedulers;
import com.calsalio.basic.data.http.okhttp.interceptor.HeTLoggerInterceptor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.calsalio.basic.data.http.retrofit2.converter.GsonConverterFactory;

/**
 * description：不支持序列化{ 自动切换在 io 层进行网络访问，在main 进行结果处理}
 */
public class HttpApi extends BaseHttp {
    /**
     * Replaced by every newApi call, so it holds only the most recently built instance.
     */
    public Retrofit retrofit;

    public HttpApi() {
        this(BaseHttp.READ_TIMEOUT, BaseHttp.WRITE_TIMEOUT, BaseHttp.CONNECT_TIMEOUT);
    }

    public HttpApi(long readTimeOut, long writeTimeOut, long connectTimeOut) {
        super(readTimeOut, writeTimeOut, connectTimeOut);
    }

    //-----------------------------------------------------------------------------------------------------//

    @Override
    public OkHttpClient.Builder newOkHttpBuilder() {

        // A new builder each call; timeouts are read from the fields now and taken as
        // milliseconds, so the 15000 default is 15 seconds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

// <editor-fold desc="设置超时">

        //设置超时
        builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
        builder.connectTimeout(connectTimeOut, TimeUnit.MILLISECONDS);
// </editor-fold>

        builder.addInterceptor(new HeTLoggerInterceptor(TAG, true));
        // Application interceptors run in the order added: logging, then header, then the user
        // interceptor.
        if (null != this.header) {
            builder.addInterceptor(header);
        }
        if (null != this.userInterceptor) {
            builder.addInterceptor(userInterceptor);
        }
        return builder;
    }

    @Override
    public Retrofit.Builder newRetrofitBuilder(String host, OkHttpClient okHttpClient) {
        // Retrofit's baseUrl throws IllegalArgumentException for a host it cannot parse as an http
        // or https url, so callers must pass scheme and host.
        Retrofit.Builder mRetrofit = new Retrofit.Builder();
// <editor-fold desc="设置retrofit">

        mRetrofit.baseUrl(host);//
        mRetrofit.client(okHttpClient);//配置拦截器后的okhttpclient
        RxJavaCallAdapterFactory adapterFactory = RxJavaCallAdapterFactory.create();
        // Lets HttpService methods return Observable; methods returning Call still use Retrofit's
        // built-in adapter.
        mRetrofit.addCallAdapterFactory(adapterFactory);

        // 将默认的Call适配器工厂转换成Rx的Call适配器工厂

        GsonConverterFactory addConverterFactory = GsonConverterFactory.create();
        // Converter from this project's own retrofit2.converter package, created with its default
        // settings.
        mRetrofit.addConverterFactory(addConverterFactory);

// </editor-fold>
        return mRetrofit;
    }

    @Override
    public <T> T newApi(String host, Class<T> api) {
        // Each call builds a new OkHttpClient with its own connection pool; anything shared
        // between requests has to come from a builder override.
        OkHttpClient client = newOkHttpBuilder().build();

        return newApi(host, api, client);
    }

    @Override
    public <T> T newApi(String host, Class<T> api, OkHttpClient client) {
        // The built Retrofit is stored before the service proxy is created from it.
        retrofit = newRetrofitBuilder(host, client).build();
        return retrofit.create(api);
    }

    //-----------------------------------------------------------------------------------------------------//

    public HttpService newApi(String url) {
        // The single path through which every request method below obtains its service.
        return newApi(url, HttpService.class, newOkHttpBuilder().build());
    }

    /**
     * Wraps one file as a multipart form part named paramName, with the file's name as filename.
     */
    public List<MultipartBody.Part> addFiles(String paramName, File imgFile) {
        ArrayList<MultipartBody.Part> partList = new ArrayList<>();
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/*"), imgFile);
        partList.add(MultipartBody.Part.createFormData(paramName, imgFile.getName(), requestBody));
        return partList;
    }

    public List<MultipartBody.Part> addFiles(String paramName, File imgFile, Map params) {
        ArrayList<MultipartBody.Part> partList = new ArrayList<>();
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/*"), imgFile);
        partList.add(MultipartBody.Part.createFormData(paramName, imgFile.getName(), requestBody));
        // Each entry becomes a plain text form field via toString; a null key or value throws
        // NullPointerException.
        if (params != null && params.size() > 0) {
            for (Object item : params.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                partList.add(MultipartBody.Part.createFormData(entry.getKey().toString(), entry.getValue().toString()));
            }
        }
        return partList;
    }

    public Response<ResponseBody> doPostUrlSync(String url, Map param) throws IOException {
        // The host only seeds the base url; the @Url argument replaces it entirely, so the full
        // url is what gets requested. execute blocks the calling thread.
        Response<ResponseBody> call = newApi(getHost(url)).doPostUrlSync(url, param).execute();
        return call;
    }

    public Response<ResponseBody> doGetUrlSync(String url) throws IOException {
        Response<ResponseBody> call = newApi(getHost(url)).doGetUrlSync(url).execute();
        return call;
    }

    /**
     * Returns the unexecuted Call so the caller can execute or enqueue it.
     */
    public Call<ResponseBody> doGetUrlCall(String url) {
        return newApi(getHost(url)).doGetUrlSync(url);
    }

    public Observable<ResponseBody> doGetUrl(String url) {
        Observable<ResponseBody> call = newApi(getHost(url)).doGetUrl(url);
        // Scheduling comes from RxSchedulers.io_main here; HeTHttpApi composes its decoding after
        // this.
        return call.compose(RxSchedulers.io_main());
    }

    public Observable<ResponseBody> doPostUrl(String url, Map param) {
        Observable<ResponseBody> call = newApi(getHost(url)).doPostUrl(url, param);
        return call.compose(RxSchedulers.io_main());
    }

//---------------------------------------------------------------------------------------------------//

    public Response<ResponseBody> uploadFileAndParams(String host, String uri, String paramName, File imgFile, Map params) throws IOException {
        List<MultipartBody.Part> partList = addFiles(paramName, imgFile, params);
        // Builds the file part plus one text part per map entry, then uploads them synchronously.
        Response<ResponseBody> call = newApi(host).uploadFilesWithParts(uri, partList).execute();
        return call;
    }

    public Response<ResponseBody> uploadFile(String host, String uri, String paramName, File imgFile) throws IOException {
        List<MultipartBody.Part> partList = addFiles(paramName, imgFile);
        Response<ResponseBody> call = newApi(host).uploadFilesWithParts(uri, partList).execute();
        return call;
    }

    public Response<ResponseBody> uploadFile(String host, String uri, File imgFile) throws IOException {
        // Uses the fixed part name avatar.
        List<MultipartBody.Part> partList = addFiles("avatar", imgFile);
        Response<ResponseBody> call = newApi(host).uploadFilesWithParts(uri, partList).execute();
        return call;
    }

    public Observable<ResponseBody> uploadFileAndParamsAsync(String host, String uri, String paramName, File imgFile, Map params) {
        List<MultipartBody.Part> partList = addFiles(paramName, imgFile, params);
        Observable<ResponseBody> call = newApi(host).uploadFilesWithPartsAsync(uri, partList);
        return call.compose(RxSchedulers.io_main());
    }

    public Observable<ResponseBody> uploadFileAsync(String host, String uri, String paramName, File imgFile) {
        List<MultipartBody.Part> partList = addFiles(paramName, imgFile);
        Observable<ResponseBody> call = newApi(host).uploadFilesWithPartsAsync(uri, partList);
        return call.compose(RxSchedulers.io_main());
    }

    /**
     * @param host
     * @param uri
     * @param partList If you don't know example, do like list.add(MultipartBody.Part.createFormData("avatar", imgFile.getName(), RequestBody.create(MediaType.parse("image/*"), imgFile)));
     * @return
     */
    public Response<ResponseBody> doPostFile(String host, String uri, List<MultipartBody.Part> partList) throws IOException {
        // uploadFilesWithParts does not mark its path as encoded, so Retrofit percent-encodes uri,
        // including any slash; the async variant inserts it as given.
        Response<ResponseBody> call = newApi(host).uploadFilesWithParts(uri, partList).execute();
        return call;
    }

    /**
     * @param host
     * @param uri
     * @param partList If you don't know example, do like list.add(MultipartBody.Part.createFormData("avatar", imgFile.getName(), RequestBody.create(MediaType.parse("image/*"), imgFile)));
     * @return
     */
    public Observable<ResponseBody> doPostFileAsync(String host, String uri, List<MultipartBody.Part> partList) {
        Observable<ResponseBody> call = newApi(host).uploadFilesWithPartsAsync(uri, partList);
        return call.compose(RxSchedulers.io_main());
    }

    //-----------------form method-----------------------------------------------------------------------------------------//

    public Response<ResponseBody> doPostSync(String host, String uriPath, Map params) throws IOException {
        // params are sent as form fields in a blocking POST.
        Response<ResponseBody> subscribe = newApi(host).doPostSync(uriPath, params).execute();
        return subscribe;
    }

    public Observable<ResponseBody> doPost(String host, String uriPath, Map params) {
        Observable<ResponseBody> subscribe = newApi(host)
                .doPost(uriPath, params);
        return subscribe.compose(RxSchedulers.io_main());
    }

    //=================get method-------------------------------

    public Response<ResponseBody> doGetSync(String host, String uriPath, Map params) throws IOException {
        // Query values are marked encoded, so they are sent exactly as given.
        Response<ResponseBody> execute = newApi(host).doGetSync(uriPath, params).execute();
        return execute;

    }

    public Observable<ResponseBody> doGet(String host, String uriPath, Map params) {
        Observable<ResponseBody> subscribe = newApi(host)
                .doGet(uriPath, params);
        return subscribe.compose(RxSchedulers.io_main());
    }

    //=================json method-------------------------------

    public Observable<ResponseBody> doPostJson(String host, String uriPath, String jsonStr) {
        // jsonStr is sent verbatim; HttpService also sets a plain application/json Content-Type
        // header on the request.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), jsonStr);
        Observable<ResponseBody> subscribe = newApi(host)
                .doPostJson(uriPath, requestBody);
        return subscribe.compose(RxSchedulers.io_main());
    }

    public Response<ResponseBody> doPostJsonSync(String host, String uriPath, String jsonStr) throws IOException {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), jsonStr);
        Call<ResponseBody> subscribe = newApi(host).doPostJsonSync(uriPath, requestBody);
        // Runs the request on the calling thread and returns the raw response, successful or not.
        return subscribe.execute();
    }

}
