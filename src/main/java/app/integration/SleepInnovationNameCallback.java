/*
 * Finishes one innovation device of a sleep-settings batch. It copies names from the reply onto
 * the filtered air conditioners, writes that list back into the status model, wraps the result as
 * a GetInnovationStatusAirDeviceResModel and appends it to the shared sleepSetting. All device
 * callbacks of a batch append to the same sleepSetting and count down the same pending array, so
 * devices appear in the order their replies arrive. A failure is passed straight on and leaves the
 * count untouched.
 */
package app.integration;

import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.AirConditioningInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationNameResModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationStatusAirDeviceResModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationStatusResModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.InnovationNameResModel;

import app.data.api.ResponseCallback;
import app.api.callbacks.ValueComparator;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * Sleep-settings variant (DeviceListCallback) of the innovation chain. Last step for one innovation device. It names the filtered air conditioners, adds the device to
 * sleepSetting and decrements the shared counter.
 */
public class SleepInnovationNameCallback implements ResponseCallback<GetInnovationNameResModel> {

    public final SleepInnovationStatusCallback statusCallback;
    /**
     * Raw-typed list of the entries that passed the status filter. It is cast back to
     * AirConditioningInfoModel for naming and then copied into the status model.
     */
    public final ArrayList airConditioners;
    public final GetInnovationStatusResModel statusModel;

    public SleepInnovationNameCallback(SleepInnovationStatusCallback statusCallback, ArrayList airConditioningInfoModels, GetInnovationStatusResModel model) {
        this.statusCallback = statusCallback;
        this.airConditioners = airConditioningInfoModels;
        this.statusModel = model;
    }

    @Override
    public void onResponse(Response<GetInnovationNameResModel> response) {
        // Every name entry with a matching id overwrites the name, so with duplicate ids the last
        // one wins. Entries with no match keep their current name.
        for (AirConditioningInfoModel airConditioningInfoModel : (ArrayList<AirConditioningInfoModel>) airConditioners) {
            for (InnovationNameResModel innovationNameResModel : response.body().innovationNameResModelList) {
                if (ValueComparator.compare(airConditioningInfoModel.airConditioningId, innovationNameResModel.airConditioningId) == 0) {
                    airConditioningInfoModel.airConditioningName = innovationNameResModel.airConditioningName;
                }
            }
        }
        // The status model's list is replaced in place by the filtered entries. The innovation
        // added below shares this same innovationStatus object.
        statusModel.innovationStatus.airConditioningList.clear();
        statusModel.innovationStatus.airConditioningList.addAll(airConditioners);
        GetInnovationStatusAirDeviceResModel innovation = new GetInnovationStatusAirDeviceResModel();
        innovation.deviceId = statusCallback.deviceId;
        innovation.innovationStatus = statusModel.innovationStatus;
        // Taken from the DeviceInfoModel the status step was built with, not from either reply.
        innovation.subSysRegisterStatus = statusCallback.device.subSysRegisterStatus;
        statusCallback.deviceListCallback.sleepSetting.innovations.add(innovation);
        // The last lighting or innovation callback to decrement the counter to zero delivers the
        // result.
        statusCallback.pending[0]--;
        // Example: if pending is 2 when this runs, it drops to 1 and nothing is sent. The next
        // callback to decrement it reaches 0 and sends the whole sleepSetting once.
        if (statusCallback.pending[0] == 0) {
            statusCallback.deviceListCallback.callback.onResponse(Response.success(statusCallback.deviceListCallback.sleepSetting));
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // pending is not decremented here, so once any device fails, the batch never reaches zero
        // and never sends its success result.
        statusCallback.deviceListCallback.callback.onFailure(e);
    }
}
