/*
 * Chains the second step of a sleep-sensor binding. Once the sensor registration reply arrives, it
 * asks the device-setting repository to bind the sensor to the home, using the device id and the
 * chosen name. Only when that binding also succeeds does the callback held in the ServiceHolder
 * receive the binding result model supplied at construction. A failure at either step is forwarded
 * to that same callback. The registration reply itself is not read beyond its arrival.
 */
package app.data2;

import app.data.api.ResponseCallback;
import com.calsalio.basic.model.DeviceBean;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.SleepHomeBindingReqModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.SleepHomeBindingResModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.RegisterSleepingSensorResModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.SleepSensorBindingResModel;
import retrofit2.Response;

public class SleepSensorBindCallback implements ResponseCallback<RegisterSleepingSensorResModel> {
    public final ServiceHolder owner;
    public final DeviceBean device;
    public final String deviceName;
    public final SleepSensorBindingResModel resModel;

    public SleepSensorBindCallback(ServiceHolder owner, DeviceBean device, String deviceName, SleepSensorBindingResModel resModel) {
        this.owner = owner;
        this.device = device;
        this.deviceName = deviceName;
        this.resModel = resModel;
    }

    @Override
    public void onResponse(Response<RegisterSleepingSensorResModel> response) {
        SleepHomeBindingReqModel bindingReqModel = new SleepHomeBindingReqModel();
        bindingReqModel.deviceId = device.getDeviceId();
        bindingReqModel.deviceName = deviceName;
        ((DeviceSettingRepository) Repository.getInstance().roomDao).bindSleepHome(bindingReqModel, new ResponseCallback<SleepHomeBindingResModel>() {
            @Override
            public void onResponse(Response<SleepHomeBindingResModel> response) {
                // The callback gets resModel from construction, not the home-binding reply.
                owner.callback.onResponse(Response.success(resModel));
            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.getMessage();
                owner.callback.onFailure(throwable);
            }
        });
    }

    @Override
    public void onFailure(Throwable throwable) {
        throwable.getMessage();
        // A registration failure stops the chain here, so bindSleepHome is never called.
        owner.callback.onFailure(throwable);
    }
}
