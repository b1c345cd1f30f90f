/*
 * Removes an unbound sleep sensor from SleepMeterLiveData and reports the outcome in the caller's
 * params map. A non-null reply drops the meter with the given deviceId, reposts the list and posts
 * params with "unRegister" set to 1. A failure sets "unRegister" to 0, posts params, and posts the
 * message under "unRegister" to errorMessages. A null body posts nothing.
 */
package app.devices;

import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.SleepSensorUnbindingResModel;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.SleepMeterModel;

import app.config.SleepMeterLiveData;
import app.data.api.ResponseCallback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SleepSensorUnbindingCallback implements ResponseCallback<SleepSensorUnbindingResModel> {

    public final SleepMeterViewModel viewModel;
    public final String deviceId;
    public final Map params;

    public SleepSensorUnbindingCallback(SleepMeterViewModel viewModel, String deviceId, Map status) {
        this.viewModel = viewModel;
        this.deviceId = deviceId;
        this.params = status;

    }

    @Override
    public void onResponse(Response<SleepSensorUnbindingResModel> response) {

        SleepSensorUnbindingResModel sleepSensorUnbindingResModel = response.body();
        if (sleepSensorUnbindingResModel != null) {

            String tag=viewModel.tag;

            ArrayList<SleepMeterModel> dataList = new ArrayList<>();
            if (SleepMeterLiveData.SleepMeterHolder.INSTANCE.getValue() != null && SleepMeterLiveData.SleepMeterHolder.INSTANCE.getValue().size() != 0) {
                // A non-empty holder list is edited in place; otherwise an empty new list is
                // reposted.
                dataList = SleepMeterLiveData.SleepMeterHolder.INSTANCE.getValue();
            }
            for (SleepMeterModel d : dataList) {
                // Calling equals on deviceId lets meters whose id is null be compared without
                // throwing.
                if (deviceId.equals(d.deviceId)) {
                    dataList.remove(d);
                    // Leaving the loop right after remove stops the for-each iterator from
                    // advancing over a modified list, which would throw
                    // ConcurrentModificationException; only the first match is removed.
                    break;
                }
            }
            SleepMeterLiveData.SleepMeterHolder.INSTANCE.postValue(dataList);
            this.params.put("unRegister", 1);
            viewModel.resultCodes.postValue(this.params);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        String tag = viewModel.tag;

        this.params.put("unRegister", 0);

        viewModel.resultCodes.postValue(this.params);

        Map<String, String> error = new HashMap<>(1);
        error.put("unRegister", t.getMessage());
        viewModel.errorMessages.postValue(error);
    }
}
