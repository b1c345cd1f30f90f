/*
 * Reports the outcome of a notice on/off update to the wrapped callback. A success always yields a
 * newly constructed status model, and a failure passes the throwable through unchanged.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.repository.model.smartstudymodel.UpdNoticeOnOffStatusResModel;

import app.data.api.ResponseCallback;
import retrofit2.Response;

public class UpdateNoticeOnOffCallback implements ResponseCallback<ResCommonDto> {
    public final ResponseCallback callback;

    public UpdateNoticeOnOffCallback(EmptyRequestHandler emptyRequestHandler, ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<ResCommonDto> response) {
        // Nothing from the response body is copied into this model before it is delivered.
        UpdNoticeOnOffStatusResModel res = new UpdNoticeOnOffStatusResModel();
        callback.onResponse(Response.success(res));
    }

    @Override
    public void onFailure(Throwable t) {
        callback.onFailure(t);
    }
}
