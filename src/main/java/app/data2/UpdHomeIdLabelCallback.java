/*
 * Turns any reply to a home-id label update into an empty UpdHomeIdLabelResModel for the wrapped
 * callback, without reading the body.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.repository.model.roomsettingmodel.UpdHomeIdLabelResModel;

import app.data.api.ResponseCallback;

import retrofit2.Response;

public class UpdHomeIdLabelCallback implements ResponseCallback<ResCommonDto> {
    public final ResponseCallback callback;

    public UpdHomeIdLabelCallback(
            final HomeIdRepository repository,
            final ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<ResCommonDto> response) {
        UpdHomeIdLabelResModel responseModel = new UpdHomeIdLabelResModel();
        callback.onResponse(Response.success(responseModel));
    }

    @Override
    public void onFailure(Throwable thrown) {
        // Failures are passed on unchanged, without the shared error handler that the other
        // callbacks run.
        callback.onFailure(thrown);
    }
}
