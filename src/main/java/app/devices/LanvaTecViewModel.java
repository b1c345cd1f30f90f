/*
 * Starts a lighting scene on a gateway and reports the outcome through LiveData. executeScene
 * builds a request for one scene in running state and hands it to a gateway module with an
 * anonymous callback. That callback posts a StatusInfo to sceneExecuteState, and on failure it
 * also posts an error map keyed sceneExecute. Results arrive asynchronously through postValue.
 */
package app.devices;

import app.data2.LightingGwController;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.LightOperationStatusType;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.SceneExecuteReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.SceneExecuteResModel;

import app.data.api.ResponseCallback;
import app.status.StatusInfo;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class LanvaTecViewModel extends ViewModel {
    /**
     * Error messages keyed by operation; only sceneExecute is written in this class.
     */
    public MutableLiveData<Map<String, String>> errorMap = new MutableLiveData();
    /**
     * Carries the gateway id, scene id, scene index and success flag of an execution.
     */
    public MutableLiveData<StatusInfo> sceneExecuteState = new MutableLiveData();

    public void executeScene(String uniqueId, int sceneId, int duration, int sceneIndex, int group) {
        Map map = new HashMap(1);
        SceneExecuteReqModel sceneExecuteReqModel = new SceneExecuteReqModel(uniqueId);
        sceneExecuteReqModel.sceneIds.add(sceneId);
        sceneExecuteReqModel.sceneStatus = LightOperationStatusType.LightOperationStatusTypeRunning;

        // StatusInfo fields carry the inputs: name holds uniqueId, pageIndex the scene id and
        // pageSize the scene index. For example, executeScene("gw", 5, d, 2, g) posts name gw,
        // pageIndex 5 and pageSize 2.
        StatusInfo statusInfoLocal = new StatusInfo();
        statusInfoLocal.name = uniqueId;
        statusInfoLocal.pageIndex = sceneId;
        statusInfoLocal.pageSize = sceneIndex;

        LightingGwController lightingGwApi = Repository.getInstance().lightingGw;
        // A new StatusInfo is created per call, so each callback changes only its own instance.
        ResponseCallback<SceneExecuteResModel> callback = new ResponseCallback<SceneExecuteResModel>() {
            @Override
            public void onResponse(Response<SceneExecuteResModel> response) {
                SceneExecuteResModel body = response.body();
                // Both branches report the same StatusInfo instance and only enabled differs, so
                // observers identify the scene from name and pageIndex.
                if (Objects.nonNull(body)) {
                    statusInfoLocal.enabled = true;
                    sceneExecuteState.postValue(statusInfoLocal);
                } else {
                    statusInfoLocal.enabled = false;
                    sceneExecuteState.postValue(statusInfoLocal);
                }
            }

            @Override
            public void onFailure(Throwable th) {
                statusInfoLocal.enabled = false;
                // The exception message is stored in description and also sent separately through errorMap.
                statusInfoLocal.description = th.getMessage();
                sceneExecuteState.postValue(statusInfoLocal);
                Map map2 = new HashMap(1);
                map2.put("sceneExecute", th.getMessage());
                errorMap.postValue(map2);
            }
        };
        // Throws NullPointerException before any request is sent when the repository has no
        // lighting gateway.
        Objects.requireNonNull(lightingGwApi);
        // Use the request's gateway module when present, otherwise the default module
        GWModuleInfoModel gwModuleInfoModel = sceneExecuteReqModel.gwModuleInfoModel;
        if (gwModuleInfoModel != null) {
            gwModuleInfoModel.sceneExecute(sceneExecuteReqModel, callback);
        } else {
            // The default module is built with true; the call may return before the callback
            // fires.
            new GWModuleInfoModel(true).sceneExecute(sceneExecuteReqModel, callback);
        }
    }
}
