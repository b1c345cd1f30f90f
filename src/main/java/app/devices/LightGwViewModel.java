package app.devices;

import androidx.lifecycle.LiveData;

import app.config.LightingGwLiveData;
import app.data2.DeleteLightGwCallback;
import app.data2.LightGatewayManager;
import app.data.api.ResponseCallback;

import c.o.a0;
import c.o.r_2;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.DeleteLightGWResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingGwModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * sceneNames receives a list starting with "success". errorMessage receives a map keyed by the
 * operation name.
 */
public class LightGwViewModel extends a0 {
    public r_2<String> resultMessage = new r_2<>();
    public r_2<Boolean> unbindDone = new r_2<>();
    public r_2<ArrayList<String>> sceneNames = new r_2<>();
    public r_2<Map<String, String>> errorMessage = new r_2<>();

    /**
     * When no module matches the id, nothing runs and neither a result nor an error is published.
     */
    public void unbindLightGw(String hashedDeviceId) {
        // Same steps as LightGwUnbindCallback, but this one also sets unbindDone before
        // republishing the list.
        ResponseCallback unbindCallback = new ResponseCallback<DeleteLightGWResModel>() {
                    @Override
                    public void onResponse(s.w<DeleteLightGWResModel> response) {
                        resultMessage.l("success");
                        ArrayList<LightingGwModel> lightingGwModels = new ArrayList<>();
                        LiveData liveData = LightingGwLiveData.INSTANCE.liveData;
                        if (liveData.d() != null)
                            lightingGwModels.addAll((Collection) liveData.d());
                        if (lightingGwModels.size() > 0) {
                            for (LightingGwModel model : lightingGwModels) {
                                if (model.getHashedDeviceId().equals(hashedDeviceId)) {
                                    // Removal inside the loop relies on the break that follows.
                                    lightingGwModels.remove(model);
                                    break;
                                }
                            }
                        }
                        unbindDone.l(Boolean.TRUE);
                        LightingGwLiveData.INSTANCE.liveData.l(lightingGwModels);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Map<String, String> errorMap = new HashMap<>(1);
                        errorMap.put("lightGwUnBind", e.getMessage());
                        errorMessage.l(errorMap);
                    }
                };
        LightGatewayManager lightGatewayManager = (LightGatewayManager) Repository.getInstance().lightingPresenter;
        GWModuleInfoModel gwModuleInfoModel = lightGatewayManager.findModule(hashedDeviceId);
        if (gwModuleInfoModel != null) {
            // The unbind request is handed over to DeleteLightGwCallback, together with
            // unbindCallback.
            gwModuleInfoModel.currentState.j(
                    new DeleteLightGwCallback(lightGatewayManager, gwModuleInfoModel, unbindCallback));
        }
    }
}
