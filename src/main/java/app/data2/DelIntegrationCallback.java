/*
 * Handles the reply to deleting an integration. When the response body has no error, it removes
 * the matching row from the local group store by the request's integrationId and reports an empty
 * DelIntegrationResModel. Transport failures pass through RequestTimeouts.handleErrorCode.
 */
package app.data2;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.DelIntegrationReqModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.DelIntegrationResModel;
import retrofit2.Response;

/**
 * 統合削除時のCallback
 */
public class DelIntegrationCallback implements ResponseCallback<ResCommonDto> {

    /**
     * リクエストモデル
     */
    public final DelIntegrationReqModel requestModel;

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
    public DelIntegrationCallback(final IntegrationController repository,
                                    final DelIntegrationReqModel model,
                                    final ResponseCallback callback) {
        this.requestModel = model;
        this.callback = callback;
    }

    /**
     * The local row is deleted before success is reported, so a caller that reads the store from
     * its own onResponse no longer finds the integration.
     */
    @Override
    public void onResponse(final Response<ResCommonDto> response) {
        // The result model is created before the error check, but it is delivered only on the
        // success path.
        DelIntegrationResModel model = new DelIntegrationResModel();
        // エラーがある場合は何もしない
        if (response.body().error != null) {
            return;
        }
        //保存したデータを削除
        DataManager.instance.getGroupDao().deleteById(requestModel.integrationId);
        //成功
        callback.onResponse(Response.success(model));
    }

    @Override
    public void onFailure(final Throwable t) {
        t.getMessage();
        // No request time is reset on this path; the throwable is forwarded unchanged after
        // handleErrorCode.
        RequestTimeouts.handleErrorCode(t.getMessage());
        callback.onFailure(t);
    }
}
