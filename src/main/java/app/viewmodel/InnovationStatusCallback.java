/*
 * Handles one bound Innovation's status reply: it keeps only air-conditioning entries whose action
 * status is not None, then requests that device's names, passing itself, the filtered list and the
 * reply to InnovationNameCallback. Its fields carry the loader, device and shared counter forward
 * to that next step.
 */
package app.viewmodel;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.InnovationActionStatusType;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.AirConditioningInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationNameReqModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationStatusResModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;

import java.util.ArrayList;

import app.data2.InnovationApi;
import app.data.api.ResponseCallback;
import retrofit2.Response;

/**
 * Get the status of a binded innovation
 */
public class InnovationStatusCallback implements ResponseCallback<GetInnovationStatusResModel> {
    public final InnovationBindLoader loader;
    /**
     * Id of the device whose status this is; it is reused for the name request.
     */
    public final String deviceId;
    /**
     * Starts empty for each device; InnovationNameCallback adds this device's status to it and
     * stores it as the device's innovations.
     */
    public final ArrayList<GetInnovationStatusResModel> statusList;
    public final DeviceInfoModel deviceInfo;
    /**
     * Shared with the loader and every other device's callbacks; only InnovationNameCallback
     * decrements it.
     */
    public final int[] count;

    public InnovationStatusCallback(InnovationBindLoader loader, String deviceId, ArrayList<GetInnovationStatusResModel> statusList,
                             DeviceInfoModel item, int[] count) {

        this.loader = loader;
        this.deviceId = deviceId;
        this.statusList = statusList;
        this.deviceInfo = item;
        this.count = count;
    }

    @Override
    public void onResponse(Response<GetInnovationStatusResModel> result) {
        GetInnovationStatusResModel data = result.body();

        // 只保留动作状态不为None的环境
        ArrayList<AirConditioningInfoModel> airConditioningInfoModelList = new ArrayList<>();
        // Builds a new list instead of removing from the reply's list while iterating; the reply's
        // list is replaced later in InnovationNameCallback.
        for (AirConditioningInfoModel item : data.innovationStatus.airConditioningList) {
            if (item.airConditioningActionStatus != InnovationActionStatusType.InnovationActionStatusTypeNone) {
                airConditioningInfoModelList.add(item);
            }
        }

        // 获取innovationName
        GetInnovationNameReqModel getInnovationNameReqModel = new GetInnovationNameReqModel();
        getInnovationNameReqModel.deviceId = deviceId;

        ((InnovationApi) Repository.getInstance().airQualityApi).getInnovationName(getInnovationNameReqModel, new InnovationNameCallback(this, airConditioningInfoModelList, data));
    }

    @Override
    public void onFailure(Throwable error) {
        loader.callback.onFailure(error);
    }
}
