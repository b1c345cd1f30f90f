/*
 * Handles the reply to deleting a switch link. Every response resets the stored switch-list
 * request time, has the request model write the change to the local database, and reports an empty
 * DelSwitchResModel.
 */
package app.data2;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.DelSwitchReqModel;
import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.DelSwitchResModel;
import retrofit2.Response;

public class DelSwitchCallback implements ResponseCallback<ResCommonDto> {
    public final SyriRexManager repository;

    public final DelSwitchReqModel requestModel;

    public final ResponseCallback callback;

    public DelSwitchCallback(final SyriRexManager repository,
                             final DelSwitchReqModel model,
                             final ResponseCallback callback) {
        this.repository = repository;
        this.requestModel = model;
        this.callback = callback;
    }

    /**
     * The body's error field is never checked, so the local database is updated for any response
     * that arrives here.
     */
    @Override
    public void onResponse(Response<ResCommonDto> response) {
        //リクエスト時間リセット
        repository.resetRequestTime(RepositoryInterfaceType.getSwitchList, "");
        //DBへ反映
        requestModel.saveToDataBase();
        // The database write finishes before this model is created and sent, so the caller's
        // onResponse sees the updated data.
        DelSwitchResModel resModel = new DelSwitchResModel();
        callback.onResponse(Response.success(resModel));
    }

    @Override
    public void onFailure(Throwable t) {
        // After RequestTimeouts.handleErrorCode has seen the message, the throwable is passed to
        // the caller unchanged.
        RequestTimeouts.handleErrorCode(t.getMessage());
        callback.onFailure(t);
    }

}
