/*
 * Home-electronics part of a three-way fetch whose results are merged into one bound-device list.
 * The reply is stored in a shared one-element slot and the shared counter of pending responses is
 * decremented. Whichever callback brings the counter to zero or below calls
 * DeviceSettingRepository.mergeDeviceLists with all three slots. Failures are reported once, and
 * afterwards the counter is pushed out of reach.
 */
package app.data2;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetBindDeviceListResModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetHomeElectronicsListResModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.GetSleepSensorListResModel;
import retrofit2.Response;

public class CombinedHomeElectronicsCallback implements ResponseCallback<GetHomeElectronicsListResModel> {

    /** リポジトリ */
    public final DeviceSettingRepository deviceRepository;
    /** ほか家電 */
    public final GetHomeElectronicsListResModel[] models;
    /** 残りのレスポンス数 */
    public final int[] counts;
    /** 結果の通知先 */
    public final ResponseCallback callback;
    /** 統合デバイスリスト。登録された全てのデバイスの情報 */
    public final GetBindDeviceListResModel[] homeModels;
    /** センサー */
    public final GetSleepSensorListResModel[] sensorModels;
    /** 失敗を通知する上限 */
    public final int maxRetry;

    /**
     * コンストラクタ
     */
    public CombinedHomeElectronicsCallback(DeviceSettingRepository deviceRepository, GetHomeElectronicsListResModel[] models, int[] counts,
                                           ResponseCallback callback, GetBindDeviceListResModel[] homeModels, GetSleepSensorListResModel[] sensorModels, int maxRetry) {
        this.deviceRepository = deviceRepository;
        this.models = models;
        this.counts = counts;
        this.callback = callback;
        this.homeModels = homeModels;
        this.sensorModels = sensorModels;
        this.maxRetry = maxRetry;
    }

    @Override
    public void onResponse(Response<GetHomeElectronicsListResModel> response) {
        // The reply is stored before the counter is decremented, so a merge started by this same
        // call already includes it.
        this.models[0] = response.body();
        this.counts[0]--;

        // mergeDeviceLists takes the bind-device list, then home electronics, then sensors. Here
        // homeModels holds the bind-device list, and this class's own models slot goes in second.
        if (this.counts[0] <= 0) {
            // 一覧を統合
            GetBindDeviceListResModel mergedModel = DeviceSettingRepository.mergeDeviceLists(
                    deviceRepository,
                    this.homeModels[0],
                    this.models[0],
                    this.sensorModels[0]
            );

            callback.onResponse(Response.success(mergedModel));
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // Only a failure seen while counts[0] is at most maxRetry is reported. Adding 100 moves
        // the counter out of that range, for example from 1 to 101. Later failures are then
        // swallowed, and later responses only bring the counter down to 100.
        if (this.counts[0] <= maxRetry) {
            this.counts[0] += 100;
            callback.onFailure(t);
        }
    }
}
