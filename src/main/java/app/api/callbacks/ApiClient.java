package app.api.callbacks;

import app.data.api.ResponseCallback;
import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqBaseDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResBaseDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetBindDevInfoDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByBloodDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByECGDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByFatDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByUrineDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSleepDataListDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSleepSensorListDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetTortevoVirtualUsrListDto;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app cloud's client: one Retrofit HealthHousingApi over one OkHttpClient, built from one
 * setting, the cloud base URL (system property {@value #BASE_URL_PROPERTY}, default a loopback
 * address), plus the error helpers every app/api/callbacks class uses and the LAN gateway client.
 */
public class ApiClient {
    /** The one setting: the cloud base URL; runs and tests point it at the stand-in server. */
    public static final String BASE_URL_PROPERTY = "healthhousing.cloud.url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:18080/";

    public static volatile ApiClient instance;

    public final OkHttpClient okHttpClient;
    /** The cloud API, under the three names its callers use. */
    public final HealthHousingApi service;
    public final HealthHousingApi apiService;
    public final HealthHousingApi api;
    /** LAN gateway discovery and requests; set by the application at start. */
    public app.device.discovery.BaseDeviceClient deviceClient;

    public ApiClient() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        service = retrofit.create(HealthHousingApi.class);
        apiService = service;
        api = service;
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /** The cloud base URL from the setting, ending with '/' as the relative paths need. */
    public static String baseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Turns a transport failure into the code the screens switch on: a cancelled call is 9996
     * (BaseActivity cancels them all), a timeout 9997, any other failure with no reply 9999.
     */
    public static Throwable toException(ApiClient client, Call<?> call, Throwable t) {
        if (call != null && call.isCanceled()) {
            return new MyException("9996");
        }
        if (t instanceof SocketTimeoutException) {
            return new MyException("9997");
        }
        return new MyException("9999");
    }

    public static Throwable convertFailure(ApiClient client, Call<?> call, Throwable t) {
        return toException(client, call, t);
    }

    public static Throwable toThrowable(ApiClient client, Call<?> call, Throwable t) {
        return toException(client, call, t);
    }

    public static Throwable buildFailure(ApiClient client, Call<?> call, Throwable t) {
        return toException(client, call, t);
    }

    public static Throwable errorFrom(ApiClient client, Call<?> call, Throwable t) {
        return toException(client, call, t);
    }

    /** A reply with no body (a non-2xx status or an empty body): the status is the error code. */
    public static void handleEmptyBody(ApiClient client, int code, ResponseCallback callback) {
        callback.onFailure(new MyException(String.valueOf(code)));
    }

    public static void handleHttpError(ApiClient client, int code, ResponseCallback callback) {
        handleEmptyBody(client, code, callback);
    }

    public static void handleErrorCode(ApiClient client, int code, ResponseCallback callback) {
        handleEmptyBody(client, code, callback);
    }

    public static void reportHttpError(ApiClient client, int code, ResponseCallback callback) {
        handleEmptyBody(client, code, callback);
    }

    /** The JSON body every cloud call sends: {"id":n,"params":{..}}. */
    public static RequestBody toBody(Object dto) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(dto));
    }

    /** Sends one call and answers the caller the way the app/api/callbacks classes do. */
    private <T extends ResBaseDto> Call<T> send(Call<T> call, ReqBaseDto request, ResponseCallback<T> callback) {
        call.enqueue(new CheckedCallback<T>(this, callback, request.id));
        return call;
    }

    public Call<ResGetBindDevInfoDto> getBindDevInfo(String sessionId, ReqBaseDto request, ResponseCallback<ResGetBindDevInfoDto> callback) {
        return send(service.getBindDevInfo(sessionId, toBody(request)), request, callback);
    }

    public Call<ResCommonDto> setDeviceName(String sessionId, ReqBaseDto request, ResponseCallback<ResCommonDto> callback) {
        return send(service.setDeviceName(sessionId, toBody(request)), request, callback);
    }

    public Call<ResGetSleepSensorListDto> getSleepSensorList(String sessionId, ReqBaseDto request, ResponseCallback<ResGetSleepSensorListDto> callback) {
        return send(service.getSleepSensorList(sessionId, toBody(request)), request, callback);
    }

    public Call<ResGetSleepDataListDto> getSleepDataList(String sessionId, ReqBaseDto request, ResponseCallback<ResGetSleepDataListDto> callback) {
        return send(service.getSleepDataList(sessionId, toBody(request)), request, callback);
    }

    public Call<ResGetTortevoVirtualUsrListDto> getTortevoVirtualUsrList(String sessionId, ReqBaseDto request, ResponseCallback<ResGetTortevoVirtualUsrListDto> callback) {
        return send(service.getTortevoVirtualUsrList(sessionId, toBody(request)), request, callback);
    }

    public Call<ResGetHealthHistoryInfoByUrineDto> getHealthHistoryUrine(String sessionId, ReqBaseDto request, ResponseCallback<ResGetHealthHistoryInfoByUrineDto> callback) {
        return send(service.getHealthHistoryInfoByUrine(sessionId, toBody(request)), request, callback);
    }

    public Call<ResGetHealthHistoryInfoByBloodDto> getHealthHistoryBlood(String sessionId, ReqBaseDto request, ResponseCallback<ResGetHealthHistoryInfoByBloodDto> callback) {
        return send(service.getHealthHistoryInfoByBlood(sessionId, toBody(request)), request, callback);
    }

    public Call<ResGetHealthHistoryInfoByECGDto> getHealthHistoryEcg(String sessionId, ReqBaseDto request, ResponseCallback<ResGetHealthHistoryInfoByECGDto> callback) {
        return send(service.getHealthHistoryInfoByECG(sessionId, toBody(request)), request, callback);
    }

    public Call<ResGetHealthHistoryInfoByFatDto> getHealthHistoryFat(String sessionId, ReqBaseDto request, ResponseCallback<ResGetHealthHistoryInfoByFatDto> callback) {
        return send(service.getHealthHistoryInfoByFat(sessionId, toBody(request)), request, callback);
    }

    /**
     * The common reply rule of the cloud callbacks: no body reports the status; status 200 with no
     * error and a matching id (check) is a success; otherwise the status or error.code, else 9001.
     */
    static class CheckedCallback<T extends ResBaseDto> implements Callback<T> {
        final ApiClient client;
        final ResponseCallback<T> callback;
        final int requestId;

        CheckedCallback(ApiClient client, ResponseCallback<T> callback, int requestId) {
            this.client = client;
            this.callback = callback;
            this.requestId = requestId;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            T body = response.body();
            if (body == null) {
                handleEmptyBody(client, response.code(), callback);
                return;
            }
            String code = "9001";
            if (response.code() == 200 && body.error == null) {
                if (body.check(requestId)) {
                    callback.onResponse(response);
                    return;
                }
            } else if (response.code() != 200) {
                code = String.valueOf(response.code());
            } else if (body.error.code != null) {
                code = String.valueOf(body.error.code);
            }
            callback.onFailure(new MyException(code));
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            callback.onFailure(toException(client, call, t));
        }
    }

    /** Receives a lighting gateway's version over the LAN (GwVersionCallback). */
    public interface VersionListener {
        void onVersion(int majorVersion);

        void onError(String errorMsg);
    }

    /** Receives a lighting gateway's system info over the LAN (LightingGwCallback). */
    public interface DeviceRequestCallback {
        void onSystemInfo(String systemInfo);

        void onError(String errorMsg);
    }
}
