/*
 * Handles the reply to deleting a pleasant-sleep setting. It clears the stored request time for
 * the pleasant-sleep list, skips everything else when the body has an error, and otherwise deletes
 * the local entry by the request's pleasantSleepId and reports an empty result model.
 */
package app.data2;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.DelPleasantSleepReqModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.DelPleasantSleepResModel;
import retrofit2.Response;

/**
 * 心地いい睡眠の削除のためのコールバック
 */
public class DelPleasantSleepCallback implements ResponseCallback<ResCommonDto> {

    /**
     * リポジトリ
     */
    public final IntegrationBaseService repository;

    /**
     * リクエストモデル
     */
    public final DelPleasantSleepReqModel requestModel;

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
    public DelPleasantSleepCallback(final IntegrationBaseService repository,
                                     final DelPleasantSleepReqModel model,
                                     final ResponseCallback callback) {
        this.repository = repository;
        this.requestModel = model;
        this.callback = callback;
    }

    /**
     * The request-time reset comes before the error check, so it runs for both error and success
     * bodies.
     */
    @Override
    public void onResponse(final Response<ResCommonDto> response) {
        //リクエスト時間リセット
        repository.resetRequestTime(RepositoryInterfaceType.getPleasantSleepList, "");
        // エラーがある場合は何もしない
        if (response.body().error != null) {
            return;
        }

        // This point is reached only when the body carries no error. The local delete happens
        // before the caller's onResponse, so the caller sees the store without the entry.
        DelPleasantSleepResModel resModel = new DelPleasantSleepResModel();
        //保存データの削除
        DataManager.instance.getHomeDao().deleteById(requestModel.pleasantSleepId);
        // The caller receives an empty DelPleasantSleepResModel; nothing from the response body is
        // copied into it.
        callback.onResponse(Response.success(resModel));
    }

    @Override
    public void onFailure(final Throwable t) {
        t.getMessage();
        // handleErrorCode receives the failure message before the original throwable is forwarded
        // to the caller.
        RequestTimeouts.handleErrorCode(t.getMessage());
        callback.onFailure(t);
    }
}
