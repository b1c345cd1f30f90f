/*
 * One of three callbacks that gather a bound-device list, a home-electronics list and a
 * sleep-sensor list and merge them into one result. Its own slot, the two other slots and the
 * pending-response counter are all one-element arrays, so writes through them are seen by any
 * other holder of the same arrays. The call that brings the counter to zero or below merges
 * whatever the three slots hold and reports the merged model. This class fills the bound-device
 * slot.
 */
package app.data2;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetBindDeviceListResModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetHomeElectronicsListResModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.GetSleepSensorListResModel;
import retrofit2.Response;

public class CombinedBindDeviceCallback implements ResponseCallback<GetBindDeviceListResModel> {

    public final DeviceSettingRepository deviceRepository;
    public final GetBindDeviceListResModel[] models;
    public final int[] counts;
    public final ResponseCallback callback;
    public final GetHomeElectronicsListResModel[] homeModels;
    public final GetSleepSensorListResModel[] sensorModels;
    public final int maxRetry;

    public CombinedBindDeviceCallback(DeviceSettingRepository deviceRepository, GetBindDeviceListResModel[] models, int[] counts, ResponseCallback callback, GetHomeElectronicsListResModel[] homeModels, GetSleepSensorListResModel[] sensorModels, int maxRetry) {
        this.deviceRepository = deviceRepository;
        this.models = models;
        this.counts = counts;
        this.callback = callback;
        this.homeModels = homeModels;
        this.sensorModels = sensorModels;
        this.maxRetry = maxRetry;
    }


    @Override
    public void onResponse(Response<GetBindDeviceListResModel> response) {
        this.models[0] = response.body();
        this.counts[0]--;
        // For example, if counts[0] starts at 3, the third response brings it to 0 and triggers
        // the merge. A slot whose reply never came still holds its earlier value.
        if (this.counts[0] <= 0) {
            GetBindDeviceListResModel mergedModel = DeviceSettingRepository.mergeDeviceLists(deviceRepository, this.models[0], this.homeModels[0], this.sensorModels[0]);
            callback.onResponse(Response.success(mergedModel));
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // 最初の失敗のみ通知する
        if (this.counts[0] <= maxRetry) {
            this.counts[0] += 100;
            callback.onFailure(t);
        }
    }
}
