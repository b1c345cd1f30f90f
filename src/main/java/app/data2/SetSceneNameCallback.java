/*
 * After a light gateway scene-name request succeeds, it finds the hub's own module for the gateway
 * and updates the stored scene name for that module and scene id. It then reports an empty
 * SetLightGWSceneNameResModel. On failure it reports the error message and forwards the throwable.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.SetLightGWSceneNameReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.SetLightGWSceneNameResModel;
import app.data.api.ResponseCallback;

/**
 * Callback for request set scene name of light gateway
 */
public class SetSceneNameCallback implements ResponseCallback<ResCommonDto> {
    public final LightGatewayManager lightingHub;
    public final SetLightGWSceneNameReqModel sceneNameModel;
    public final ResponseCallback callback;

    public SetSceneNameCallback(final LightGatewayManager lightingHub, final SetLightGWSceneNameReqModel sceneNameModel, final ResponseCallback callback) {
        this.lightingHub = lightingHub;
        this.sceneNameModel = sceneNameModel;
        this.callback = callback;
    }

    @Override
    public void onResponse(retrofit2.Response<ResCommonDto> response) {
        // Looks up the hub's instance by hashed device id. Precondition: the hub must hold this
        // module, because the result is used below without a null check.
        GWModuleInfoModel localModel = this.lightingHub.findModule(this.sceneNameModel.gwModuleInfoModel.hashedDeviceId);
        // The stored scene name is keyed by the module's hashed device id and the scene id.
        DataManager.instance.getCodeDao().updateSceneName(localModel.hashedDeviceId,
                sceneNameModel.sceneId, sceneNameModel.sceneName);

        // The reply body is not read; the caller gets an empty result model.
        SetLightGWSceneNameResModel responseModel = new SetLightGWSceneNameResModel();
        callback.onResponse(retrofit2.Response.success(responseModel));
    }

    @Override
    public void onFailure(Throwable throwable) {
        String hashedDeviceId = sceneNameModel.gwModuleInfoModel.hashedDeviceId;
        // The error message goes to RequestTimeouts before the caller is notified.
        RequestTimeouts.handleErrorCode(throwable.getMessage());
        callback.onFailure(throwable);
    }
}
