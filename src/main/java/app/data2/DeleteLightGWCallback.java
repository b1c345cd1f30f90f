/*
 * Pass-through wrapper for the light-gateway deletion result: both success and failure reach the
 * wrapped callback exactly as they were received.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.DeleteLightGWResModel;

import app.data.api.ResponseCallback;
import retrofit2.Response;

public class DeleteLightGWCallback implements ResponseCallback<DeleteLightGWResModel> {
    /**
     * Caller's callback, which receives the response and throwable without change.
     */
    public final ResponseCallback callback;

    public DeleteLightGWCallback(LightGatewayManager controller, ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<DeleteLightGWResModel> response) {
        callback.onResponse(response);
    }

    @Override
    public void onFailure(Throwable t) {
        callback.onFailure(t);
    }
}
