/*
 * Exposes LiveData for gateway operations and starts unbinding a gateway. unbindLightGw builds an
 * inline callback with the same list-removal logic as LightGwUnbindCallback, which also posts true
 * to unbindDone. It finds the module through LightGatewayManager and passes the callback, wrapped
 * in DeleteLightGwCallback, to the module's current state. The rename callbacks in this package
 * post their results to sceneNames and errorMessage here.
 */
package app.devices;

import androidx.lifecycle.LiveData;

import app.config.LightingGwLiveData;
import app.data2.DeleteLightGwCallback;
import app.data2.LightGatewayManager;
import app.data.api.ResponseCallback;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.DeleteLightGWResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingGwModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class LightGwViewModel extends ViewModel {
    public MutableLiveData<String> resultMessage = new MutableLiveData<>();
    public MutableLiveData<Boolean> unbindDone = new MutableLiveData<>();
    /**
     * Besides scene names, it receives result lists that start with "success", followed by the
     * changed ids and name.
     */
    public MutableLiveData<ArrayList<String>> sceneNames = new MutableLiveData<>();
    public MutableLiveData<Map<String, String>> errorMessage = new MutableLiveData<>();

    public void unbindLightGw(String hashedDeviceId) {
        ResponseCallback unbindCallback = new ResponseCallback<DeleteLightGWResModel>() {
                    @Override
                    public void onResponse(retrofit2.Response<DeleteLightGWResModel> response) {
                        resultMessage.postValue("success");
                        ArrayList<LightingGwModel> lightingGwModels = new ArrayList<>();
                        LiveData liveData = LightingGwLiveData.LightingGwHolder.INSTANCE;
                        if (liveData.getValue() != null)
                            lightingGwModels.addAll((Collection) liveData.getValue());
                        if (lightingGwModels.size() > 0) {
                            for (LightingGwModel model : lightingGwModels) {
                                if (model.getHashedDeviceId().equals(hashedDeviceId)) {
                                    // The break right after removal keeps the for-each loop from
                                    // touching the changed list.
                                    lightingGwModels.remove(model);
                                    break;
                                }
                            }
                        }
                        // unbindDone is posted before the updated list.
                        unbindDone.postValue(Boolean.TRUE);
                        LightingGwLiveData.LightingGwHolder.INSTANCE.postValue(lightingGwModels);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Map<String, String> errorMap = new HashMap<>(1);
                        errorMap.put("lightGwUnBind", e.getMessage());
                        errorMessage.postValue(errorMap);
                    }
                };
        LightGatewayManager lightGatewayManager = (LightGatewayManager) Repository.getInstance().lightingPresenter;
        GWModuleInfoModel gwModuleInfoModel = lightGatewayManager.findModule(hashedDeviceId);
        // If no module has this id, nothing is sent and nothing is posted, so observers get no
        // result at all.
        if (gwModuleInfoModel != null) {
            // The unbind goes through the module's current state object; DeleteLightGwCallback
            // receives the manager and the module along with the inline callback.
            gwModuleInfoModel.currentState.unbindDevice(
                    new DeleteLightGwCallback(lightGatewayManager, gwModuleInfoModel, unbindCallback));
        }
    }
}
