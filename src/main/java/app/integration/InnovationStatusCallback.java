/*
 * Handles the middle step for one bound innovation device. From the status reply it keeps only air
 * conditioners whose action status is not None. It then asks for the names under the same device
 * id, passing the filtered list and status on to InnovationNameCallback. That callback reads this
 * object's fields to reach the loader, the device data, the per-device list and the shared count.
 */
package app.integration;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.InnovationActionStatusType;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.AirConditioningInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationNameReqModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationStatusResModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;

import app.data.api.ResponseCallback;
import app.data2.InnovationApi;

import java.util.ArrayList;

import retrofit2.Response;

public class InnovationStatusCallback implements ResponseCallback<GetInnovationStatusResModel> {

    public final DeviceSettingLoader loader;
    public final String deviceId;
    public final ArrayList innovations;
    public final DeviceInfoModel deviceInfo;
    /**
     * Shared with DeviceSettingLoader and every callback of one load; this class never changes it,
     * and InnovationNameCallback lowers it.
     */
    public final int[] pendingCounts;

    public InnovationStatusCallback(DeviceSettingLoader deviceSettingLoader, String deviceId, ArrayList innovations, DeviceInfoModel deviceInfo, int[] pendingCounts) {
        this.loader = deviceSettingLoader;
        this.deviceId = deviceId;
        this.innovations = innovations;
        this.deviceInfo = deviceInfo;
        this.pendingCounts = pendingCounts;
    }

    @Override
    public void onResponse(Response<GetInnovationStatusResModel> response) {
        GetInnovationStatusResModel innovationStatus = response.body();
        ArrayList airList = new ArrayList<>();
        // Example: three entries with one at None leave two in airList; the reply's own list is
        // left as it is here.
        for (AirConditioningInfoModel model : innovationStatus.innovationStatus.airConditioningList) {
            if (model.airConditioningActionStatus != InnovationActionStatusType.InnovationActionStatusTypeNone)
                airList.add(model);
        }
        // The name request uses the id stored at construction, the same one the status request
        // used.
        GetInnovationNameReqModel req = new GetInnovationNameReqModel();
        req.deviceId = deviceId;
        ((InnovationApi) Repository.getInstance().userDao).getInnovationName(req, new InnovationNameCallback(this, airList, innovationStatus));
    }

    @Override
    public void onFailure(Throwable e) {
        // A failed status request reports to the loader's listener and leaves the count unchanged,
        // so no name request is made for this device.
        loader.listener.onFailure(e);
    }
}
