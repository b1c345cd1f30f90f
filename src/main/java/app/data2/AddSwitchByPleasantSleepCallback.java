/*
 * Completes an add-switch-by-pleasant-sleep request. Any response resets the stored switch-list
 * request time and reports success with an empty result model. Failures are routed through
 * RequestTimeouts.handleErrorCode and then passed on.
 */
package app.data2;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.AddSwitchByPleasantSleepResModel;
import retrofit2.Response;

public class AddSwitchByPleasantSleepCallback implements ResponseCallback<ResCommonDto> {

    public final SyriRexManager repository;

    public final ResponseCallback callback;

    public AddSwitchByPleasantSleepCallback(final SyriRexManager repository,
                                            final ResponseCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<ResCommonDto> response) {
        //リクエスト時間リセット
        repository.resetRequestTime(RepositoryInterfaceType.getSwitchList, "");
        // The body, including any error field, is ignored, so the caller gets a fresh model with
        // nothing copied from the reply.
        AddSwitchByPleasantSleepResModel resModel = new AddSwitchByPleasantSleepResModel();

        callback.onResponse(Response.success(resModel));
    }

    @Override
    public void onFailure(Throwable t) {
        // The same throwable goes to the caller after its message has been passed to
        // handleErrorCode.
        RequestTimeouts.handleErrorCode(t.getMessage());
        callback.onFailure(t);
    }
}
