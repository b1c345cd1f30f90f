/*
 * Handles the bound-device list by filling a sleep-setting model and passing it on once every
 * per-device lookup has finished. A shared one-element counter first counts the registered, bound
 * lighting and innovation devices. Each lighting device then loads gateway and sleep-name info
 * through the lighting presenter. Each innovation device queries its status through
 * SleepInnovationStatusCallback, which shares the same counter. Registered sleeping sensors are
 * added to the model directly. The outer callback receives the model when the counter reaches
 * zero, or right away if nothing is counted.
 */
package app.integration;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceType;
import com.zennolor.healthyhousingsystem.repository.enums.SubSysRegisterStatusType;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationStatusReqModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetBindDeviceListResModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.GetSleepSettingInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.SleepLanvaTecGetWayModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoResModel;

import app.data2.InnovationApi;
import app.data.api.ResponseCallback;

import java.util.List;

import retrofit2.Response;

public class DeviceListCallback implements ResponseCallback<GetBindDeviceListResModel> {

    /**
     * Receives either the filled sleepSetting or the first failure that is not a "NotFindDevice"
     * failure.
     */
    public final ResponseCallback callback;
    public final GetSleepSettingInfoResModel sleepSetting;

    public DeviceListCallback(ResponseCallback callback, GetSleepSettingInfoResModel sleepSetting) {
        this.callback = callback;
        this.sleepSetting = sleepSetting;
    }

    @Override
    public void onResponse(Response<GetBindDeviceListResModel> response) {
        // Reads the device list from the response body with no null check, so a missing body or
        // list throws here.
        List<DeviceInfoModel> deviceInfoModels = response.body().deviceInfoModels;
        // number of bound lighting and innovation devices whose results are still awaited
        final int[] pending = {0};
        // The total is counted before any request is started. Otherwise a response arriving early
        // could bring the counter to zero while requests were still to be sent.
        for (int i = 0; i < deviceInfoModels.size(); i++) {
            if (((deviceInfoModels.get(i).devType == DeviceType.DeviceTypeLighting) ||
                    (deviceInfoModels.get(i).devType == DeviceType.DeviceTypeInnovation)) &&
                    deviceInfoModels.get(i).registerStatus == DeviceRegisterStatus.Registered &&
                    deviceInfoModels.get(i).subSysRegisterStatus == SubSysRegisterStatusType.SubSysRegisterStatusTypeBind) {
                pending[0]++;
            }
        }
        if (pending[0] == 0) {
            // With nothing to wait for, the model is delivered at once.
            callback.onResponse(Response.success(this.sleepSetting));
        }
        for (DeviceInfoModel device : deviceInfoModels) {
            if (device.devType == DeviceType.DeviceTypeLighting && device.registerStatus == DeviceRegisterStatus.Registered && device.subSysRegisterStatus == SubSysRegisterStatusType.SubSysRegisterStatusTypeBind) {
                // Builds the request from the presenter's module lookup for the device's hashed
                // id.
                GetLanvaTecInfoReqModel request = new GetLanvaTecInfoReqModel(Repository.getInstance().lightingPresenter.findModule(device.hashedDeviceId));
                Repository.getInstance().lightingPresenter.loadLanvaTecInfo(request, new ResponseCallback<GetLanvaTecInfoResModel>() {
                    @Override
                    public void onResponse(Response<GetLanvaTecInfoResModel> response) {
                        SleepLanvaTecGetWayModel sleepLanvaTecGetWayModel = new SleepLanvaTecGetWayModel();
                        sleepLanvaTecGetWayModel.deviceId = device.deviceId;
                        sleepLanvaTecGetWayModel.gwNameindex = response.body().gwNameIndex;
                        sleepLanvaTecGetWayModel.subSysRegisterStatus = device.subSysRegisterStatus;
                        sleepLanvaTecGetWayModel.lightPleasantSleepNameSettingInfoModels.addAll(response.body().lightPleasantSleepNameList);
                        // Appends to the shared model's list, so entries appear in the order
                        // responses arrive rather than list order.
                        sleepSetting.sleepLanvaTecGetWayModels.add(sleepLanvaTecGetWayModel);
                        // Decrements the counter. The response that brings it to zero delivers the
                        // model exactly once.
                        pending[0]--;
                        if (pending[0] == 0) {
                            callback.onResponse(Response.success(sleepSetting));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A "NotFindDevice" failure counts the device as finished without adding
                        // an entry. Any other failure is forwarded without a decrement, so the
                        // counter can no longer reach zero and no success follows it.
                        if ("NotFindDevice".equals(e.getMessage())) {
                            pending[0]--;
                            if (pending[0] == 0) {
                                callback.onResponse(Response.success(sleepSetting));
                            }
                        } else {
                            callback.onFailure(e);
                        }
                    }
                });
            }
            // Sleeping sensors need only be registered, with no bind-status check. They add
            // nothing to the counter.
            if (device.devType == DeviceType.DeviceTypeSleepingSensor && device.registerStatus == DeviceRegisterStatus.Registered) {
                sleepSetting.sleepDeviceList.add(device);
            }
            if (device.devType == DeviceType.DeviceTypeInnovation && device.registerStatus == DeviceRegisterStatus.Registered && device.subSysRegisterStatus == SubSysRegisterStatusType.SubSysRegisterStatusTypeBind) {
                // The request carries only the device id. The callback gets this instance, the
                // device and the shared counter so it can decrement the same count.
                GetInnovationStatusReqModel req = new GetInnovationStatusReqModel();
                req.deviceId = device.deviceId;
                ((InnovationApi) Repository.getInstance().userDao).getInnovationStatus(req, new SleepInnovationStatusCallback(this, req.deviceId, device, pending));
            }
        }
    }

    @Override
    public void onFailure(Throwable e) {
        callback.onFailure(e);
    }
}
