/*
 * Drives the sleep sensor binding flow on a lazily created shared instance. Token requests post a
 * JSON body built from openId to baseUrl plus tokenPath, either as an Observable or synchronously,
 * and the synchronous path also stores the AuthModel in TokenManager. bindSensor closes the
 * binding screens and, when a ModuleMarker callback has been set, sends an asynchronous user
 * binding request whose response passes through a chain of registration and bind callbacks, then
 * clears the callback. reset forgets the open id and product id.
 */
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
import app.api.callbacks.SleepUsrBindingCallback;
import app.bind.BindManager;
import module.base.ModuleMarker;
import app.data2.ServiceHolder;
import app.data2.SleepSensorRegisterCallback;
import app.data2.SleepSensorBindCallback;
import app.data2.SleepSensorService;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import rx.Observable;

public class SensorBindingManager {

    public static SensorBindingManager instance;
    /**
     * Sent in every token request body; reset() sets it back to null.
     */
    public String openId;
    // The sleep vendor server; the setting "sleep.vendor.url" points runs and tests at its stand-in.
    public String baseUrl = System.getProperty("sleep.vendor.url", "https://sleep-api.example:4443/");
    /**
     * Appended to baseUrl by both requestToken and fetchAuthModel.
     */
    public String tokenPath = "/api/vendor/cloud/getToken";
    public HeTHttpApi httpApi;
    /**
     * Must be a ServiceHolder, since bindSensor casts it; bindSensor consumes it once and sets it
     * to null.
     */
    public ModuleMarker callback;
    public int pendingCount;
    public int productId;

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
     * Produces a body such as {"openId":"<openId>","command":"getToken"} from a raw HashMap
     * through JSONObject.
     */
    public final String buildTokenParams() {
        HashMap token = new HashMap<>();
        token.put("openId", openId);
        token.put("command", "getToken");
        JSONObject json = new JSONObject(token);
        return json.toString();
    }

    /**
     * Asynchronous token request; unlike fetchAuthModel it leaves TokenManager untouched, so the
     * subscriber has to store the result.
     */
    public Observable<ApiResult<AuthModel>> requestToken() {

        // The anonymous TypeToken subclass keeps the generic type, so the response is deserialized
        // as ApiResult<AuthModel>.
        final Type type = new TypeToken<ApiResult<AuthModel>>() {
        }.getType();

        return httpApi.postJson(baseUrl, tokenPath, buildTokenParams(), type);
    }



    /**
     * Blocking token fetch used by TokenExpiredListener; synchronized, so concurrent expiries on
     * this instance send one request at a time. Returns null when the request throws IOException
     * or yields no result; otherwise it stores the result's data in TokenManager and returns it.
     */
    public final synchronized AuthModel fetchAuthModel() {
        ApiResult<AuthModel> result = null;


        final Type type = new TypeToken<ApiResult<AuthModel>>() {
        }.getType();

        try {
            result = (ApiResult<AuthModel>) httpApi.postJsonSync(baseUrl, tokenPath,
                    buildTokenParams(), type);
        } catch (IOException e) {
            // The IOException is printed and swallowed, leaving result null, so the caller sees
            // only a null return.
            e.printStackTrace();
        }


        if (result == null) {
            return null;
        }

        // Set token
        TokenManager.getInstance().setAuthModel(result.getData());

        // The data may itself be null; in that case null is both stored in TokenManager and
        // returned.
        return result.getData();
    }

    /**
     * Closes the binding screens first, then does nothing more unless a callback is set.
     * selectedType is unboxed, so a null value throws NullPointerException. Both request models
     * carry the bean's device id and SLEEP_SENSOR_TAG as name.
     */
    public void bindSensor(DeviceBean bean, Integer selectedType) {
        this.finishBindingActivities();
        ModuleMarker callback = this.callback;
        if (callback != null) {
            int option = selectedType;
            ServiceHolder serviceHolder = (ServiceHolder) callback;
            String deviceName = SleepSensorService.SLEEP_SENSOR_TAG;
            SleepSensorBindingResModel resModel = new SleepSensorBindingResModel();
            resModel.deviceId = bean.getDeviceId();
            resModel.deviceName = deviceName;
            RegisterSleepingSensorReqModel reqModel = new RegisterSleepingSensorReqModel();
            reqModel.deviceId = resModel.deviceId;
            reqModel.deviceName = deviceName;
            SleepSensorService manager = serviceHolder.manager;
            // Callback chain: SleepUsrBindingCallback receives callback2, which wraps the service
            // manager, the register model and callback1, which holds the holder, bean and binding
            // model.
            SleepSensorBindCallback callback1 = new SleepSensorBindCallback(serviceHolder, bean, deviceName, resModel);
            Objects.requireNonNull(manager);
            ReqSleepUsrBindingDto reqSleepUsrBindingDto = reqModel.buildReqSleepUsrBindingDto();
            ApiClient apiClient = ApiClient.getInstance();
            // The logged-in account's session id is passed with the binding call.
            String sessionId = Repository.getInstance().accountInfo.sessionId;
            SleepSensorRegisterCallback callback2 = new SleepSensorRegisterCallback(manager, reqModel, callback1);
            Objects.requireNonNull(apiClient);
            Gson json = new Gson();
            // The DTO is serialized with Gson and sent as a UTF-8 JSON request body.
            String json2 = json.toJson(reqSleepUsrBindingDto);
            MediaType contentType = MediaType.parse("application/json; charset=utf-8");
            RequestBody requestBody = RequestBody.create(contentType, json2);
            // enqueue runs the call asynchronously, so this method returns before the server
            // answers.
            apiClient.api.bindUser(sessionId, requestBody).enqueue(new SleepUsrBindingCallback(apiClient, callback2, reqSleepUsrBindingDto));
            // Cleared right after queuing, so each set callback serves one binding; a later call
            // without a new callback only closes the screens.
            this.callback = null;
        }
    }

    /**
     * Forgets the binding in progress (called when the user logs out): its open id and product
     * id. The caller clears callback itself.
     */
    public void reset() {
        openId = null;
        productId = 0;
    }

    /**
     * Closes the add-device and Wi-Fi selection screens and releases BindManager; bindSensor calls
     * it before binding.
     */
    public void finishBindingActivities() {
        ActivityManager.getInstance().finishActivity(AddDeviceActivity.class);
        ActivityManager.getInstance().finishActivity(SelectDeviceWorkWiFiActivity.class);
        BindManager.getInstance().release();
    }
}
