/*
 * On a successful delete-light-gateway reply, it deletes the gateway module model and forwards the
 * original response. Failures are forwarded unchanged.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.DeleteLightGWResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import app.data.api.ResponseCallback;

/**
 * Callback for request delete light gateway
 */
public class DeleteLightGwCallback implements ResponseCallback<DeleteLightGWResModel> {
    public final GWModuleInfoModel gwModel;
    public final ResponseCallback callback;

    public DeleteLightGwCallback(final LightGatewayManager lightGatewayManager, final GWModuleInfoModel gwModel, final ResponseCallback callback) {
        this.gwModel = gwModel;
        this.callback = callback;
    }

    @Override
    public void onResponse(retrofit2.Response<DeleteLightGWResModel> response) {
        // The local delete runs before the caller is notified, so the caller never sees the module
        // still present.
        gwModel.delete();
        // The caller receives the original Retrofit response, not a new one.
        callback.onResponse(response);
    }

    @Override
    public void onFailure(Throwable throwable) {
        callback.onFailure(throwable);
    }
}
