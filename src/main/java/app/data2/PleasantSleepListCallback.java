/*
 * Handles the reply to the pleasant-sleep list request. An error body or a transport failure
 * resets the stored request time for that list and reports failure through the model under
 * callbackTag. A good reply builds a PleasantSleepSettingInfoModel from each DTO entry, appends it
 * to the model's list, saves the model and then reports success. The request time is not reset
 * when the reply succeeds.
 */
package app.data2;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetPleasantSleepListDto;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.GetPleasantSleepListResModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.PleasantSleepSettingInfoModel;
import retrofit2.Response;

public class PleasantSleepListCallback implements ResponseCallback<ResGetPleasantSleepListDto> {

    /**
     * リポジトリ
     */
    public final IntegrationBaseService repository;

    /**
     * モデル
     */
    public final GetPleasantSleepListResModel model;

    /**
     * コールバックタグ
     */
    public final String callbackTag;

    /**
     * コンストラクタ
     * @param repository リポジトリ
     * @param model モデル
     */
    public PleasantSleepListCallback(final IntegrationBaseService repository, final GetPleasantSleepListResModel model,
                                     final String callbackTag, final String tag) {
        this.repository = repository;
        this.model = model;
        this.callbackTag = callbackTag;
    }

    /**
     * The body is dereferenced without a null check, so the error field and the results are read
     * only when the body exists.
     */
    @Override
    public void onResponse(final Response<ResGetPleasantSleepListDto> response) {
        // エラーがある場合はリクエスト時間をリセットしてエラーを返す
        if (response.body().error != null) {
            // An error body returns here before the list is touched or saved, and failure is
            // reported.
            repository.resetRequestTime(RepositoryInterfaceType.getPleasantSleepList, "");
            // The failure carries the body's error converted with String.valueOf and is reported
            // under the caller's tag.
            model.failed(callbackTag, new Exception(String.valueOf(response.body().error)));
            return;
        }

        // 心地いい睡眠リストの設定
        for (ResGetPleasantSleepListDto.PleasantSleepList pleasantSleeps : response.body().results.pleasantSleepList) {
            // Each entry gets its own model, filled from its DTO and appended to the model's list.
            // Entries already in the list are kept, because nothing clears it here.
            final PleasantSleepSettingInfoModel pleasantSleepSettingInfoModel = new PleasantSleepSettingInfoModel();
            // モデル初期化
            pleasantSleepSettingInfoModel.initWithDto(pleasantSleeps);
            // モデルをリストに格納
            model.pleasantSleepList.add(pleasantSleepSettingInfoModel);
        }

        // 成功
        model.saveToDataBase();
        // success is signalled only after saveToDataBase returns, so a listener sees the data
        // already saved.
        model.success(callbackTag);
    }

    @Override
    public void onFailure(final Throwable t) {
        // The reset comes before handleErrorCode here, and the model's failure notice comes last.
        t.getMessage();

        // リクエスト時間のリセット
        repository.resetRequestTime(RepositoryInterfaceType.getPleasantSleepList, "");
        RequestTimeouts.handleErrorCode(t.getMessage());

        // エラーを返す
        model.failed(callbackTag, t);
    }
}
