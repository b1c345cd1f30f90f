/*
 * Once the server accepts a new pleasant sleep name for a lighting gateway, writes the sleep id
 * and name into the local room table for that gateway's module, then reports an empty result
 * model. On failure it applies the shared error-code handling and forwards the error.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.SetLightGWPleasantSleepNameReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.SetLightGWPleasantSleepNameResModel;

import app.data.api.ResponseCallback;

/**
 * Stores the new pleasant sleep name of a lighting gateway after the server accepted it.
 */

public class SetPleasantSleepNameCallback implements ResponseCallback<ResCommonDto> {
    public final LightGatewayManager repository;
    public final SetLightGWPleasantSleepNameReqModel model;
    public final ResponseCallback callback;

    public SetPleasantSleepNameCallback(LightGatewayManager repository, SetLightGWPleasantSleepNameReqModel model, ResponseCallback callback) {
        this.repository = repository;
        this.callback = callback;
        this.model = model;
    }

    @Override
    public void onResponse(retrofit2.Response<ResCommonDto> responseDto) {
        String currentHashedDeviceId = model.gwModuleInfoModel.hashedDeviceId;
        // The module is found through the manager by the hashed device id carried in the request.
        // The module's own hashedDeviceId is then the key for the database update.
        GWModuleInfoModel curModule = repository.findModule(currentHashedDeviceId);
        DataManager.instance.getRoomDao().updatePleasantSleepName(curModule.hashedDeviceId, model.lightPleasantSleepId, model.lightPleasantSleepName);

        SetLightGWPleasantSleepNameResModel resModel = new SetLightGWPleasantSleepNameResModel();
        callback.onResponse(retrofit2.Response.success(resModel));
    }

    @Override
    public void onFailure(Throwable t) {
        String currentHashedDeviceId = model.gwModuleInfoModel.hashedDeviceId;
        // Passes the raw message without the bracket stripping that isFatalError does. So only a
        // message exactly equal to "4117" clears the current home here.
        RequestTimeouts.handleErrorCode(t.getMessage());
        callback.onFailure(t);
    }
}
