/*
 * Handles the reply to updating an integration. An error body becomes a failure for the caller.
 * Otherwise it resets the stored request time for the integration list, lets the request model
 * save itself to the local database and reports an empty UpdIntegrationResModel.
 */
package app.data2;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.UpdIntegrationReqModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.UpdIntegrationResModel;
import retrofit2.Response;

/**
 * 統合更新時のCallback
 */
public class UpdIntegrationCallback implements ResponseCallback<ResCommonDto> {

    /**
     * リポジトリ
     */
    public final IntegrationController repository;

    /**
     * リクエストモデル
     */
    public final UpdIntegrationReqModel requestModel;

    /**
     * コールバック
     */
    public final ResponseCallback callback;

    /**
     * コンストラクタ
     * @param repository    リポジトリ
     * @param model     リクエストモデル
     * @param callback  コールバック
     */
    public UpdIntegrationCallback(final IntegrationController repository,
                                    final UpdIntegrationReqModel model,
                                    final ResponseCallback callback) {
        this.repository = repository;
        this.requestModel = model;
        this.callback = callback;
    }

    /**
     * The request time is reset and the data saved only after the error check has passed, so a
     * rejected update leaves the local store as it was.
     */
    @Override
    public void onResponse(final Response<ResCommonDto> response) {
        // The result model is created before the check, but only the success path sends it.
        UpdIntegrationResModel model = new UpdIntegrationResModel();
        // エラーがある場合は失敗を通知する
        if (response.body().error != null) {
            // An error body returns before the request time reset and the save, and the callback
            // receives a failure.
            callback.onFailure(new Exception(String.valueOf(response.body().error)));
            return;
        }
        //リクエスト時間リセット
        repository.resetRequestTime(RepositoryInterfaceType.getIntegrationList, "");
        //DBへ保存
        requestModel.saveToDataBase();
        //成功
        callback.onResponse(Response.success(model));
    }

    @Override
    public void onFailure(final Throwable t) {
        t.getMessage();
        // Transport failures do not reset the request time. Only handleErrorCode runs before the
        // throwable is forwarded.
        RequestTimeouts.handleErrorCode(t.getMessage());
        callback.onFailure(t);
    }
}
