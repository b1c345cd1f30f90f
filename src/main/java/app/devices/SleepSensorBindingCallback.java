/*
 * Adds a newly bound sleep sensor to SleepMeterLiveData and reports success. When the reply body
 * is non-null, a meter built from its name and id, and marked as the user's own, is appended and
 * the list is reposted. Then "register" is set to 1 in the caller's params map, which is posted to
 * resultCodes. A failure posts only the message under "register" to errorMessages.
 */
package app.devices;

import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.SleepSensorBindingResModel;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.SleepMeterModel;

import app.config.SleepMeterLiveData;
import app.data.api.ResponseCallback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SleepSensorBindingCallback implements ResponseCallback<SleepSensorBindingResModel> {

    public final SleepMeterViewModel viewModel;
    public final Map params;

    public SleepSensorBindingCallback(SleepMeterViewModel viewModel, Map status) {
        this.viewModel = viewModel;
        this.params = status;

    }

    @Override
    public void onResponse(Response<SleepSensorBindingResModel> response) {

        SleepSensorBindingResModel sleepSensorBindingResModel = response.body();
        if (sleepSensorBindingResModel != null) {

            ArrayList<SleepMeterModel> dataList = new ArrayList<>();
            // A non-empty holder list is appended to in place; a null or empty one is replaced by
            // a new list.
            if (SleepMeterLiveData.SleepMeterHolder.INSTANCE.getValue() != null && SleepMeterLiveData.SleepMeterHolder.INSTANCE.getValue().size() != 0) {
                dataList = SleepMeterLiveData.SleepMeterHolder.INSTANCE.getValue();
            }
            SleepMeterModel model = new SleepMeterModel();
            model.name = response.body().deviceName;
            model.deviceId = response.body().deviceId;
            model.setMy(true);
            // No check is made for an existing meter with the same deviceId.
            dataList.add(model);
            SleepMeterLiveData.SleepMeterHolder.INSTANCE.postValue(dataList);
            this.params.put("register", 1);
            viewModel.resultCodes.postValue(this.params);
        }
    }

    @Override
    public void onFailure(Throwable t) {

        Map<String, String> error = new HashMap<>(1);
        t.getMessage();
        error.put("register", t.getMessage());
        viewModel.errorMessages.postValue(error);
    }

}
