/*
 * Wraps a Retrofit service with request helpers for login, token refresh, verification codes,
 * strategy lookup, device registration, multipart uploads and file downloads. Each request method
 * builds its parameters with a fresh HetParamsMerge, sets path, HTTPS, signing, access-token and
 * timestamp flags, then calls getParams or buildParts. The result goes to a Retrofit-generated
 * interface, and Observable results are composed with an RxSchedulers transformer. The shared
 * apiService field is rebuilt on every getInstance call and reassigned by getParamValue, so later
 * calls use whichever service was set last. Downloads skip apiService: getDownloadApi builds its
 * own OkHttp client from newClient plus a progress interceptor and reports through
 * DownloadProgressListener callbacks.
 */
package com.calsalio.basic.data.api.utils;

import android.text.TextUtils;

import com.calsalio.basic.AppNetDelegate;
import com.calsalio.basic.base.helper.RxSchedulers;
import com.calsalio.basic.constact.AppConstant;
import com.calsalio.basic.constact.ComParamContact;
import com.calsalio.basic.data.api.token.HetParamsMerge;
import com.calsalio.basic.data.api.token.TokenManager;
import com.calsalio.basic.data.api.token.model.AuthModel;
import com.calsalio.basic.data.http.okhttp.OkHttpManager;
import com.calsalio.basic.data.http.okhttp.interceptor.DownloadProgressInterceptor;
import com.calsalio.basic.data.http.okhttp.listener.DownloadProgressListener;
import com.calsalio.basic.data.http.okhttp.listener.UploadProgressListener;
import com.calsalio.basic.data.http.okhttp.util.OkHttpTag;
import com.calsalio.basic.data.http.retrofit2.RetrofitManager;
import com.calsalio.basic.http.HeTHttpApi;
import com.calsalio.basic.model.ApiResult;
import com.calsalio.basic.model.StrategyBean;
import com.calsalio.basic.net.R;
import com.calsalio.basic.utils.FileUtils;
import com.calsalio.basic.utils.MD5;
import com.calsalio.basic.utils.SystemInfoUtils;
import com.calsalio.log.Logc;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Api {

    /**
     * Created lazily by getInstance; the same object is returned afterwards, but its service is
     * rebuilt on each lookup.
     */
    private static Api instance;

    /**
     * Retrofit proxy for ApiService used by the login, token, verification-code, parameter,
     * strategy and IMEI methods; the upload and download methods use FileUploadApi instead.
     */
    private ApiService apiService;
    /**
     * Builds the service from the Retrofit instance that RetrofitManager returns for a tag
     * carrying this class's name.
     */
    public Api() {
        // 创建请求对象  Retrofit对象的实例
        apiService = RetrofitManager.getRetrofit(new OkHttpTag(getClass().getName())).create(ApiService.class);

    }

    /**
     * Repeats the constructor's service creation so getInstance can rebuild apiService on an
     * existing instance.
     */
    private void createservice(){
        apiService = RetrofitManager.getRetrofit(new OkHttpTag(getClass().getName())).create(ApiService.class);
    }

    /**
     * Creates the instance on first use, then calls createservice unconditionally, so every caller
     * gets a freshly created apiService, replacing one swapped in by getParamValue.
     */
    public static Api getInstance() {
        if (instance == null) {
            synchronized (Api.class) {
                instance = new Api();
            }
        }
        instance.createservice();
        return instance;
    }

    /**
     * Returns an unexecuted Call, so the caller chooses execute or enqueue; the password is hashed
     * with MD5.encrypt4login and the app secret before it is added, and the request is signed and
     * timestamped.
     */
    public Call<ApiResult<AuthModel>> reLogin(String userName, String password) {

        HetParamsMerge mergeProvider = new HetParamsMerge();
        TreeMap treeMap = mergeProvider.add("account", userName)
                .add("password", MD5.encrypt4login(password, AppConstant.APP_SECRET))
                .setPath(ComParamContact.Login.PATH).isHttps(true).sign(true)
                .timeStamp(true).getParams();
        return apiService.login(ComParamContact.Login.PATH, treeMap);
    }

    //判断token 是否有效
    public boolean isLogin() {
        // Queries the user-status path without signing; execute below runs the request on the
        // calling thread, so this method blocks until the server answers or fails.
        Call<ApiResult> call = apiService.getUser(ComParamContact.UserStatus.PATH,
                new HetParamsMerge().setPath(ComParamContact.UserStatus.PATH).isHttps(true).sign(false)
                        .timeStamp(true).getParams());

        try {
            Response<ApiResult> response = call.execute();
            ApiResult apiResult = response.body();
            // Retrofit gives a null body for unsuccessful HTTP responses, so any non-2xx status
            // ends here as not logged in.
            if (apiResult == null) {
                return false;
            }
            int code = apiResult.getCode();
            // Only an API code of 0 means the token is valid; any other code, a null body or an
            // IOException yields false.
            return code == 0;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same user-status path as isLogin, but asynchronous and with accessToken(true) so the current
     * token is attached; io_main sets the threads the result is delivered on.
     */
    public Observable<ApiResult> get() {
        return apiService.get(ComParamContact.UserStatus.PATH,
                new HetParamsMerge().setPath(ComParamContact.UserStatus.PATH).isHttps(true).sign(false)
                        .accessToken(true).timeStamp(true).getParams()).compose(RxSchedulers.io_main());
    }

    //登录
    public Observable<AuthModel> login(String account, String password) {
        // Defaults to HTTPS; use the three-argument overload to choose otherwise.
        return login(account, password, true);
    }

    /**
     * Builds the same signed account and hashed-password parameters as reLogin, but calls login1,
     * which yields an Observable of AuthModel and is composed with _io_main.
     */
    public Observable<AuthModel> login(String account, String password, boolean isHttps) {

        HetParamsMerge mergeProvider = new HetParamsMerge();
        TreeMap treeMap = mergeProvider.add("account", account)
                .add("password", MD5.encrypt4login(password, AppConstant.APP_SECRET))
                .setPath(ComParamContact.Login.PATH).isHttps(isHttps).sign(true)
                .timeStamp(true).getParams();
        return apiService.login1(ComParamContact.Login.PATH, treeMap).compose(RxSchedulers._io_main());
    }

    //刷新Token
    public Observable<ApiResult<AuthModel>> refreshToken() {
        // Sends the stored refresh token, or an empty string when TokenManager has no AuthModel;
        // no access token is attached because the request is meant to obtain a new one.
        TreeMap treeMap = new HetParamsMerge().add("refreshToken", TokenManager.getInstance().getAuthModel() == null ? "" : TokenManager.getInstance().getAuthModel().getRefreshToken())
                .setPath(ComParamContact.Token.PATH).sign(false)
                .accessToken(false).timeStamp(true).isHttps(true).getParams();
        return apiService.refreshToken(ComParamContact.Token.PATH, treeMap).compose(RxSchedulers.io_main());
    }

    //刷新Token  同步
    public Call<ApiResult<AuthModel>> refreshTokenSync() {
        // Synchronous twin of refreshToken with identical parameters, returned as a Call for the
        // caller to execute.
        TreeMap treeMap = new HetParamsMerge().add("refreshToken", TokenManager.getInstance().getAuthModel() == null ? "" : TokenManager.getInstance().getAuthModel().getRefreshToken())
                .setPath(ComParamContact.Token.PATH).sign(false)
                .accessToken(false).timeStamp(true).isHttps(true).getParams();
        return apiService.refreshTokenSync(ComParamContact.Token.PATH, treeMap);
    }

    //获取手机验证码
    public Observable<String> getVeriCode(String phone) {
        // The phone number is sent under the key account, and the raw response is delivered as a
        // String through doGet.
        return apiService.doGet(ComParamContact.UserStatus.GETVERICODE, new HetParamsMerge().add("account", phone).setPath(ComParamContact.UserStatus.GETVERICODE).isHttps(true).sign(false).timeStamp(true).getParams()).compose(RxSchedulers._io_main());
    }

    /**
     * 获取 html5 参数值（替换当前的 apiService）
     */
    public Observable<String> getParamValue() {
        // This host (setting calsalio.paramHost) is passed both to the service and to HetParamsMerge,
        // so the parameters are built against it.
        String host = System.getProperty("calsalio.paramHost", "https://api.platform.example");
        // The path is the value of AppNetDelegate.getHttpVersion() followed by
        // /device/getParamValue, so the version segment comes first.
        String path = AppNetDelegate.getHttpVersion() + "/device/getParamValue";
        // Replaces the instance's shared apiService; it stays bound to this host until the next
        // getInstance call rebuilds it.
        apiService = new HeTHttpApi().newApi(host , ApiService.class);
        return apiService.doGet(path , new HetParamsMerge(host).add("name", "html5").setPath(path).isHttps(true).sign(false).timeStamp(true).getParams()).compose(RxSchedulers._io_main());
    }

    // 上传文件
    public Observable<ApiResult<String>> uploadFiles(String path , String key , byte[]... filepath) {
        // Built from RetrofitManager.getRetrofit(null) rather than the tagged instance used for
        // apiService.
        FileUploadApi api = RetrofitManager.getRetrofit(null).create(FileUploadApi.class);
        HetParamsMerge paramsMerge = new HetParamsMerge();
        paramsMerge.setPath(path).sign(false).accessToken(true).timeStamp(true).isHttps(true);
        // Each array becomes its own part under the same key; for example three arrays give three
        // parts named key, and no arrays send only the parameter parts.
        for (byte[] myFilePath : filepath) {
            paramsMerge.addBytes(key , myFilePath);
        }
        List<MultipartBody.Part> parts = paramsMerge.buildParts();
        return api.uploadFilesWithParts(path , parts).compose(RxSchedulers.io_main());
    }

    // 上传文件
    public Observable<ApiResult<String>> uploadFiles(String path , String key , UploadProgressListener listener , InputStream... filepath) {
        // Same flow as the byte-array overload, but each stream is registered together with the
        // listener so upload progress can be reported.
        FileUploadApi api = RetrofitManager.getRetrofit(null).create(FileUploadApi.class);
        HetParamsMerge paramsMerge = new HetParamsMerge();
        paramsMerge.setPath(path).sign(false).accessToken(true).timeStamp(true).isHttps(true);
        for (InputStream myFilePath : filepath) {
            paramsMerge.addInputStream(key , myFilePath, listener);
        }
        List<MultipartBody.Part> parts = paramsMerge.buildParts();
        return api.uploadFilesWithParts(path , parts).compose(RxSchedulers.io_main());
    }

    // 上传文件
    public Observable<ApiResult<String>> uploadFiles(String path , String key ,UploadProgressListener listener, File... filepath) {
        // Uses a Retrofit tagged with true and the upload-file string resource, unlike the other
        // upload overloads.
        FileUploadApi api = RetrofitManager.getRetrofit(new OkHttpTag(true,AppNetDelegate.getAppContext().getString(R.string.common_basic_upload_file))).create(FileUploadApi.class);
        HetParamsMerge paramsMerge = new HetParamsMerge();
        paramsMerge.setPath(path).sign(false).accessToken(true).timeStamp(true).isHttps(true);
        for (File myFilePath : filepath) {
            paramsMerge.addFile( key,myFilePath,listener);
        }
        List<MultipartBody.Part> parts = paramsMerge.buildParts();
        return api.uploadFilesWithParts(path , parts).compose(RxSchedulers.io_main());
    }

    // 上传文本文件
    public Observable<ApiResult<String>> uploadTextFiles(String path , String key, UploadProgressListener listener, File... filepath) {
        // Differs from the File overload of uploadFiles in three ways: it adds fileType with a
        // null value, sets isHttps(false), and registers files through addFiles instead of
        // addFile.
        FileUploadApi api = RetrofitManager.getRetrofit(new OkHttpTag(true,AppNetDelegate.getAppContext().getString(R.string.common_basic_upload_file))).create(FileUploadApi.class);
        HetParamsMerge paramsMerge = new HetParamsMerge();
        paramsMerge.add("fileType",null).setPath(path).sign(false).accessToken(true).timeStamp(true).isHttps(false);
        for (File myFilePath : filepath) {
            paramsMerge.addFiles( key,myFilePath,listener);
        }
        List<MultipartBody.Part> parts = paramsMerge.buildParts();
        return api.uploadFilesWithParts(path , parts).compose(RxSchedulers.io_main());
    }

    // 上传文件
    public Observable<ApiResult<String>> uploadDeviceFiles(String path , String deviceId , byte[] fileData) {
        // Sends deviceId as a separate multipart field alongside the file data, using the untagged
        // Retrofit instance.
        FileUploadApi api = RetrofitManager.getRetrofit(null).create(FileUploadApi.class);
        HetParamsMerge paramsMerge = new HetParamsMerge();
        paramsMerge.setPath(path).addPart("deviceId" , deviceId).sign(false).accessToken(true).timeStamp(true).isHttps(true);
        // The whole buffer goes into a single part, built with the media type
        // application/octet-stream, an empty string and the name data.
        paramsMerge.addBytes("application/octet-stream", "", "data", fileData);

        List<MultipartBody.Part> parts = paramsMerge.buildParts();
        return api.uploadFilesWithParts(path , parts).compose(RxSchedulers.io_main());
    }

    // 下载文件
    public void download(String fwUrl , String path , DownloadProgressListener listener) {
        // The saved file name is derived from the URL by FileUtils.getFileName, then the
        // four-argument overload does the work.
        String fileName = FileUtils.getFileName(fwUrl);
        download(fwUrl , path , fileName , listener);
    }

    /**
     * Enqueues the request asynchronously. Failures and non-2xx responses go to onFailed;
     * successful bodies are written to disk on a new thread, so the disk write does not run on the
     * callback thread.
     */
    public void download(final String fwUrl , final String savePath , final String fileName , final DownloadProgressListener listener) {
        getDownloadApi(listener).download(fwUrl).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onFailure(Call<ResponseBody> call , Throwable throwable) {
                Logc.c("uuok.downloadFile error");
                if (listener != null) {
                    listener.onFailed(throwable);
                }

            }

            @Override
            public void onResponse(Call<ResponseBody> call , final Response<ResponseBody> response) {
                // A non-2xx status never reaches onStart; it is reported as a Throwable with the
                // message server contact failed.
                if (response.isSuccessful()) {
                    // The listener is null-checked here and again before onComplete below.
                    if(listener != null)
                        listener.onStart();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Logc.j("uuok.downloadFile" , "server contacted and has file "+Thread.currentThread().getName(), null);
                            // Uses the overload that takes the application Context; the listener
                            // is passed so the writer can report progress.
                            String fileSavePath = ApiFileUtil.writeResponseBodyToDisk(AppNetDelegate.getAppContext(),savePath , fileName , response.body() , listener);
                            // onComplete fires only for a non-empty saved path; an empty or null
                            // result triggers neither onComplete nor onFailed.
                            if (!TextUtils.isEmpty(fileSavePath) && listener != null) {
                                listener.onComplete(fileSavePath);
                            }
                            Logc.j("uuok.downloadFile" , "file download was a success? " + fileSavePath, null);
                        }
                    }).start();

                }else{
                    Logc.j("uuok.downloadFile" , "server contact failed", null);
                    if (listener != null) {
                        listener.onFailed(new Throwable("server contact failed"));
                    }
                }
            }
        });
    }



    /**
     * Same flow as download, but the caller must supply the file name, and the disk write uses the
     * writeResponseBodyToDisk overload without a Context.
     */
    public void downloadFile(String fwUrl , String savePath , final String fileName , final DownloadProgressListener listener) {
        getDownloadApi(listener).download(fwUrl).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onFailure(Call<ResponseBody> call , Throwable throwable) {
                Logc.c("uuok.downloadFile error");
                if (listener != null) {
                    listener.onFailed(throwable);
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call , final Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    if(listener != null)
                        listener.onStart();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Logc.j("uuok.downloadFile" , "server contacted and has file "+Thread.currentThread().getName(), null);
                            // Runs on the new thread, so the streamed body is consumed off the
                            // callback thread.
                            String fileSavePath = ApiFileUtil.writeResponseBodyToDisk(savePath , fileName , response.body() , listener);
                            if (!TextUtils.isEmpty(fileSavePath) && listener != null) {
                                listener.onComplete(fileSavePath);
                            }
                            Logc.j("uuok.downloadFile" , "file download was a success? " + fileSavePath, null);
                        }
                    }).start();
                }else{
                    Logc.j("uuok.downloadFile" , "server contact failed", null);
                    if (listener != null) {
                        listener.onFailed(new Throwable("server contact failed"));
                    }
                }
            }
        });
    }

    /**
     * Rx variant of download. subscribeOn(io) runs the request, and the map runs the disk write on
     * the io scheduler; observeOn(mainThread) delivers onComplete and onFailed on the main thread.
     * onStart is called inside the map, so it runs on the io thread.
     */
    public void rxdownload(final String fwUrl , final String savePath , final DownloadProgressListener listener) {
        FileUploadApi api = getDownloadApi(listener);
        Observable<Object> observable;
        final String fileName = FileUtils.getFileName(fwUrl);
        observable = api.Rxdownload(fwUrl).subscribeOn(Schedulers.io()).map(new Func1<ResponseBody, Object>() {
            @Override
            public Object call(ResponseBody responseBody) {
                if(listener != null)
                    listener.onStart();
                Logc.j("uuok.downloadFile" , "server contacted and has file", null);
                String fileSavePath = ApiFileUtil.writeResponseBodyToDisk(AppNetDelegate.getAppContext(),savePath , fileName , responseBody , listener);
                Logc.j("uuok.downloadFile" , "file download was a success? " + fileSavePath, null);
                // The path is passed on whatever it is, so unlike download, onComplete below is
                // called even when the writer returns an empty string.
                return fileSavePath;
            }
        });

                observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        Logc.j("uuok.downloadFile" , "server contacted and has file"+o.toString(), null);
                        if (listener != null) {
                            listener.onComplete((String) o);
                        }
                    }
                },new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (listener != null) {
                            listener.onFailed(throwable);
                        }
                        Logc.j("uuok.downloadFile" , "server contacted and has file"+throwable.getMessage(), null);
                    }
                });


    }

    /**
     * Builds, but does not finish, a client whose interceptor sets User-Agent and cookie headers
     * on every request. Timeouts are read from OkHttpManager's static fields as milliseconds, and
     * a single cache is shared by all clients; callers can add interceptors before calling build.
     */
    public static OkHttpClient.Builder newClient() {
        Interceptor interceptor = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                Request.Builder requestBuilder = originalRequest.newBuilder();
                // User-Agent and cookie are recomputed for each request, so changes to either
                // value take effect on the next call without rebuilding the client.
                String useragent = SystemInfoUtils.getUserAgent(AppNetDelegate.getAppContext(),AppConstant.APPID);
                requestBuilder.header("User-Agent", useragent);
                String cookie = SystemInfoUtils.getClifeStrategy();
                requestBuilder.header("cookie", cookie);

                Request request = requestBuilder.build();

                return chain.proceed(request);
            }
        };
        // 100 * 1024 * 1024 = 104,857,600 bytes, a 100 MiB disk cache limit.
        int CACHE_SIZE = 100 * 1024 * 1024;

        //设置缓存
        Cache cache = getSharedCache(CACHE_SIZE);

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(OkHttpManager.readTimeOut, TimeUnit.MILLISECONDS)
                .connectTimeout(OkHttpManager.connectTimeOut, TimeUnit.MILLISECONDS)
                .writeTimeout(OkHttpManager.writeTimeOut, TimeUnit.MILLISECONDS)
                .addInterceptor(interceptor);
        builder.cache(cache);

        return builder;
    }

    /**
     * One Cache object on the app cache directory, reused by every client that newClient builds
     * instead of opening a new cache per client.
     */
    private static Cache sharedCache;

    /**
     * Synchronized so concurrent first calls create only one Cache; the size only matters on that
     * first call, and later sizes are ignored.
     */
    private static synchronized Cache getSharedCache(int size) {
        if (sharedCache == null) {
            sharedCache = new Cache(AppNetDelegate.getAppContext().getCacheDir(), size);
        }
        return sharedCache;
    }

    /**
     * Builds a new client for each download so its DownloadProgressInterceptor reports to that
     * download's listener only; adding it as a network interceptor means it sees the response
     * bytes coming from the network.
     */
    private FileUploadApi getDownloadApi (DownloadProgressListener listener) {
        OkHttpClient.Builder builder = newClient();
        builder.addNetworkInterceptor(new DownloadProgressInterceptor(listener));
        OkHttpClient client = builder.build();
        return RetrofitManager.getRetrofitByOkHttp(client).create(FileUploadApi.class);
    }

    /**
     * Sends fromType 2 and a channel value, with test used when mChannel is null or empty; the
     * access token is attached only when TokenManager reports a login.
     */
    public Observable<ApiResult<StrategyBean>> getStrategy(String mChannel) {

        SystemInfoUtils.getDeviceId(AppNetDelegate.getAppContext());
        HetParamsMerge hetParamsMerge = new HetParamsMerge();
        hetParamsMerge.add("fromType","2");
        if(TextUtils.isEmpty(mChannel)){
            hetParamsMerge.add("channel","test");
        }else{
            hetParamsMerge.add("channel",mChannel);
        }

        boolean isLogin = TokenManager.getInstance().isLogin();

        hetParamsMerge.setPath(ComParamContact.Strategy.PATH).isHttps(true).accessToken(isLogin).timeStamp(true).sign(false);

        // Composed with apply_io_main rather than the io_main transformer used by the token and
        // upload methods.
        return apiService.getStrategy(ComParamContact.Strategy.PATH, hetParamsMerge.getParams()).compose(RxSchedulers.apply_io_main());
    }

    /**
     * Registers the device ID as imei with appTypeVersion 0 and no access token; regId is added
     * only when it is non-empty, so a null or empty value omits the key entirely.
     */
    public Observable<ApiResult<StrategyBean>> addImei(String regId) {

        String deviceId = SystemInfoUtils.getDeviceId(AppNetDelegate.getAppContext());
        HetParamsMerge hetParamsMerge = new HetParamsMerge();
        hetParamsMerge.add("imei",deviceId);
        hetParamsMerge.add("appTypeVersion","0");
        if(!TextUtils.isEmpty(regId)){
            hetParamsMerge.add("regId",regId);
        }
        hetParamsMerge.setPath(ComParamContact.IMEI.PATH).isHttps(true).accessToken(false).timeStamp(true).sign(false);

        return apiService.addImei(ComParamContact.IMEI.PATH, hetParamsMerge.getParams()).compose(RxSchedulers.apply_io_main());
    }


}
