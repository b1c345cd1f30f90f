/*
 * Runs the last step of the per-device innovation chain. It receives the names of one device's air
 * conditioners and copies them onto the filtered list. It then stores the status and adds a
 * settings item to the loader's shared model. Finally it lowers the shared pending count. It
 * reaches the loader, device data, list and counter only through the InnovationStatusCallback that
 * created it.
 */
package app.integration;

import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.AirConditioningInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationNameResModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationStatusResModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.InnovationNameResModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.IntegrationInnovationSettingInfoModel;

import app.api.callbacks.ValueComparator;
import app.data.api.ResponseCallback;

import java.util.ArrayList;

import retrofit2.Response;

public class InnovationNameCallback implements ResponseCallback<GetInnovationNameResModel> {

    public final InnovationStatusCallback statusCallback;
    /**
     * Holds only the entries InnovationStatusCallback kept, those whose action status is not None.
     */
    public final ArrayList airConditioners;
    public final GetInnovationStatusResModel status;

    public InnovationNameCallback(InnovationStatusCallback innovationStatusCallback, ArrayList airConditioners, GetInnovationStatusResModel status) {
        this.statusCallback = innovationStatusCallback;
        this.airConditioners = airConditioners;
        this.status = status;
    }

    @Override
    public void onResponse(Response<GetInnovationNameResModel> innovationNameResModelResponse) {
        // Each entry takes the name of the first reply entry whose airConditioningId compares
        // equal through ValueComparator; an entry with no match keeps the name it had.
        for (AirConditioningInfoModel innovation : (ArrayList<AirConditioningInfoModel>) airConditioners) {
            for (InnovationNameResModel name : innovationNameResModelResponse.body().innovationNameResModelList) {
                if (ValueComparator.compare(innovation.airConditioningId, name.airConditioningId) == 0) {
                    innovation.airConditioningName = name.airConditioningName;
                    break;
                }
            }
        }
        // The status's own list is replaced by the filtered, renamed entries, so entries with
        // action status None drop out of the stored status.
        status.innovationStatus.airConditioningList.clear();
        status.innovationStatus.airConditioningList.addAll(airConditioners);
        statusCallback.innovations.add(status);

        // One item is added per device, and its innovations field is the same list object that the
        // status was just added to.
        IntegrationInnovationSettingInfoModel item = new IntegrationInnovationSettingInfoModel();
        item.deviceId = statusCallback.deviceId;
        item.subSysRegisterStatus = statusCallback.deviceInfo.subSysRegisterStatus;
        item.innovations = statusCallback.innovations;
        statusCallback.loader.settingInfo.integrationInnovationSettingInfoModel.add(item);

        // The count is lowered here only, so an innovation device counts as done after both its
        // status reply and its name reply.
        statusCallback.pendingCounts[0]--;
        if (statusCallback.pendingCounts[0] == 0) {
            statusCallback.loader.listener.onResponse(Response.success(statusCallback.loader.settingInfo));
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // A failed name request reports to the loader's listener without lowering the count.
        statusCallback.loader.listener.onFailure(e);
    }
}
