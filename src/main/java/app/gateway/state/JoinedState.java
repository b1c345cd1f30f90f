/*
 * Connection-state object for a gateway module that has joined. Scene info and scene execution
 * both go to the repository's lighting gateway controller, and entering the state switches the
 * module offline.
 */
package app.gateway.state;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.SceneExecuteReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.SceneExecuteResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoResModel;

import app.data.api.ResponseCallback;
import app.data2.LightingGwController;

public class JoinedState extends GWStateBase implements GWState {

    public JoinedState(GWModuleInfoModel deviceModel) {
        super(deviceModel);
    }

    @Override
    public void getSceneInfo(GetLanvaTecInfoReqModel request, ResponseCallback<GetLanvaTecInfoResModel> callback) {
        request.getHashedDeviceId();
        ((LightingGwController) Repository.getInstance().lightingGwApi).getLanvaTecInfo(request, callback);
    }

    @Override
    public void executeScene(SceneExecuteReqModel req, ResponseCallback<SceneExecuteResModel> callback) {
        ((LightingGwController) Repository.getInstance().lightingGwApi).executeScene(req, callback);
    }

    @Override
    public String label() {
        return "【当前：参入】";
    }

    @Override
    public void onEnter() {
        // Entering this state moves the module offline; DetachedState does the opposite when it is
        // left.
        module.changeToOffLineStateReal();
    }

    @Override
    public void onLeave() {

    }

    @Override
    public boolean isDetached() {
        return false;
    }
}
