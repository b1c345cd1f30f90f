/*
 * On a successful sleep-sensor registration response, records the device against the current user
 * and home in the local device table, then reports an empty result. On failure, the error message
 * goes to handleErrorCode before the failure is forwarded.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.RegisterSleepingSensorReqModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.RegisterSleepingSensorResModel;

import app.data.api.ResponseCallback;
import app.data.model.EntryEntity;

public class SleepSensorRegisterCallback implements ResponseCallback<ResCommonDto> {
    public final ResponseCallback<RegisterSleepingSensorResModel> callback;
    public final RegisterSleepingSensorReqModel request;
    public SleepSensorRegisterCallback(SleepSensorService sleepSensorManager, RegisterSleepingSensorReqModel model,
                                       ResponseCallback<RegisterSleepingSensorResModel> callback) {
        this.request = model;
        this.callback = callback;
    }

    @Override
    public void onResponse(retrofit2.Response<ResCommonDto> response) {
        // The ResCommonDto body is not inspected: any delivered response leads to the insert, and
        // the insert runs before the caller is notified.
        EntryEntity entity = new EntryEntity();
        entity.deviceId = request.deviceId;
        entity.userId = Repository.getInstance().accountInfo.userId;
        entity.homeId = Repository.getInstance().accountInfo.currentHomeId;
        DataManager.instance.getDeviceInfoDao().insert(entity);

        callback.onResponse(retrofit2.Response.success(new RegisterSleepingSensorResModel()));
    }

    @Override
    public void onFailure(Throwable t) {
        // The throwable's message is passed to handleErrorCode as the error code.
        DeviceRepositoryBase.handleErrorCode(t.getMessage());
        callback.onFailure(t);
    }
}
