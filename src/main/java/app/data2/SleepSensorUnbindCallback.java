/*
 * Performs a sleep-sensor unbind once the openId has been fetched. It checks that openId and the
 * request's deviceId are non-empty, stores the openId on the shared SensorBindingManager, requests
 * a token, and flat-maps it into an UnbindRequest for the device. The result and error handlers
 * report through an UnbindCallback that exposes the caller's callback and a fresh
 * SleepSensorUnbindingResModel. An empty id or a failed openId lookup reports the failure code
 * "-1".
 */
package app.data2;

import android.text.TextUtils;

import app.api.callbacks.ApiClient;
import app.data.api.ResponseCallback;
import app.sleep.binding.SensorBindingManager;
import app.sleep.binding.UnbindErrorHandler;
import app.sleep.binding.UnbindRequest;
import app.sleep.binding.UnbindResultHandler;
import app.sleep.ssl.UnbindCallback;
import app.util.MathUtil;

import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.GetOpenIdResModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.SleepSensorUnbindingReqModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.SleepSensorUnbindingResModel;

import java.util.Objects;

public class SleepSensorUnbindCallback implements ResponseCallback<GetOpenIdResModel> {

    public final SleepSensorUnbindingReqModel unbindRequest;
    public final ResponseCallback callback;

    public SleepSensorUnbindCallback(SleepSensorService sleepSensorService, SleepSensorUnbindingReqModel unbindRequest, ResponseCallback callback) {
        this.unbindRequest = unbindRequest;
        this.callback = callback;
    }

    @Override
    public void onResponse(retrofit2.Response<GetOpenIdResModel> response) {
        SleepSensorUnbindingResModel model = new SleepSensorUnbindingResModel();

        String openId = response.body().openId;

        ApiClient apiClient = ApiClient.getInstance();
        String deviceId = unbindRequest.deviceId;


        // Lets the reactive handlers reach the caller's callback and the result model created
        // above, without holding this object.
        UnbindCallback unbindCallback = new UnbindCallback() {
            @Override
            public ResponseCallback listener() {
                return callback;
            }

            @Override
            public Object result() {
                return model;
            }
        };


        Objects.requireNonNull(apiClient);

        SensorBindingManager manager = SensorBindingManager.getInstance();
        Objects.requireNonNull(manager);
        // TextUtils.isEmpty treats null and "" alike. If either id is missing, the call ends here
        // before any token is requested.
        if (TextUtils.isEmpty(openId) || TextUtils.isEmpty(deviceId)) {
            new Exception("openId or deviceId is empty...");
            MathUtil.notifyFailure("-1", callback);
            return;
        }

        // The openId is placed on the shared manager before the token request starts.
        manager.openId = openId;
        // Each token result is turned into the unbind call for deviceId. UnbindResultHandler
        // handles success, and UnbindErrorHandler handles any error in either step.
        manager.requestToken()
                .flatMap(new UnbindRequest(deviceId, unbindCallback))
                .subscribe(new UnbindResultHandler(unbindCallback, deviceId),
                        new UnbindErrorHandler(unbindCallback));
    }

    @Override
    public void onFailure(Throwable t) {
        // A failed openId lookup reports the same "-1" code as an empty id.
        MathUtil.notifyFailure("-1", callback);
    }
}
