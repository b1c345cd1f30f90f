/*
 * Loads scene information for a lighting gateway and runs scenes on it, publishing each result
 * through LiveData. loadSceneInfo reads scenes from local storage unless the gateway's search
 * status is GWSearchStatusFind. In that case it queries the gateway and lets SceneInfoCallback
 * fill and post the map. executeScene looks up the module by hashed device id and sends a
 * running-status request for one scene. It then posts a StatusInfo whose enabled flag reports
 * success. A failure also marks the module offline and posts an error map.
 */
package app.devices;

import app.data2.LightGatewayManager;
import app.data2.LightingGwController;
import app.data.api.ResponseCallback;
import app.status.StatusInfo;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.GWSearchStatus;
import com.zennolor.healthyhousingsystem.repository.enums.LightOperationStatusType;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.SceneExecuteReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.SceneExecuteResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoResModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LightGwSceneViewModel extends ViewModel {
    public MutableLiveData<ArrayList<GWModuleInfoModel>> gwModules = new MutableLiveData<>();
    /**
     * Keyed by where the info came from: 0 for locally stored info, 1 for info returned by the
     * gateway in SceneInfoCallback.
     */
    public MutableLiveData<Map<Integer, GetLanvaTecInfoResModel>> sceneInfo = new MutableLiveData<>();
    public MutableLiveData<StatusInfo> sceneExecuteState = new MutableLiveData<>();
    public MutableLiveData<Map<String, String>> sceneError;

    public LightGwSceneViewModel() {
        new MutableLiveData<>();
        sceneError = new MutableLiveData<>();
    }

    public void loadSceneInfo(GetLanvaTecInfoReqModel request) {
        // A new map per call; in the remote branch this same instance is handed to
        // SceneInfoCallback, which adds its entry and posts it.
        HashMap<Integer, GetLanvaTecInfoResModel> sceneInfoMap = new HashMap<>(1);
        new StringBuilder(" status :")
                .append(request.gwModuleInfoModel.hasBeenFound)
                .append(" ")
                .append(request.gwModuleInfoModel.hashedDeviceId)
                .toString();

        // Only a status of exactly GWSearchStatusFind queries the gateway. Any other status,
        // including found-offline, reads local data synchronously, so the posted map then holds
        // only key 0.
        if (request.gwModuleInfoModel.hasBeenFound != GWSearchStatus.GWSearchStatusFind) {
            GetLanvaTecInfoResModel lanvaTecInfoResModel =
                    ((LightingGwController) Repository.getInstance().sceneDao).getLocalLanvaTecInfo(request);
            sceneInfoMap.put(0, lanvaTecInfoResModel);
            sceneInfo.postValue(sceneInfoMap);
        } else ((LightingGwController) Repository.getInstance().sceneDao).getLanvaTecInfo(request,
                new SceneInfoCallback(LightGwSceneViewModel.this, sceneInfoMap, request));

    }

    public void executeScene(String hashedDeviceId, int sceneId, int pageIndex) {
        // StatusInfo fields carry other values: name holds the hashed device id, pageIndex the
        // scene id and pageSize the pageIndex argument, so observers must read them with that
        // mapping.
        StatusInfo statusInfo = new StatusInfo();
        statusInfo.name = hashedDeviceId;
        statusInfo.pageIndex = sceneId;
        statusInfo.pageSize = pageIndex;

        GWModuleInfoModel gwModuleInfoModel =
                ((LightGatewayManager) Repository.getInstance().lightingPresenter).findModule(hashedDeviceId);
        SceneExecuteReqModel request = new SceneExecuteReqModel(gwModuleInfoModel);
        // The request lists exactly one scene id, with the running status as the requested state.
        request.sceneIds.add(sceneId);
        request.sceneStatus = LightOperationStatusType.LightOperationStatusTypeRunning;

        ((LightingGwController) Repository.getInstance().sceneDao)
                .executeScene(request, new ResponseCallback<SceneExecuteResModel>() {
                    @Override
                    public void onResponse(retrofit2.Response<SceneExecuteResModel> response) {
                        // Any response, whatever its body, counts as success here.
                        statusInfo.enabled = true;
                        sceneExecuteState.postValue(statusInfo);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // The module found earlier can be null, so it is checked before being
                        // changed.
                        if (gwModuleInfoModel != null) {
                            // Setting GWSearchStatusFindOffLine makes later loadSceneInfo calls
                            // for this module take the local branch.
                            gwModuleInfoModel.offLine();
                            gwModuleInfoModel.hasBeenFound = GWSearchStatus.GWSearchStatusFindOffLine;
                        }
                        // The failed state is posted before the error map.
                        statusInfo.enabled = false;
                        sceneExecuteState.postValue(statusInfo);

                        Map<String, String> errorMap = new HashMap<>(1);
                        errorMap.put("sceneExecute", e.getMessage());
                        sceneError.postValue(errorMap);

                    }

                });

    }
}
