/*
 * Continues a sleep-sensor binding once the open-id step has answered. The reply body is ignored;
 * the open id stored for the current user is reread from the energy DAO, and with none stored the
 * step fails with "not open id". Otherwise the singleton SensorBindingManager receives the open
 * id, the product id and a ServiceHolder that wraps the service and the caller's callback. A
 * device-model lookup then starts and the Wi-Fi device selection screen opens. On this path the
 * caller's callback is handed on inside the ServiceHolder rather than called here.
 */
package app.data2;

import android.app.Activity;
import android.text.TextUtils;

import com.calsalio.basic.utils.AppTools;
import com.calsalio.panasonicbind.activity.SelectDeviceWorkWiFiActivity;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.GetOpenIdResModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.SleepSensorBindingReqModel;

import app.api.callbacks.ApiClient;
import app.bind.api.BindRepository;
import app.data.api.ResponseCallback;
import app.sleep.binding.DeviceModelWhitelist;
import app.sleep.binding.ErrorLogger;
import app.sleep.binding.ModelCollector;
import app.sleep.binding.SensorBindingManager;
import app.util.MathUtil;
import retrofit2.Response;

public class OpenIdWifiCallback implements ResponseCallback<GetOpenIdResModel> {

    private final ResponseCallback callback;
    private final SleepSensorService service;
    private final SleepSensorBindingReqModel bindingRequest;

    public OpenIdWifiCallback(SleepSensorService service, SleepSensorBindingReqModel bindingRequest, ResponseCallback callback) {
        this.service = service;
        this.bindingRequest = bindingRequest;
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<GetOpenIdResModel> response) {
        // SleepSensorService.getOpenId inserts the fetched id into this same store, so a
        // successful getOpenId is what makes this lookup find a value.
        String openId = DataManager.instance.getEnergyDao().queryOpenId(Repository.getInstance().accountInfo.userId);
        if (TextUtils.isEmpty(openId)) {
            MathUtil.notifyFailure("not open id", this.callback);
            return;
        }
        ApiClient.getInstance();
        Activity context = this.bindingRequest.context;
        int productId = this.bindingRequest.productId;
        ServiceHolder bindingCallback = new ServiceHolder(this.service, this.callback);
        SensorBindingManager bindingManager = SensorBindingManager.getInstance();
        // These are fields on a singleton set before the activity launches; a second binding
        // started meanwhile would overwrite them.
        bindingManager.callback = bindingCallback;
        bindingManager.openId = openId;
        bindingManager.productId = productId;
        DeviceModelWhitelist modelCollector = DeviceModelWhitelist.getInstance();
        // Results of the android.os.Build.MODEL lookup go to a ModelCollector built on the
        // DeviceModelWhitelist instance, and errors go to ErrorLogger; the activity starts without
        // waiting for them.
        BindRepository.getInstance().getParamValue("android.os.Build.MODEL").subscribe(new ModelCollector(modelCollector), ErrorLogger.INSTANCE);
        AppTools.startForwardActivity(context, SelectDeviceWorkWiFiActivity.class, Boolean.FALSE);
    }

    @Override
    public void onFailure(Throwable t) {
        RequestTimeouts.handleErrorCode(t.getMessage());
        this.callback.onFailure(t);
    }
}
