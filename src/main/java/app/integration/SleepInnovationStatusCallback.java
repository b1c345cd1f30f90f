/*
 * Handles the status reply for one innovation device. It keeps only the air conditioners whose
 * action status is set and asks the InnovationApi, reached through the Repository singleton, for
 * the device's names. The filtered list and the unchanged status model then go to
 * SleepInnovationNameCallback. The DeviceListCallback, device and counter are only stored here and
 * passed on.
 */
package app.integration;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.InnovationActionStatusType;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.AirConditioningInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationNameReqModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationStatusResModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;

import app.data2.InnovationApi;
import app.data.api.ResponseCallback;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * Sleep-settings variant (DeviceListCallback) of the innovation chain. First step for one innovation device: it fetches the status, then the names.
 * SleepInnovationNameCallback finishes the device and decrements the shared counter.
 */
public class SleepInnovationStatusCallback implements ResponseCallback<GetInnovationStatusResModel> {

    public final DeviceListCallback deviceListCallback;
    public final String deviceId;
    public final DeviceInfoModel device;
    /**
     * One-element array, so every callback of the batch shares and mutates the same count; this
     * class stores it for the name step and never changes it.
     */
    public final int[] pending;

    public SleepInnovationStatusCallback(DeviceListCallback deviceListCallback, String deviceId, DeviceInfoModel device, int[] pending) {
        this.deviceListCallback = deviceListCallback;
        this.deviceId = deviceId;
        this.device = device;
        this.pending = pending;
    }

    @Override
    public void onResponse(Response<GetInnovationStatusResModel> response) {
        GetInnovationStatusResModel res = response.body();
        // A new list, so the filtering leaves res.innovationStatus.airConditioningList intact
        // until the name step replaces its contents.
        ArrayList<AirConditioningInfoModel> airConditioningInfoModels = new ArrayList<>();
        // Entries whose action status is None are dropped. Only the remaining ones are named and
        // reported.
        for (AirConditioningInfoModel model : res.innovationStatus.airConditioningList) {
            if (model.airConditioningActionStatus != InnovationActionStatusType.InnovationActionStatusTypeNone) {
                airConditioningInfoModels.add(model);
            }
        }
        // Only the device id is set on the request; the next step matches the returned names to
        // the filtered entries by airConditioningId.
        GetInnovationNameReqModel req = new GetInnovationNameReqModel();
        req.deviceId = this.deviceId;
        ((InnovationApi) Repository.getInstance().userDao).getInnovationName(req, new SleepInnovationNameCallback(this, airConditioningInfoModels, res));
    }

    @Override
    public void onFailure(Throwable e) {
        // A status failure goes to the outer callback without decrementing the counter, so the
        // batch never reports success.
        deviceListCallback.callback.onFailure(e);
    }
}
