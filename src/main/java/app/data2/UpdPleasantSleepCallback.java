/*
 * Handles the reply to updating a pleasant-sleep setting. After an error-free body, it resets the
 * stored request time for the pleasant-sleep list, rebuilds a DeviceEntry from the request's
 * setting model, saves it under the request's pleasantSleepId and reports an empty result model.
 */
package app.data2;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.UpdPleasantSleepReqModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.UpdPleasantSleepResModel;
import app.data.model.DeviceEntry;
import retrofit2.Response;

public class UpdPleasantSleepCallback implements ResponseCallback<ResCommonDto> {

    public final IntegrationBaseService repository;

    public final UpdPleasantSleepReqModel requestModel;

    public final ResponseCallback callback;

    public UpdPleasantSleepCallback(final IntegrationBaseService repository,
                                    final UpdPleasantSleepReqModel model,
                                    final ResponseCallback callback) {
        this.repository = repository;
        this.requestModel = model;
        this.callback = callback;
    }

    /**
     * The reset and the local save come after the error check, so a rejected update does not touch
     * the stored entry.
     */
    @Override
    public void onResponse(Response<ResCommonDto> response) {
        // エラーがある場合は失敗として通知する
        if (response.body().error != null) {
            // An error body returns before the request time reset and before the local entry is
            // updated. The callback is notified of the failure.
            callback.onFailure(new Exception(String.valueOf(response.body().error)));
            return;
        }

        UpdPleasantSleepResModel resModel = new UpdPleasantSleepResModel();
        //リクエスト時間リセット
        repository.resetRequestTime(RepositoryInterfaceType.getPleasantSleepList, "");
        //保存データの更新
        DeviceEntry entry = new DeviceEntry();
        // A new entry is filled from the setting model rather than loaded from the store, so the
        // saved record reflects only the request's values.
        requestModel.pleasantSleepSettingModel.buildPleasantSleepInfoEntity(entry);
        // The id comes from the request, not the reply, so the save targets the setting the caller
        // asked to update. It is set after the builder so that it wins.
        entry.pleasantSleepId = requestModel.pleasantSleepId;
        DataManager.instance.getHomeDao().save(entry);
        callback.onResponse(Response.success(resModel));
    }

    @Override
    public void onFailure(Throwable t) {
        t.getMessage();
        // handleErrorCode runs on the message before the caller's onFailure receives the original
        // throwable.
        RequestTimeouts.handleErrorCode(t.getMessage());
        callback.onFailure(t);
    }
}
