/*
 * Follows up a successful lighting gateway registration by pushing the registration details into
 * the gateway module. When that update succeeds, the module is marked as locally bound. When it
 * fails, the gateway is deleted again through the lighting controller.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.LightGWRegisterResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.LightingGWDeleteLightGWReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.ScanAndBindLightGWResModel;

import app.data.api.ResponseCallback;

/**
 * After a lighting gateway was registered, updates its module information; if that fails,
 * the gateway is deleted again.
 */

public class RegisterGatewayCallback implements ResponseCallback<LightGWRegisterResModel> {
    public final GWModuleInfoModel gwModule;

    public RegisterGatewayCallback(LightGatewayManager repository, GWModuleInfoModel module) {
        this.gwModule = module;
    }

    @Override
    public void onResponse(retrofit2.Response<LightGWRegisterResModel> responseDto) {
        // Passes an empty ScanAndBindLightGWResModel to updateRegisterGWInformation; the
        // registration response body is not read.
        ScanAndBindLightGWResModel model = new ScanAndBindLightGWResModel();
        gwModule.updateRegisterGWInformation(model, new ResponseCallback<ScanAndBindLightGWResModel>() {
            @Override
            public void onResponse(retrofit2.Response<ScanAndBindLightGWResModel> result) {
                gwModule.machineLocalBindingSuccess();
            }

            // Rolls the registration back: sceneDao is cast to LightingGwController and asked to
            // delete the gateway built from gwModule, with no callback for the outcome.
            @Override
            public void onFailure(Throwable t) {
                ((LightingGwController) Repository.getInstance().sceneDao).deleteLightGw(new LightingGWDeleteLightGWReqModel(gwModule), null);
            }
        });
    }

    @Override
    public void onFailure(Throwable t) {
        String msg = t.getMessage();
    }
}
