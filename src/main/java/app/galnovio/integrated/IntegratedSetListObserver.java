/*
 * Stores the newly loaded scene list on the activity, then starts a load of bound devices through
 * the repository's deviceSettingApi. The load's result reaches the view model through
 * GetSettingInfoCallback, wrapped in a DeviceSettingLoader. The list is stored first because
 * IntegratedSetSceneObserver reads sceneList when setting info arrives, and it marks and shows
 * whatever list this observer last stored.
 */
package app.galnovio.integrated;

import androidx.lifecycle.Observer;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetBindDeviceListReqModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.GetIntegrationSettingInfoResModel;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.IntegratedSetActivity;

import app.data2.DeviceSettingRepository;
import app.data2.DeviceSettingRepository;
import app.integration.DeviceSettingLoader;
import app.viewmodel.GetSettingInfoCallback;
import app.viewmodel.SleepViewModel;

import java.util.ArrayList;

public final class IntegratedSetListObserver implements Observer {
    public final IntegratedSetActivity activity;

    @Override
    public final void onChanged(Object object) {
        IntegratedSetActivity integratedSetActivity = this.activity;
        // The value is cast unchecked, and a null is stored as is; the scene observer treats a
        // null list as empty.
        integratedSetActivity.sceneList = (ArrayList) object;
        SleepViewModel viewModel = integratedSetActivity.viewModel;
        int loadSource = integratedSetActivity.loadSource;
        GetSettingInfoCallback callback = new GetSettingInfoCallback(viewModel);
        GetBindDeviceListReqModel reqModel = new GetBindDeviceListReqModel();
        // A fresh, empty result model goes to the loader, so each load starts from a blank model
        // rather than from the activity's settingInfo.
        GetIntegrationSettingInfoResModel resModel = new GetIntegrationSettingInfoResModel();
        DeviceSettingRepository deviceSettingApi = Repository.getInstance().deviceSettingApi;
        // The activity's loadSource is passed through unchanged with the request.
        DeviceSettingLoader loader = new DeviceSettingLoader(callback, resModel);
        ((DeviceSettingRepository) deviceSettingApi).getBindDeviceList(reqModel, loader, loadSource);
    }

    public IntegratedSetListObserver(IntegratedSetActivity integratedSetActivity) {
        this.activity = integratedSetActivity;
    }
}
