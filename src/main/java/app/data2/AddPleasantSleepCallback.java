/*
 * Handles the server reply to adding a pleasant-sleep setting. On success it clears the stored
 * request time for the pleasant-sleep list, saves a local DeviceEntry built from the request's
 * setting model and the id the server issued, and then passes a result model holding that id to
 * the caller's callback. Transport failures go through RequestTimeouts.handleErrorCode before the
 * caller sees them.
 */
package app.data2;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResAddPleasantSleepDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.AddPleasantSleepReqModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.AddPleasantSleepResModel;
import app.data.model.DeviceEntry;
import retrofit2.Response;

public class AddPleasantSleepCallback implements ResponseCallback<ResAddPleasantSleepDto> {

    public final IntegrationBaseService repository;

    public final AddPleasantSleepReqModel requestModel;

    public final ResponseCallback callback;

    public AddPleasantSleepCallback(final IntegrationBaseService repository,
                                    final AddPleasantSleepReqModel model,
                                    final ResponseCallback callback) {
        this.repository = repository;
        this.requestModel = model;
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<ResAddPleasantSleepDto> response) {
        // エラーがある場合は失敗を通知する
        if (response.body().error != null) {
            // An error body returns before the request time reset and before anything is saved.
            // The callback is notified of the failure.
            callback.onFailure(new Exception(String.valueOf(response.body().error)));
            return;
        }
        AddPleasantSleepResModel resModel = new AddPleasantSleepResModel();
        // The new id comes only from the server reply. It is copied into the result model here and
        // into the saved entry below, so the local record and the caller get the same id.
        resModel.pleasantSleepId = response.body().results.pleasantSleepId;

        //リクエスト時間リセット
        repository.resetRequestTime(RepositoryInterfaceType.getPleasantSleepList, "");
        //保存データの生成
        DeviceEntry entry = new DeviceEntry();
        // The builder runs before the id is assigned, so the server id replaces any id the builder
        // may have put in the entry.
        requestModel.pleasantSleepSettingModel.buildPleasantSleepInfoEntity(entry);
        entry.pleasantSleepId = resModel.pleasantSleepId;
        DataManager.instance.getHomeDao().save(entry);

        callback.onResponse(Response.success(resModel));
    }

    @Override
    public void onFailure(Throwable t) {
        t.getMessage();
        // The failure message is handed to RequestTimeouts.handleErrorCode first, so that handling
        // has run before the caller's onFailure.
        RequestTimeouts.handleErrorCode(t.getMessage());
        callback.onFailure(t);
    }
}
