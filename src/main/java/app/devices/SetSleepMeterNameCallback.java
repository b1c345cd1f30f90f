/*
 * Applies a sleep meter rename after the server accepts it. A non-null reply posts {"setName": 1}
 * to viewModel.resultCodes, then renames the matching meter in a copy of SleepMeterLiveData's list
 * and reposts it; a null body posts nothing. A failure posts {"setName": 0}, and the message under
 * "setSleepMeterName" to errorMessages.
 */
package app.devices;

import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.SetDeviceNameResModel;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.SleepMeterModel;

import app.config.SleepMeterLiveData;
import app.data.api.ResponseCallback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SetSleepMeterNameCallback implements ResponseCallback<SetDeviceNameResModel> {

    public final SleepMeterViewModel viewModel;
    public final String deviceId;
    public final String newName;
    public SetSleepMeterNameCallback(SleepMeterViewModel viewModel, String deviceId, String newName) {
        this.viewModel = viewModel;
        this.deviceId = deviceId;
        this.newName = newName;
    }

    @Override
    public void onResponse(Response<SetDeviceNameResModel> response) {
        SetDeviceNameResModel data = response.body();
        if (data != null) {

            Map<String, Integer> status = new HashMap<>(1);
            status.put("setName", 1);
            viewModel.resultCodes.postValue(status);

            // The new list holds the same model objects, so the name change is also visible
            // through the previous list value.
            ArrayList<SleepMeterModel> dataList = new ArrayList<>();
            if (SleepMeterLiveData.SleepMeterHolder.INSTANCE.getValue() != null)
                dataList.addAll(SleepMeterLiveData.SleepMeterHolder.INSTANCE.getValue());
            // Only the first meter with an equal deviceId is renamed because of the break; an
            // empty or null holder reposts an empty list.
            for (SleepMeterModel d : dataList) {
                if (d.deviceId.equals(deviceId)) {
                    d.name = newName;
                    break;
                }
            }
            SleepMeterLiveData.SleepMeterHolder.INSTANCE.postValue(dataList);
        }
    }

    @Override
    public void onFailure(Throwable t) {

        Map<String, Integer> status = new HashMap<>(1);
        status.put("setName", 0);
        viewModel.resultCodes.postValue(status);

        Map<String, String> error = new HashMap<>(1);
        error.put("setSleepMeterName", t.getMessage());
        viewModel.errorMessages.postValue(error);
    }
}
