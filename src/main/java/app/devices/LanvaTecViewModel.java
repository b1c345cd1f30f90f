package app.devices;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.LightOperationStatusType;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.SceneExecuteReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.SceneExecuteResModel;

import app.main.core.data.api.LightingGwApi;
import app.main.core.data.api.ResponseCallback;
import app.main.core.data.gwmodule.GwModuleCommands;
import app.status.StatusInfo;

import c.o.MutableLiveData;
import c.o.ViewModel;
import s.Response;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Runs a lighting scene on a gateway and reports the outcome through sceneExecuteState. Failure
 * messages also go to errorMap under the key "sceneExecute".
 */
public class LanvaTecViewModel extends ViewModel {
    public MutableLiveData<Map<String, String>> errorMap = new MutableLiveData();
    public MutableLiveData<StatusInfo> sceneExecuteState = new MutableLiveData();

    public void executeScene(String uniqueId, int sceneId, int duration, int sceneIndex, int group) {
        Map map = new HashMap(1);
        SceneExecuteReqModel sceneExecuteReqModel = new SceneExecuteReqModel(uniqueId);
        sceneExecuteReqModel.sceneIds.add(sceneId);
        sceneExecuteReqModel.sceneStatus = LightOperationStatusType.LightOperationStatusTypeRunning;

        // StatusInfo fields carry the request back to observers: name holds the gateway's unique
        // id, pageIndex the scene id and pageSize the scene index.
        StatusInfo statusInfoLocal = new StatusInfo();
        statusInfoLocal.name = uniqueId;
        statusInfoLocal.pageIndex = sceneId;
        statusInfoLocal.pageSize = sceneIndex;

        LightingGwApi lightingGwApi = Repository.getInstance().lightingGw;
        ResponseCallback<SceneExecuteResModel> callback = new ResponseCallback<SceneExecuteResModel>() {
            @Override
            public void onResponse(Response<SceneExecuteResModel> response) {
                SceneExecuteResModel body = response.b;
                // Both branches report the same StatusInfo instance and only isState differs, so
                // observers identify the scene from name and pageIndex.
                if (Objects.nonNull(body)) {
                    statusInfoLocal.isState = true;
                    sceneExecuteState.l(statusInfoLocal);
                } else {
                    statusInfoLocal.isState = false;
                    sceneExecuteState.l(statusInfoLocal);
                }
            }

            @Override
            public void onFailure(Throwable th) {
                statusInfoLocal.isState = false;
                // The exception message is stored in id and also sent separately through errorMap.
                statusInfoLocal.id = th.getMessage();
                sceneExecuteState.l(statusInfoLocal);
                Map map2 = new HashMap(1);
                map2.put("sceneExecute", th.getMessage());
                errorMap.l(map2);
            }
        };
        // Throws NullPointerException at once when the repository has no lighting gateway API.
        Objects.requireNonNull(lightingGwApi);
        // Use the request's gateway module when present, otherwise the default module
        GWModuleInfoModel gwModuleInfoModel = sceneExecuteReqModel.gwModuleInfoModel;
        if (gwModuleInfoModel != null) {
            gwModuleInfoModel.sceneExecute(sceneExecuteReqModel, callback);
        } else {
            new GWModuleInfoModel(true);
            GwModuleCommands.sceneExecute(sceneExecuteReqModel, callback);
        }
    }
}
