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

import s.w;

/**
 * First step of the chain for one innovation device: it fetches the status, then the names.
 * InnovationNameCallback finishes the device and decrements the shared counter.
 */
public class InnovationStatusCallback implements ResponseCallback<GetInnovationStatusResModel> {

    public final DeviceListCallback deviceListCallback;
    public final String deviceId;
    public final DeviceInfoModel device;
    public final int[] pending;

    public InnovationStatusCallback(DeviceListCallback deviceListCallback, String deviceId, DeviceInfoModel device, int[] pending) {
        this.deviceListCallback = deviceListCallback;
        this.deviceId = deviceId;
        this.device = device;
        this.pending = pending;
    }

    @Override
    public void onResponse(w<GetInnovationStatusResModel> response) {
        GetInnovationStatusResModel res = response.b;
        ArrayList<AirConditioningInfoModel> airConditioningInfoModels = new ArrayList<>();
        // Entries whose action status is None are dropped. Only the remaining ones are named and
        // reported.
        for (AirConditioningInfoModel model : res.innovationStatus.airConditioningList) {
            if (model.airConditioningActionStatus != InnovationActionStatusType.InnovationActionStatusTypeNone) {
                airConditioningInfoModels.add(model);
            }
        }
        GetInnovationNameReqModel req = new GetInnovationNameReqModel();
        req.deviceId = this.deviceId;
        ((InnovationApi) Repository.getInstance().userDao).getInnovationName(req, new InnovationNameCallback(this, airConditioningInfoModels, res));
    }

    @Override
    public void onFailure(Throwable e) {
        // A status failure goes to the outer callback without decrementing the counter, so the
        // batch never reports success.
        deviceListCallback.callback.onFailure(e);
    }
}
