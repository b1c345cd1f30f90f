/*
 * Holds static HTTP state for talking to the device's web form, all set up when the class loads.
 * Static fields are initialised in textual order, so the interceptor and deviceUrl already have
 * their values when the static block runs. The block builds a client with 60-second timeouts and
 * an ApiService bound to deviceUrl as it stands at load time. Later changes to deviceUrl therefore
 * do not reach service, only per-call builders such as WifiBindTask.postConfig.
 */
package bind.ap.remote;

import com.calsalio.basic.data.http.okhttp.interceptor.HeTLoggerInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public static final ApiService service;
    /**
     * This single interceptor instance is shared by every client built here and in postConfig.
     */
    public static HeTLoggerInterceptor loggingInterceptor = new HeTLoggerInterceptor("uuok", true);
    public static OkHttpClient httpClient;
    /** Base URL of the device's web form (the device's own address on its hotspot); runs and tests point it here. */
    public static String deviceUrl = "http://10.10.1.1";

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(loggingInterceptor);
        builder.connectTimeout(60 * 1000, TimeUnit.MILLISECONDS);
        builder.readTimeout(60 * 1000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60 * 1000, TimeUnit.MILLISECONDS);

        httpClient = builder.build();
        // this first Retrofit instance is built and then discarded
        Retrofit.Builder firstBuilder = new Retrofit.Builder();
        firstBuilder.baseUrl(deviceUrl);
        firstBuilder.client(httpClient);
        firstBuilder.addConverterFactory(GsonConverterFactory.create());
        firstBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        firstBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(deviceUrl);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(loggingInterceptor);
        clientBuilder.connectTimeout(60 * 1000, TimeUnit.MILLISECONDS);
        clientBuilder.readTimeout(60 * 1000, TimeUnit.MILLISECONDS);
        clientBuilder.writeTimeout(60 * 1000, TimeUnit.MILLISECONDS);
        // service gets its own, identically configured client rather than httpClient.
        retrofitBuilder.client(clientBuilder.build());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        service = retrofitBuilder.build().create(ApiService.class);
    }

    /**
     * Created lazily by WifiBindTask.postConfig; the class keeps all its state in static fields.
     */
    public static ApiClient instance;
}
