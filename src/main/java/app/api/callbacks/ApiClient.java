/*
 * Builds one shared cloud client. Its OkHttp interceptor sends each call to the host named by the
 * current base URL setting, and send() attaches a CheckedCallback that matches the reply id to the
 * request id. The LAN half drives the gateway: pingDevice chains /EntryUser, /VerifyServer,
 * /VerifyClient and /AESTrans, each started only from the previous reply, and yields the
 * DeviceInfo and CommonDto the later gateway calls need. The deviceClient field must be set before
 * the phone, version and system-info requests run, or they report "-1". Transport failures of
 * /EntryUser, the phone requests and /DeleteUser are retried up to LAN_RETRIES.
 */
package app.api.callbacks;

import android.os.Handler;
import android.os.Looper;

import app.data.api.ResponseCallback;
import app.device.AesTransCallback;
import app.device.DeleteUserCallback;
import app.device.DeviceClient;
import app.device.EntryUserCallback;
import app.device.VerifyClientCallback;
import app.device.VerifyServerCallback;
import app.device.discovery.BaseDeviceClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import httpapi.request.AesTransDto;
import httpapi.request.CommonDto;
import httpapi.request.ControlBodyDto;
import httpapi.request.DeviceInfo;
import httpapi.request.EntryUserDto;
import httpapi.request.PhoneDeviceDto;
import httpapi.request.RegistDeviceDto;
import httpapi.request.VerifyServerDto;
import httpapi.request.VersionInfoDto;
import httpapi.response.DeleteUserResponse;
import httpapi.response.GetDeviceResponse;
import httpapi.response.SetDeviceResponse;
import httpapi.response.SetDeviceStatusResponse;
import java.security.SecureRandom;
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
    /**
     * Used whenever the property is unset; it already ends with '/', so baseUrl() returns it
     * unchanged.
     */
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:18080/";

    /**
     * Volatile, so the double-checked getInstance never hands out a partly built client; it stays
     * null until the first getInstance call.
     */
    public static volatile ApiClient instance;

    /**
     * Carries the host-rewriting interceptor and the 30-second connect, read and write timeouts
     * for every cloud call made through the service.
     */
    public final OkHttpClient okHttpClient;
    /** The cloud API, under the three names its callers use. */
    public final HealthHousingApi service;
    public final HealthHousingApi apiService;
    public final HealthHousingApi api;
    /** LAN gateway discovery and requests; set by the application at start. */
    public BaseDeviceClient deviceClient;

    public ApiClient() {
        okHttpClient = new OkHttpClient.Builder()
                // The setting is read again for every call, so it may change after this client is built.
                .addInterceptor(chain -> {
                    // Only scheme, host and port follow the setting. If the property moves from
                    // port 18080 to port 9000, a request built for path /x keeps path /x and goes
                    // to port 9000.
                    okhttp3.HttpUrl target = okhttp3.HttpUrl.get(baseUrl());
                    okhttp3.HttpUrl url = chain.request().url().newBuilder()
                            .scheme(target.scheme()).host(target.host()).port(target.port()).build();
                    return chain.proceed(chain.request().newBuilder().url(url).build());
                })
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                // replies reach the callbacks on the main thread, as Retrofit does on a device
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        service = retrofit.create(HealthHousingApi.class);
        // All three names hold the same proxy, so calls through any of them share one
        // OkHttpClient, interceptor and callback executor.
        apiService = service;
        api = service;
    }

    public static ApiClient getInstance() {
        // The unlocked check skips locking once the client exists. The second check inside the
        // lock stops two threads that both saw null from building two clients.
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
        // Cancellation is tested before the timeout, so a cancelled call that failed with a
        // timeout still reports 9996.
        if (call != null && call.isCanceled()) {
            return new MyException("9996");
        }
        if (t instanceof SocketTimeoutException) {
            return new MyException("9997");
        }
        return new MyException("9999");
    }

    /** A reply with no body (a non-2xx status or an empty body): the status is the error code. */
    public static void handleErrorCode(ApiClient client, int code, ResponseCallback callback) {
        // The status becomes the message text, e.g. a 404 reaches the screen as
        // MyException("404").
        callback.onFailure(new MyException(String.valueOf(code)));
    }

    /** The JSON body every cloud call sends: {"id":n,"params":{..}}. */
    public static RequestBody toBody(Object dto) {
        // A new Gson with default settings is used for each call, so null DTO fields are left out
        // of the JSON.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(dto));
    }

    /** Sends one call and answers the caller the way the app/api/callbacks classes do. */
    private <T extends ResBaseDto> Call<T> send(Call<T> call, ReqBaseDto request, ResponseCallback<T> callback) {
        // The reply must carry request.id, which CheckedCallback tests through check(). The Call
        // is returned so the caller can cancel it, which then reports 9996.
        call.enqueue(new CheckedCallback<T>(this, callback, request.id));
        return call;
    }

    /**
     * Every cloud method has the same shape: the request DTO is serialized to JSON, sent with the
     * session id, and the typed reply is judged by send().
     */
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


    // ---- Lighting gateway on the LAN (app/api/ApiService through app/device/DeviceClient) ----
    // The last int of each call is how many times it has been retried; a failed call is sent again
    // until LAN_RETRIES is reached, then the failure goes to the caller.
    static final int LAN_RETRIES = 2;

    private static DeviceClient lanClient(DeviceInfo deviceInfo) {
        return DeviceClient.getOrCreate("http://" + deviceInfo.getHost() + ":" + deviceInfo.getPort());
    }

    private static String message(Throwable t) {
        // Gives "-1" when there is no throwable or no message, the same code used when
        // deviceClient is unset, so listeners always receive a non-null string.
        return t == null || t.getMessage() == null ? "-1" : t.getMessage();
    }

    /**
     * The gateway handshake: /EntryUser, /VerifyServer (its RSA key), /VerifyClient (the entry session
     * under that key gives the communication session), /AESTrans (the session's AES key and IV).
     * The result carries what the module keeps: device info, common (device id, session, AES) and
     * the AES key. A refusal reports its status (e.g. "403") through onMessage.
     */
    public void pingDevice(final DeviceInfo deviceInfo, final BaseDeviceClient.RegistDeviceCallback callback, final int retry) {
        // One DeviceClient carries the handshake state (session, server key, common session, AES
        // key and IV) from step to step, so every step must use this same instance.
        final DeviceClient client = lanClient(deviceInfo);
        EntryUserDto entry = new EntryUserDto();
        entry.setUserName(android.os.Build.MODEL);
        client.deviceService.entryUser(entry).enqueue(new EntryUserCallback(client, new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // A refused /EntryUser ends the handshake at once with its status; only a
                // transport failure is retried.
                if (response.code() != 200) {
                    callback.onMessage(String.valueOf(response.code()));
                    return;
                }
                verifyServer(client, deviceInfo, callback, retry);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Starts the whole handshake again from /EntryUser, with the count raised by one.
                lanFailure(t, retry, () -> pingDevice(deviceInfo, callback, retry + 1), callback);
            }
        }));
    }

    private void verifyServer(final DeviceClient client, final DeviceInfo deviceInfo,
                              final BaseDeviceClient.RegistDeviceCallback callback, final int retry) {
        VerifyServerDto dto = new VerifyServerDto();
        dto.setSession(client.session);
        // Sixteen random bytes, sent as 32 lowercase hex characters.
        byte[] challenge = new byte[16];
        new SecureRandom().nextBytes(challenge);
        StringBuilder random = new StringBuilder();
        for (byte b : challenge) {
            random.append(String.format("%02x", b));
        }
        dto.setRandom(random.toString());
        client.deviceService.verifyServer(dto).enqueue(new VerifyServerCallback(client, new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                try {
                    // Builds the RSA key from the serverKeyN and serverKeyE held on the client,
                    // then seals the entry session under it for /VerifyClient.
                    client.publicKey = DeviceClient.buildRsaPublicKey(client.serverKeyN, client.serverKeyE);
                    byte[] sealed = client.rsaEncrypt(client.session.getBytes("UTF-8"), client.publicKey);
                    RequestBody body = RequestBody.create(MediaType.parse("binary/octet-stream"), sealed);
                    client.deviceService.verifyClient(body).enqueue(new VerifyClientCallback(client, new Callback<Object>() {
                        @Override
                        public void onResponse(Call<Object> call, Response<Object> response) {
                            aesTrans(client, deviceInfo, callback, retry);
                        }

                        @Override
                        public void onFailure(Call<Object> call, Throwable t) {
                            // Failures after /EntryUser are reported to the caller straight away
                            // and are never retried.
                            callback.onMessage(message(t));
                        }
                    }));
                } catch (Exception e) {
                    // Any exception while building the key or encrypting ends the handshake here.
                    callback.onMessage(message(e));
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                callback.onMessage(message(t));
            }
        }));
    }

    private void aesTrans(final DeviceClient client, final DeviceInfo deviceInfo,
                          final BaseDeviceClient.RegistDeviceCallback callback, final int retry) {
        AesTransDto request = new AesTransDto();
        request.setEncryptFlag(true);
        byte[] sealed = app.util.crypto.AesUtil.encrypt(new Gson().toJson(request), "0123456789012345", "0123456789012345");
        RequestBody body = RequestBody.create(MediaType.parse("binary/octet-stream"), sealed);
        // Sent under the client's commonSession, the same value that is then returned to the
        // caller as the CommonDto session id.
        client.deviceService.aesTrans(client.commonSession, body).enqueue(new AesTransCallback(client, new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // The result is built only from fields held on the client, not from the reply
                // body. Because aesType is true, later phone and system-info requests take the
                // encrypted senders.
                AesTransDto aes = new AesTransDto();
                aes.setAesKey(client.aesKey);
                aes.setAesLv(client.aesIv);
                aes.setEncryptFlag(true);
                CommonDto common = new CommonDto();
                common.setDeviceId(client.deviceId);
                common.setSessionId(client.commonSession);
                common.setAesType(true);
                RegistDeviceDto result = new RegistDeviceDto();
                result.setAesTransDto(aes);
                result.setCommonDto(common);
                result.setDeviceInfo(deviceInfo);
                // Result code 0 marks success; every failure goes through onMessage instead.
                callback.onResult(0, result);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                callback.onMessage(message(t));
            }
        }));
    }

    /**
     * With LAN_RETRIES at 2 and a first call at retry 0, the step runs at retries 0, 1 and 2,
     * three attempts in all, and the message of the third failure goes to the caller.
     */
    private static void lanFailure(Throwable t, int retry, Runnable again, BaseDeviceClient.RegistDeviceCallback callback) {
        if (retry < LAN_RETRIES) {
            again.run();
        } else {
            callback.onMessage(message(t));
        }
    }

    /** Registers this phone with the gateway under deviceName (the caller keeps it as appBindId). */
    public void registerDevice(DeviceInfo deviceInfo, CommonDto common, String deviceName,
                               Callback<SetDeviceResponse> callback, int retry) {
        // deviceName is sent as params.smartPhoneName with stype phone_register; unbindDevice
        // sends the same shape with phone_unregister.
        phoneRequest(deviceInfo, common, "phone_register", deviceName, callback, retry);
    }

    /** Removes the registration made under appBindId. */
    public void unbindDevice(DeviceInfo deviceInfo, CommonDto common, String appBindId,
                             Callback<SetDeviceResponse> callback, int retry) {
        phoneRequest(deviceInfo, common, "phone_unregister", appBindId, callback, retry);
    }

    private void phoneRequest(final DeviceInfo deviceInfo, final CommonDto common, final String type, final String name,
                              final Callback<SetDeviceResponse> callback, final int retry) {
        // The failure is reported with a null Call here, so callers must not rely on the call
        // argument.
        if (deviceClient == null) {
            callback.onFailure(null, new MyException("-1"));
            return;
        }
        PhoneDeviceDto dto = new PhoneDeviceDto();
        dto.setS_id(common.getSessionId());
        dto.setStype(type);
        dto.getParams().setSessionId(common.getSessionId());
        dto.getParams().setSmartPhoneName(name);
        // Only transport failures are retried; any reply, whatever its status, goes straight to
        // the caller. The retry passes the caller's own callback, so these wrappers never nest.
        Callback<SetDeviceResponse> retrying = new Callback<SetDeviceResponse>() {
            @Override
            public void onResponse(Call<SetDeviceResponse> call, Response<SetDeviceResponse> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<SetDeviceResponse> call, Throwable t) {
                if (retry < LAN_RETRIES) {
                    phoneRequest(deviceInfo, common, type, name, callback, retry + 1);
                } else {
                    callback.onFailure(call, t);
                }
            }
        };
        // aesType comes from the handshake result; true selects the encrypted sender.
        if (common.getAesType()) {
            deviceClient.sendEncryptedSetRequest(deviceInfo, common, dto, retrying);
        } else {
            deviceClient.sendSetRequest(deviceInfo, common, dto, retrying);
        }
    }

    /** Ends the communication session on the gateway (/DeleteUser). */
    public void removeDevice(final DeviceInfo deviceInfo, final CommonDto common,
                             final Callback<DeleteUserResponse> callback, final int retry) {
        // Uses the per-URL DeviceClient rather than the deviceClient field, so this call does not
        // depend on that field being set.
        DeviceClient client = lanClient(deviceInfo);
        client.deviceService.deleteUser(common.getSessionId()).enqueue(new DeleteUserCallback(client, new Callback<DeleteUserResponse>() {
            @Override
            public void onResponse(Call<DeleteUserResponse> call, Response<DeleteUserResponse> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<DeleteUserResponse> call, Throwable t) {
                // Retried with the count raised by one until LAN_RETRIES, the same count rule as
                // the handshake.
                if (retry < LAN_RETRIES) {
                    removeDevice(deviceInfo, common, callback, retry + 1);
                } else {
                    callback.onFailure(call, t);
                }
            }
        }));
    }

    /** Runs a control (e.g. scenes) on the gateway (/ControlBodySts, AES). */
    public void setDeviceStatus(DeviceInfo deviceInfo, CommonDto common, ControlBodyDto control,
                                Callback<SetDeviceStatusResponse> callback, int retry) {
        try {
            // The control is sent as its JSON text with the session. Any exception thrown while
            // sending is reported through onFailure with a null Call.
            lanClient(deviceInfo).controlDevice(common, new Gson().toJson(control), callback);
        } catch (Exception e) {
            callback.onFailure(null, e);
        }
    }

    /** Reads the gateway's version; the listener gets its major number. */
    public void getVersionInfo(DeviceInfo deviceInfo, CommonDto common, VersionInfoDto versionInfo,
                               final VersionListener listener, int retry) {
        // Without a deviceClient the listener gets "-1" and no request is made.
        if (deviceClient == null) {
            listener.onError("-1");
            return;
        }
        try {
            deviceClient.sendVersionInfo(deviceInfo, common, versionInfo, new Callback<GetDeviceResponse>() {
                @Override
                public void onResponse(Call<GetDeviceResponse> call, Response<GetDeviceResponse> response) {
                    try {
                        // Searches the whole reply body for the first version member; for example,
                        // a body {"data":{"version":"3.2.1"}} gives major version 3.
                        JsonElement version = find(JsonParser.parseString(response.body().getBody()), "version");
                        String text = version == null ? "" : version.getAsString();
                        listener.onVersion(Integer.parseInt(text.split("\\.")[0].trim()));
                    } catch (Exception e) {
                        // A null body, a missing version (empty text fails parseInt) or a
                        // non-numeric major all end here, reported as the HTTP status.
                        listener.onError(String.valueOf(response.code()));
                    }
                }

                @Override
                public void onFailure(Call<GetDeviceResponse> call, Throwable t) {
                    listener.onError(message(t));
                }
            });
        } catch (Exception e) {
            listener.onError(message(e));
        }
    }

    /** Reads the gateway's system info (scenes and pleasant-sleep entries) as its JSON text. */
    public void getSystemInfo(DeviceInfo deviceInfo, CommonDto common, final DeviceRequestCallback callback, int retry) {
        if (deviceClient == null) {
            callback.onError("-1");
            return;
        }
        // The query is {"qtype":"sys_get_info","s_id":session,"params":{}}, sent as text to the
        // plain or the encrypted sender.
        JsonObject query = new JsonObject();
        query.addProperty("qtype", "sys_get_info");
        query.addProperty("s_id", common.getSessionId());
        query.add("params", new JsonObject());
        Callback<GetDeviceResponse> answer = new Callback<GetDeviceResponse>() {
            @Override
            public void onResponse(Call<GetDeviceResponse> call, Response<GetDeviceResponse> response) {
                // A reply without a body is reported as its HTTP status; otherwise the raw body
                // text is handed on without parsing.
                if (response.body() == null) {
                    callback.onError(String.valueOf(response.code()));
                } else {
                    callback.onSystemInfo(response.body().getBody());
                }
            }

            @Override
            public void onFailure(Call<GetDeviceResponse> call, Throwable t) {
                callback.onError(message(t));
            }
        };
        try {
            if (common.getAesType()) {
                deviceClient.sendEncryptedGetRequest(deviceInfo, common, query.toString(), answer);
            } else {
                deviceClient.sendGetRequest(deviceInfo, common, query.toString(), answer);
            }
        } catch (Exception e) {
            // Exceptions thrown by the sender itself are reported through onError, with "-1" when
            // they carry no message.
            callback.onError(message(e));
        }
    }

    /** The first member named key anywhere in a JSON tree. */
    public static JsonElement find(JsonElement element, String key) {
        // Only objects are searched, so a key inside a JSON array is never found.
        if (element == null || !element.isJsonObject()) {
            return null;
        }
        JsonObject object = element.getAsJsonObject();
        // An object's own member wins over deeper ones: in {"a":{"k":1},"k":2} the result is 2.
        // Among the children, the first one in member order that holds the key wins.
        if (object.has(key)) {
            return object.get(key);
        }
        for (java.util.Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement found = find(entry.getValue(), key);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The common reply rule of the cloud callbacks: no body reports the status; status 200 with no
     * error and a matching id (check) is a success; otherwise the status or error.code, else 9001.
     */
    public static class CheckedCallback<T extends ResBaseDto> implements Callback<T> {
        public final ApiClient client;
        public final ResponseCallback<T> callback;
        /**
         * The id the reply's check() must accept, taken from the request DTO that was sent.
         */
        public final int requestId;

        public CheckedCallback(ApiClient client, ResponseCallback<T> callback, int requestId) {
            this.client = client;
            this.callback = callback;
            this.requestId = requestId;
        }

        public CheckedCallback(ApiClient client, ResponseCallback<T> callback, ReqBaseDto request) {
            this(client, callback, request.id);
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            T body = response.body();
            // Retrofit gives no body for a non-2xx status, so most HTTP errors are reported here
            // as their status code.
            if (body == null) {
                handleErrorCode(client, response.code(), callback);
                return;
            }
            // 9001 remains when the status is 200 and either check() rejects the id or the error
            // carries no code.
            String code = "9001";
            if (response.code() == 200 && body.error == null) {
                if (body.check(requestId)) {
                    callback.onResponse(response);
                    return;
                }
            } else if (response.code() != 200) {
                // Reached only with a body, so only for a 2xx status other than 200, such as 201.
                code = String.valueOf(response.code());
            } else if (body.error.code != null) {
                // Only reached with status 200 and a non-null error, so error.code is the server's
                // own code.
                code = String.valueOf(body.error.code);
            }
            callback.onFailure(new MyException(code));
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // Transport failures go through toException, giving 9996, 9997 or 9999.
            callback.onFailure(toException(client, call, t));
        }
    }

    /** Receives a lighting gateway's version over the LAN (GwVersionCallback). */
    public interface VersionListener {
        /**
         * majorVersion is the integer before the first dot of the version member.
         */
        void onVersion(int majorVersion);

        /**
         * errorMsg is the HTTP status, the failure's message, or "-1".
         */
        void onError(String errorMsg);
    }

    /** Receives a lighting gateway's system info over the LAN (LightingGwCallback). */
    public interface DeviceRequestCallback {
        /**
         * systemInfo is the reply's body text, unparsed.
         */
        void onSystemInfo(String systemInfo);

        void onError(String errorMsg);
    }
}
