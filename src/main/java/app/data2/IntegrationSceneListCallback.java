/*
 * Handles the reply to the integration list request. An error body, or a transport failure, resets
 * the stored request time for the integration list and reports failure through the model under
 * callbackTag. A good reply turns each DTO entry into an IntegrationSceneInfoModel, appends it to
 * the model's list, saves the model and reports success under the same tag. The success path does
 * not reset the request time.
 */
package app.data2;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetIntegrationListDto;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.GetIntegrationListResModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.IntegrationSceneInfoModel;
import retrofit2.Response;

/**
 * 統合一覧取得時のCallback
 */
public class IntegrationSceneListCallback implements ResponseCallback<ResGetIntegrationListDto> {

    /**
     * リポジトリ
     */
    public final IntegrationController repository;

    /**
     * モデル
     */
    public final GetIntegrationListResModel model;

    /**
     * コールバックタグ
     */
    public final String callbackTag;

    /**
     * コンストラクタ
     * @param repository リポジトリ
     * @param model モデル
     */
    public IntegrationSceneListCallback(final IntegrationController repository,
                                        final GetIntegrationListResModel model,
                                        final String callbackTag, final String tag) {
        this.repository = repository;
        this.model = model;
        this.callbackTag = callbackTag;
    }

    /**
     * The body is read without a null check, so a response with no body fails here with an
     * exception.
     */
    @Override
    public void onResponse(final Response<ResGetIntegrationListDto> response) {
        // 結果のエラーチェック
        if (response.body().error != null) {
            // An error body returns before anything is added or saved, and failure is reported.
            repository.resetRequestTime(RepositoryInterfaceType.getIntegrationList, "");
            // Failure goes to the model, not to a ResponseCallback, and callbackTag tells the
            // receiver which request it belongs to.
            model.failed(callbackTag, new Exception(String.valueOf(response.body().error)));
            return;
        }

        // 統合一覧データの初期化
        for (ResGetIntegrationListDto.IntegrationList integrationLists : response.body().results.integrationList) {
            // モデルを作成
            final IntegrationSceneInfoModel integrationSceneInfoModel = new IntegrationSceneInfoModel();
            // Dtoからモデルの値を設定
            integrationSceneInfoModel.initWithDto(integrationLists);
            // 取得した統合一覧のリストに格納
            model.integrationSceneInfoModels.add(integrationSceneInfoModel);
        }

        // Entries are appended to the model's existing list, and nothing here clears it first. The
        // save runs after every DTO entry has been added, and success is signalled only after the
        // save.
        model.saveToDataBase();

        // 取得成功
        model.success(callbackTag);
    }

    @Override
    public void onFailure(final Throwable t) {
        // On a transport failure the request time is reset before handleErrorCode, and the model
        // is told last.
        t.getMessage();

        // リクエスト時間のリセット
        repository.resetRequestTime(RepositoryInterfaceType.getIntegrationList, "");
        RequestTimeouts.handleErrorCode(t.getMessage());

        // 失敗
        model.failed(callbackTag, t);
    }
}
