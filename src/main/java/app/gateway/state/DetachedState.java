/*
 * Connection-state object for a gateway module marked detached. Scene lookups fail at once, scene
 * execution goes through the shared REST call in GWStateBase, and leaving the state switches the
 * module back online.
 */
package app.gateway.state;

import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.SceneExecuteReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.SceneExecuteResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoResModel;

import app.data.api.ResponseCallback;

public class DetachedState extends GWStateBase implements GWState{

    public DetachedState(GWModuleInfoModel deviceModel) {
        super(deviceModel);
    }

    @Override
    public void getSceneInfo(GetLanvaTecInfoReqModel request, ResponseCallback<GetLanvaTecInfoResModel> callback) {
        request.getHashedDeviceId();
        // Scene info is never fetched in this state: every call fails through the callback. A
        // retry from LightGWController.fetchSceneInfo through this state therefore reports the
        // original error.
        callback.onFailure(new Exception(""));
    }

    @Override
    public void executeScene(SceneExecuteReqModel req, ResponseCallback<SceneExecuteResModel> callback) {
        String hashed = module.hashedDeviceId;
        // Uses the static REST path rather than the gateway controller that JoinedState calls.
        GWStateBase.runScene(req, callback);
    }

    @Override
    public void onEnter() {

    }

    @Override
    public void onLeave() {
        // Pairs with JoinedState.onEnter, which switches the module offline.
        module.changeToOnLineStateReal();
    }

    @Override
    public String label() {
        return "【当前：脱离】";
    }

    @Override
    public boolean isDetached() {
        return true;
    }
}
