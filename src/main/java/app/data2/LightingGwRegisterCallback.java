/*
 * Bridges the gateway client's two-method result callback to a Retrofit-style ResponseCallback.
 * onResult wraps the registration result in a LightGWRegisterResModel and reports it as a success.
 * onMessage first updates the module's binding state and then reports a failure. The request and
 * service are kept so that the failure path can reach the module info and the controller's error
 * handler.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.LightGWRegisterReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.LightGWRegisterResModel;

import app.util.MathUtil;
import app.data.api.ResponseCallback;
import app.device.discovery.BaseDeviceClient;
import httpapi.request.RegistDeviceDto;
import retrofit2.Response;

/**
 * Reports the result of a local gateway registration to the caller as a LightGWRegisterResModel.
 */
public class LightingGwRegisterCallback implements BaseDeviceClient.RegistDeviceCallback {
    /**
     * Passed to handleBindError as its first argument on every failure other than 403.
     */
    public final LightingGwController service;
    public final LightGWRegisterReqModel request;
    public final ResponseCallback callback;

    public LightingGwRegisterCallback(LightingGwController service, LightGWRegisterReqModel request,
                                ResponseCallback callback) {
        this.service = service;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, RegistDeviceDto registDeviceDto) {
        String cacheKey = request.gwModuleInfoModel.hashedDeviceId;

        LightGWRegisterResModel responeseModel = new LightGWRegisterResModel();
        responeseModel.registDeviceDto = registDeviceDto;

        // Response.success builds a Retrofit response with a 200 status around the model, so the
        // caller handles it on its normal success path.
        callback.onResponse(Response.success(responeseModel));
    }

    @Override
    public void onMessage(String errorMsg) {
        String cacheKey = request.gwModuleInfoModel.hashedDeviceId;

        // errorMsg must not be null. "403" marks the module's local binding as failed instead of
        // going through the general bind error handler. In both cases the caller is then notified.
        if (errorMsg.equals("403")) {
            request.gwModuleInfoModel.machineLocalBindingFailed403();
        } else {
            LightingGwController.handleBindError(service, request.gwModuleInfoModel, errorMsg);
        }
        MathUtil.notifyFailure(errorMsg, callback);
    }
}
