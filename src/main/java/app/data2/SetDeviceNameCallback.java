/*
 * On a successful rename, it writes the new name to the user DAO row for the gateway's hashed
 * device id, to DataManager's record for the home id and to the gateway model itself. It then
 * forwards the original response, and failures pass through unchanged.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.SetDeviceNameResModel;
import app.data.api.ResponseCallback;

/**
 * Callback for updating device name
 */
public class SetDeviceNameCallback implements ResponseCallback<SetDeviceNameResModel> {
    public final GWModuleInfoModel gwModel;
    public final String deviceName;
    public final String homeId;
    public final ResponseCallback callback;

    public SetDeviceNameCallback(LightGatewayManager lightGatewayManager, final GWModuleInfoModel gwModel, final String deviceName, String homeId, final ResponseCallback callback) {
        this.gwModel = gwModel;
        this.deviceName = deviceName;
        this.homeId = homeId;
        this.callback = callback;
    }

    @Override
    public void onResponse(retrofit2.Response<SetDeviceNameResModel> response) {
        // The local copies change only after the server accepted the name, so a failed rename
        // leaves all three untouched.
        DataManager.instance.getUserDao().updateDeviceName(
                gwModel.hashedDeviceId, deviceName);
        DataManager.instance.updateDeviceName(homeId, deviceName);
        // The in-memory gateway model is updated last, after both stored copies.
        gwModel.setGWName(deviceName);
        // The original Retrofit response is forwarded as is.
        callback.onResponse(response);
    }

    @Override
    public void onFailure(Throwable throwable) {
        callback.onFailure(throwable);
    }
}
