/*
 * Completes the remote branch of LightGwSceneViewModel.loadSceneInfo. A response stores its body
 * under key 1 of the shared map and posts the map. A failure marks the gateway offline, loads the
 * locally stored info under key 0 and posts the map. Either way, observers receive a result.
 */
package app.devices;

import app.data2.LightingGwController;
import app.data.api.ResponseCallback;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.GWSearchStatus;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoResModel;

import java.util.HashMap;

public class SceneInfoCallback implements ResponseCallback<GetLanvaTecInfoResModel> {
    public final LightGwSceneViewModel viewModel;
    /**
     * The map is created by the loadSceneInfo call that made this callback, and is shared with it.
     */
    public final HashMap sceneInfoMap;
    public final GetLanvaTecInfoReqModel request;

    public SceneInfoCallback(LightGwSceneViewModel viewModel, HashMap sceneInfoMap, GetLanvaTecInfoReqModel request) {
        this.viewModel = viewModel;
        this.sceneInfoMap = sceneInfoMap;
        this.request = request;
    }

    @Override
    public void onResponse(retrofit2.Response<GetLanvaTecInfoResModel> response) {
        // With Retrofit, body() is null for an unsuccessful HTTP status; that null is stored under
        // key 1 as-is.
        sceneInfoMap.put(1, response.body());
        viewModel.sceneInfo.postValue(sceneInfoMap);
    }

    @Override
    public void onFailure(Throwable e) {
        request.gwModuleInfoModel.offLine();
        // Recording GWSearchStatusFindOffLine before the local lookup makes later loadSceneInfo
        // calls go straight to local data.
        request.gwModuleInfoModel.hasBeenFound = GWSearchStatus.GWSearchStatusFindOffLine;
        new StringBuilder(" status :")
                .append(request.gwModuleInfoModel.hasBeenFound)
                .append(" ")
                .append(request.gwModuleInfoModel.hashedDeviceId)
                .toString();
        GetLanvaTecInfoResModel lanvaTecInfoResModel =
                ((LightingGwController) Repository.getInstance().sceneDao).getLocalLanvaTecInfo(request);
        sceneInfoMap.put(0, lanvaTecInfoResModel);
        viewModel.sceneInfo.postValue(sceneInfoMap);
    }
}
