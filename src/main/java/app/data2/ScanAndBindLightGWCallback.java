/*
 * Drives the scan-and-bind flow for a single light gateway. The scan must find exactly one module;
 * that module is saved, registered, and its registered information is then written into the bind
 * model. If the information update fails, the gateway's deletion is requested. Every exit path
 * restarts polling with controller.startPolling(true) before notifying the outer callback.
 */
package app.data2;

import app.util.MathUtil;

import android.text.TextUtils;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.LightGWRegisterResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.LightingGWDeleteLightGWReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.ScanAndBindLightGWResModel;

import app.data.api.ResponseCallback;
import retrofit2.Response;

public class ScanAndBindLightGWCallback implements ResponseCallback<ScanAndBindLightGWResModel> {
    public final LightGatewayManager controller;
    public final ResponseCallback callback;
    /**
     * Bind model that the registration-info update fills in.
     */
    public final ScanAndBindLightGWResModel bindModel;

    public ScanAndBindLightGWCallback(LightGatewayManager controller, ResponseCallback callback, ScanAndBindLightGWResModel model) {
        this.controller = controller;
        this.callback = callback;
        bindModel = model;
    }

    @Override
    public void onResponse(Response<ScanAndBindLightGWResModel> response) {
        // Zero or several modules are both treated as failure; e.g. a scan that returns 2 gateways
        // restarts polling and reports the fixed message.
        if (response.body().mGwModuleInfoModels.size() != 1) {
            controller.startPolling(true);
            MathUtil.notifyFailure("not find device or find many devices", callback);
            return;
        }
        GWModuleInfoModel gwModuleInfoModel = response.body().mGwModuleInfoModels.get(0);
        // Saved before registration, so the module is stored even when a later stage fails.
        gwModuleInfoModel.saveToDatabase();
        gwModuleInfoModel.registerLightGW(new ResponseCallback<LightGWRegisterResModel>() {
            @Override
            public void onResponse(Response<LightGWRegisterResModel> response) {
                // This runs only after registration succeeds; the update's own response, not the
                // scan response, is what reaches the caller.
                gwModuleInfoModel.updateRegisterGWInformation(bindModel, new ResponseCallback<ScanAndBindLightGWResModel>() {
                    @Override
                    public void onResponse(Response<ScanAndBindLightGWResModel> response) {
                        gwModuleInfoModel.machineLocalBindingSuccess();
                        // The app login step runs only when the account has a non-empty session
                        // id; local binding success is recorded in either case.
                        if (!TextUtils.isEmpty(Repository.getInstance().accountInfo.sessionId)) {
                            gwModuleInfoModel.machineAppLogin();
                        }
                        controller.startPolling(true);
                        callback.onResponse(response);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ((LightingGwController) Repository.getInstance().sceneDao).deleteLightGw(new LightingGWDeleteLightGWReqModel(gwModuleInfoModel), null);
                        controller.startPolling(true);
                        callback.onFailure(t);
                    }
                });
            }

            @Override
            public void onFailure(Throwable t) {
                controller.startPolling(true);
                // Unlike the other failure paths, this one wraps the registration error in a new
                // Exception instead of forwarding the throwable as received.
                callback.onFailure(new Exception(t));
            }
        });
    }

    @Override
    public void onFailure(Throwable t) {
        // A scan failure also restarts polling before the caller is told.
        controller.startPolling(true);
        callback.onFailure(t);
    }
}
