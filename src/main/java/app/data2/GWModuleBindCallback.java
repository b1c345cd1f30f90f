/*
 * Final step of binding a gateway module. When the gateway info request succeeds, the module is
 * appended to the bind model's module list and the bind model is delivered as success. On failure,
 * the throwable is forwarded and the bind model is left as it was.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.ScanAndBindLightGWResModel;

import app.data.api.ResponseCallback;
import retrofit2.Response;

public class GWModuleBindCallback implements ResponseCallback<GetLanvaTecInfoResModel> {
    public final ResponseCallback callback;
    /**
     * Module that is appended to the bind model only on success.
     */
    public final GWModuleInfoModel gwModule;
    /**
     * Shared result model that is mutated and then delivered to the caller.
     */
    public final ScanAndBindLightGWResModel bindModel;

    public GWModuleBindCallback(LightGatewayManager controller, GWModuleInfoModel gwModuleInfoModel, ScanAndBindLightGWResModel model, ResponseCallback callback) {
        gwModule = gwModuleInfoModel;
        this.bindModel = model;
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<GetLanvaTecInfoResModel> response) {
        String hashId = gwModule.hashedDeviceId;
        // Appending happens before notification, so the caller already sees the module in
        // mGwModuleInfoModels; e.g. a list that held 0 modules holds 1 when onResponse fires.
        bindModel.mGwModuleInfoModels.add(gwModule);
        // The bind model is delivered, not the info response that triggered this callback.
        callback.onResponse(Response.success(bindModel));
    }

    @Override
    public void onFailure(Throwable t) {
        String hashId = gwModule.hashedDeviceId;
        // The module is not added on failure.
        callback.onFailure(t);
    }
}
