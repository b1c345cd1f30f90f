/*
 * Finishes a gateway delete request. On success it deletes the controller's device model, restarts
 * lighting polling and reports success to the wrapped callback. On failure it restarts polling and
 * passes the error on.
 */
package app.gateway.state;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.DeleteLightGWResModel;

import app.data.api.ResponseCallback;
import app.data2.LightGatewayManager;

import retrofit2.Response;

public class DeleteCallback implements ResponseCallback<DeleteLightGWResModel> {

    public final LightGWController owner;
    public final ResponseCallback callback;

    public DeleteCallback(LightGWController owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<DeleteLightGWResModel> deleteLightGWResModelResponse) {
        owner.device.delete();
        ((LightGatewayManager) Repository.getInstance().lightingPresenter).startPolling(true);
        // The caller gets a newly built empty DeleteLightGWResModel, not the body that came back
        // from the request.
        callback.onResponse(Response.success(new DeleteLightGWResModel()));
    }

    @Override
    public void onFailure(Throwable throwable) {
        ((LightGatewayManager) Repository.getInstance().lightingPresenter).startPolling(true);
        callback.onFailure(throwable);
    }
}
