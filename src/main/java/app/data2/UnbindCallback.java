/*
 * Completes a device unbind locally once the server replies. It removes the device's stored
 * records, clears further tables depending on the device type, calls
 * DeviceRepositoryBase.notifyUnbound and reports success with an empty model. Failures are logged
 * and forwarded unchanged.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceType;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.HomeElectronicsUnbindingReqModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.HomeElectronicsUnbindingResModel;

import app.data.api.ResponseCallback;
import retrofit2.Response;

public class UnbindCallback implements ResponseCallback<ResCommonDto> {
    public final ResponseCallback<HomeElectronicsUnbindingResModel> callback;
    public final HomeElectronicsUnbindingReqModel request;

    public UnbindCallback(DeviceSettingRepository repository, HomeElectronicsUnbindingReqModel request, ResponseCallback<HomeElectronicsUnbindingResModel> callback) {
        this.request = request;
        this.callback = callback;
    }

    /**
     * The response body is never read, so any reply, with or without an error, leads to the local
     * deletion.
     */
    @Override
    public void onResponse(Response<ResCommonDto> response) {
        // The value returned by deleteDeviceById is discarded.
        DataManager.instance.deleteDeviceById(this.request.deviceId);
        DataManager dataManager = DataManager.instance;
        HomeElectronicsUnbindingReqModel requestModel=this.request;
        String deviceId = requestModel.deviceId;
        DeviceType deviceType = requestModel.deviceType;
        // Body meters are also removed from the device DAO and Tortevo devices from the scene DAO,
        // both by the same deviceId.
        if (deviceType == DeviceType.DeviceTypeBodyMeter) {
            dataManager.getDeviceDao().deleteById(deviceId);
        } else if (deviceType == DeviceType.DeviceTypeTortevo) {
            dataManager.getSceneDao().deleteById(deviceId);
        }
        // An Innovation device clears the whole query DAO, not just the rows for this id.
        if (this.request.deviceType == DeviceType.DeviceTypeInnovation) {
            DataManager.instance.getQueryDao().deleteAll();
        }

        HomeElectronicsUnbindingResModel responseModel = new HomeElectronicsUnbindingResModel();
        // notifyUnbound runs before the caller is told of success.
        DeviceRepositoryBase.notifyUnbound();
        
        callback.onResponse(Response.success(responseModel));
    }


    @Override
    public void onFailure(Throwable error) {
        error.getMessage();
        DeviceRepositoryBase.logError(error.getMessage());
        this.callback.onFailure(error);

    }
}
