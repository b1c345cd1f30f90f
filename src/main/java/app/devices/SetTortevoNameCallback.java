/*
 * Handles the answer to a device rename request. A response gives the new name to every device in
 * the shared device info list whose deviceId equals the request's. It then posts "success" to
 * nameResult and reposts the list. A failure posts "failed" to nameResult and the exception
 * message under "setTortevoName" to nameError.
 */
package app.devices;

import androidx.lifecycle.LiveData;

import app.config.DeviceInfoListLiveData;
import app.data.api.ResponseCallback;

import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.SetTortevoNameReqModel;
import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.SetTortevoNameResModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SetTortevoNameCallback implements ResponseCallback<SetTortevoNameResModel> {
    public final TortevoNameViewModel viewModel;
    public final SetTortevoNameReqModel request;

    public SetTortevoNameCallback(TortevoNameViewModel viewModel, SetTortevoNameReqModel request) {
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public void onResponse(retrofit2.Response<SetTortevoNameResModel> response) {
        ArrayList<DeviceInfoModel> deviceInfoModels = new ArrayList<>();
        LiveData liveData = DeviceInfoListLiveData.DeviceInfoHolder.INSTANCE;
        if (liveData.getValue() != null)
            deviceInfoModels = (ArrayList<DeviceInfoModel>) liveData.getValue();
        // No break: every device with this id is renamed.
        for (DeviceInfoModel d : deviceInfoModels) {
            if (d.deviceId.equals(request.deviceId))
                d.deviceName = request.deviceName;
        }
        // The result string is posted before the list.
        viewModel.nameResult.postValue("success");
        DeviceInfoListLiveData.DeviceInfoHolder.INSTANCE.postValue(deviceInfoModels);
    }

    @Override
    public void onFailure(Throwable e) {
        viewModel.nameResult.postValue("failed");
        Map<String, String> errorMap = new HashMap<>(1);
        errorMap.put("setTortevoName", e.getMessage());
        viewModel.nameError.postValue(errorMap);
    }
}
