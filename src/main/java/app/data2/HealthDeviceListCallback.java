/*
 * Gathers health data for every device in the received list into one shared result model. Each
 * device gets its own item callback, which shares the result model, a remaining-count array and
 * one wrapper callback that forwards to the caller. Sleep sensors and bound subsystems fetch their
 * virtual users and data through the request itself, while other devices are passed straight to
 * their item callback. An empty list delivers the empty result model at once, and list failures
 * are forwarded unchanged.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.repository.enums.HealthDataType;
import com.zennolor.healthyhousingsystem.repository.enums.SubSysRegisterStatusType;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.BaseHealthDataInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.GetHealthDataInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.GetHealthDeviceListResModel;

import app.data.api.ResponseCallback;
import retrofit2.Response;

import java.util.List;

public class HealthDeviceListCallback implements ResponseCallback<GetHealthDeviceListResModel> {
    public final HealthDataRepository service;
    public final ResponseCallback callback;

    public HealthDeviceListCallback(HealthDataRepository service, ResponseCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<GetHealthDeviceListResModel> response) {
        HealthDataRepository service = this.service;
        List<DeviceInfoModel> deviceInfoModels = response.body().deviceInfoModels;
        // The wrapper passes the gathered model on to the caller unchanged and forwards failures.
        ResponseCallback responseCallback = new ResponseCallback<GetHealthDataInfoResModel>() {
            @Override
            public void onResponse(Response<GetHealthDataInfoResModel> response) {
                GetHealthDataInfoResModel responseModel = response.body();
                callback.onResponse(Response.success(responseModel));
            }

            @Override
            public void onFailure(Throwable t) {
                callback.onFailure(t);
            }
        };
        GetHealthDataInfoResModel resultModel = new GetHealthDataInfoResModel();
        // number of devices still to be answered, shared with every item callback
        int[] remaining = {deviceInfoModels.size()};
        if (!deviceInfoModels.isEmpty()) {
            for (DeviceInfoModel deviceInfoModel : deviceInfoModels) {
                // hasRetriesLeft is checked before each device, and once it returns false the
                // whole method returns, so later devices get no request.
                if (!service.hasRetriesLeft(remaining)) {
                    return;
                }
                BaseHealthDataInfoModel request = deviceInfoModel.buildGetHealthDataInfoReqModel();
                HealthDataInfoCallback itemCallback = new HealthDataInfoCallback(service, resultModel, remaining, responseCallback);
                // Only a non-null request that is a sleep sensor or has a bound subsystem status
                // takes the asynchronous path.
                if (request != null && (request.healthDataType == HealthDataType.HealthDataTypeSleepSensor
                        || request.subSysRegisterStatus == SubSysRegisterStatusType.SubSysRegisterStatusTypeBind)) {
                    request.getVirtualUserListAndHealthData(itemCallback);
                    continue;
                }
                // All other devices, including those whose built request is null, are handed
                // directly to their item callback as a success.
                itemCallback.onResponse(Response.success(request));
            }
            // For a non-empty list, this method never answers the caller itself; the wrapper is
            // reached only through the item callbacks.
            return;
        }
        responseCallback.onResponse(Response.success(resultModel));
    }

    @Override
    public void onFailure(Throwable t) {
        callback.onFailure(t);
    }
}
