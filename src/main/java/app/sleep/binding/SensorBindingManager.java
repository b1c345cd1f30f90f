package app.sleep.binding;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calsalio.basic.data.api.token.TokenManager;
import com.calsalio.basic.data.api.token.model.AuthModel;
import com.calsalio.basic.http.HeTHttpApi;
import com.calsalio.basic.model.ApiResult;
import com.calsalio.basic.model.DeviceBean;
import com.calsalio.basic.utils.ActivityManager;
import com.calsalio.panasonicbind.activity.AddDeviceActivity;
import com.calsalio.panasonicbind.activity.SelectDeviceWorkWiFiActivity;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSleepUsrBindingDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.RegisterSleepingSensorReqModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.SleepSensorBindingResModel;

import app.api.callbacks.ApiClient;
import app.api.callbacks.BaseCallback;
import app.bind.BindManager;
import app.bind.module.listener.ModuleMarker;
import app.data2.ServiceHolder;
import app.data2.ServiceRegistrationCallback;
import app.data2.SleepRegistrationCallback;
import app.data2.SleepSensorService;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

import p.d0;
import p.y;

import rx.Observable;

/**
 * Singleton that fetches access tokens and registers a newly bound sleep sensor.
 */
public class SensorBindingManager {

    public static SensorBindingManager instance;
    public String openId;
    public String baseUrl = "https://sleep-api.example:4443/";
    public String tokenPath = "/api/vendor/cloud/getToken";
    public HeTHttpApi httpApi;
    public ModuleMarker callback;
    public int pendingCount;

    public SensorBindingManager() {
        httpApi = new HeTHttpApi();
    }

    public static SensorBindingManager getInstance() {
        if (instance == null) {
            synchronized (SensorBindingManager.class) {
                if (instance == null) {
                    instance = new SensorBindingManager();
                }
            }
        }
        return instance;
    }

    /**
     * Example: openId "abc" gives {"openId":"abc","command":"getToken"}, with keys in no fixed
     * order.
     */
    public final String buildTokenParams() {
        HashMap token = new HashMap<>();
        token.put("openId", openId);
        token.put("command", "getToken");
        JSONObject json = new JSONObject(token);
        return json.toString();
    }

    /**
     * Asynchronous fetch. Unlike fetchAuthModel, it stores nothing in TokenManager.
     */
    public Observable<ApiResult<AuthModel>> requestToken() {

        final Type type = new TypeToken<ApiResult<AuthModel>>() {
        }.getType();

        return httpApi.postJson(baseUrl, tokenPath, buildTokenParams(), type);
    }



    /**
     * Blocking fetch, synchronized so concurrent expiry callbacks send one request at a time. An
     * IOException or missing response returns null and leaves the stored token alone. A response
     * without data still passes null to setAuthModel.
     */
    public final synchronized AuthModel fetchAuthModel() {
        ApiResult<AuthModel> result = null;


        // The anonymous TypeToken subclass keeps the generic type, so the response parses as
        // ApiResult<AuthModel>.
        final Type type = new TypeToken<ApiResult<AuthModel>>() {
        }.getType();

        try {
            result = (ApiResult<AuthModel>) httpApi.postJsonSync(baseUrl, tokenPath,
                    buildTokenParams(), type);
        } catch (IOException e) {
            e.printStackTrace();
        }


        if (result == null) {
            return null;
        }

        // Set token
        TokenManager.getInstance().setAuthModel(result.getData());

        return result.getData();
    }

    /**
     * Closes the binding screens first, then registers the device once. The callback is cleared
     * afterwards, so a repeat call does nothing until a new callback is set.
     */
    public void bindSensor(DeviceBean bean, Integer selectedType) {
        this.finishBindingActivities();
        ModuleMarker callback = this.callback;
        if (callback != null) {
            // A null selectedType throws here on unboxing.
            int option = selectedType;
            // Assumes the callback is a ServiceHolder; any other type throws.
            ServiceHolder serviceHolder = (ServiceHolder) callback;
            String deviceName = SleepSensorService.SLEEP_SENSOR_TAG;
            SleepSensorBindingResModel resModel = new SleepSensorBindingResModel();
            resModel.deviceId = bean.getDeviceId();
            resModel.deviceName = deviceName;
            RegisterSleepingSensorReqModel reqModel = new RegisterSleepingSensorReqModel();
            reqModel.deviceId = resModel.deviceId;
            reqModel.deviceName = deviceName;
            SleepSensorService manager = serviceHolder.manager;
            SleepRegistrationCallback callback1 = new SleepRegistrationCallback(serviceHolder, bean, deviceName, resModel);
            // A ServiceHolder without a manager fails here, before any request is sent.
            Objects.requireNonNull(manager);
            ReqSleepUsrBindingDto reqSleepUsrBindingDto = reqModel.buildReqSleepUsrBindingDto();
            ApiClient apiClient = ApiClient.getInstance();
            String sessionId = Repository.getInstance().accountInfo.sessionId;
            ServiceRegistrationCallback callback2 = new ServiceRegistrationCallback(manager, reqModel, callback1);
            Objects.requireNonNull(apiClient);
            Gson json = new Gson();
            String json2 = json.toJson(reqSleepUsrBindingDto);
            // The body is the Gson form of the DTO, declared as application/json; charset=utf-8
            // and sent with the account's session id.
            y contentType = y.c("application/json; charset=utf-8");
            d0 requestBody = d0.create(contentType, json2);
            apiClient.api.bindUser(sessionId, requestBody).d(new BaseCallback(apiClient, callback2, reqSleepUsrBindingDto));
            // Cleared only after the request call, so an exception above keeps the callback for a
            // retry.
            this.callback = null;
        }
    }

    public void finishBindingActivities() {
        ActivityManager.getInstance().finishActivity(AddDeviceActivity.class);
        ActivityManager.getInstance().finishActivity(SelectDeviceWorkWiFiActivity.class);
        BindManager.getInstance().release();
    }
}
