/*
 * Contract for a gateway's connection state. Each implementation decides how scene info is fetched
 * and scenes are run, and gets onEnter and onLeave hooks that JoinedState and DetachedState use to
 * switch the module offline or online.
 */
package app.gateway.state;

import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.SceneExecuteReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.SceneExecuteResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoResModel;

import app.data.api.ResponseCallback;

public interface GWState {
    void getSceneInfo(GetLanvaTecInfoReqModel request, ResponseCallback<GetLanvaTecInfoResModel> callback);
    void executeScene(SceneExecuteReqModel req, ResponseCallback<SceneExecuteResModel> callback);
    void onEnter();
    void onLeave();
    String label();
    boolean isDetached();
}
