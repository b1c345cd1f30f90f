/*
 * Finishes one device in the chain started by InnovationBindLoader: it copies names onto the
 * filtered air-conditioning entries, swaps them into the status reply, and adds a per-device entry
 * to the loader's settingInfo. It then decrements the shared counter and, at zero, returns
 * settingInfo through the loader's callback.
 */
package app.viewmodel;

import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.AirConditioningInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationNameResModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationStatusResModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.InnovationNameResModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.IntegrationInnovationSettingInfoModel;

import java.util.ArrayList;

import app.api.callbacks.ValueComparator;
import app.data.api.ResponseCallback;
import retrofit2.Response;

/**
 * Get name of the AirCond of the innovation
 */
public class InnovationNameCallback implements ResponseCallback<GetInnovationNameResModel> {
    /**
     * Gives access to the device id, device info, per-device status list, shared counter and
     * loader.
     */
    public final InnovationStatusCallback statusCallback;
    /**
     * The entries kept by InnovationStatusCallback, those whose action status is not None.
     */
    public final ArrayList<AirConditioningInfoModel> airConditioningInfoModelList;
    public final GetInnovationStatusResModel data;

    public InnovationNameCallback(InnovationStatusCallback statusCallback, ArrayList<AirConditioningInfoModel> airConditioningInfoModelList, GetInnovationStatusResModel data) {
        this.statusCallback = statusCallback;
        this.airConditioningInfoModelList = airConditioningInfoModelList;
        this.data = data;
    }

    @Override
    public void onResponse(Response<GetInnovationNameResModel> result) {
        // 循环每个环境的信息
        for (AirConditioningInfoModel airConditioningInfoModel : airConditioningInfoModelList) {
            // 循环innovationNameResModel
            for (InnovationNameResModel innovationNameResModel : result.body().innovationNameResModelList) {
                // 找到相同的环境ID,赋值
                if (ValueComparator.compare(airConditioningInfoModel.airConditioningId, innovationNameResModel.airConditioningId) == 0) {
                    // Matches by airConditioningId using ValueComparator; an entry with no match
                    // keeps its old name, and if several name records share an id, the last one
                    // wins.
                    airConditioningInfoModel.airConditioningName = innovationNameResModel.airConditioningName;
                }
            }
        }

        // 替换airConditioningList
        data.innovationStatus.airConditioningList.clear();
        // Clearing first loses nothing, since the entries are also held in the separate filtered
        // list; for example, three entries with one at None leave two.
        data.innovationStatus.airConditioningList.addAll(airConditioningInfoModelList);

        statusCallback.statusList.add(data);

        IntegrationInnovationSettingInfoModel integrationInnovationSettingInfoModel =
                new IntegrationInnovationSettingInfoModel();
        integrationInnovationSettingInfoModel.deviceId = statusCallback.deviceId;
        integrationInnovationSettingInfoModel.subSysRegisterStatus =
                statusCallback.deviceInfo.subSysRegisterStatus;
        // The list reference itself is stored, holding the status added just above.
        integrationInnovationSettingInfoModel.innovations = statusCallback.statusList;

        statusCallback.loader.settingInfo.integrationInnovationSettingInfoModel
                .add(integrationInnovationSettingInfoModel);

        // Decremented only on a successful name reply; for example, with the counter starting at
        // 2, the second device to finish brings it to 0 and triggers the callback.
        statusCallback.count[0]--;

        // 所有innovation请求结束后,返回设置信息
        if (statusCallback.count[0] == 0) {
            statusCallback.loader.callback.onResponse(Response.success(statusCallback.loader.settingInfo));
        }
    }

    @Override
    public void onFailure(Throwable error) {
        statusCallback.loader.callback.onFailure(error);
    }
}
