/*
 * Declares what a registration-state object must provide: scene lookup and execution, cloud and
 * local unbinding, lifecycle hooks, event handlers that move the device to another state,
 * registration and binding requests, and status queries.
 */
package app.gateway.state;

import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.enums.GWLocalState;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.DeleteLightGWResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.LightGWRegisterReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.LightGWRegisterResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.SceneExecuteReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.SceneExecuteResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.CloudLightGWBindingResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.ScanAndBindLightGWResModel;

import app.data.api.ResponseCallback;

/**
 * Registration and lifecycle state of a gateway, separate from the connection state in GWState.
 * Transitions go through the event methods GWModuleInfoModel calls (onLocalBindingSuccess and the others), and each one installs a new state object on the
 * device.
 */
public interface GWStateContract {
    void onIdle();
    void getSceneInfo(GetLanvaTecInfoReqModel request, ResponseCallback<GetLanvaTecInfoResModel> callback);
    /**
     * S10State sends this through GWStateBase.runScene, the same REST path DetachedState uses.
     */
    void runScene(SceneExecuteReqModel request, ResponseCallback<SceneExecuteResModel> result);
    /**
     * In S10State, unbind and unbindDevice both reach LightGWController.unbindCloud.
     * LightGWController.scanAndDelete calls unbind on the matched gateway's current state.
     */
    void unbind(ResponseCallback<DeleteLightGWResModel> callback);
    /**
     * S10State returns false here while its getRegisterStatus reports Registered, so the two
     * queries are not interchangeable.
     */
    boolean isReady();
    void onStart();
    void onStop();
    void onPause();
    void onResume();
    void onDestroy();
    void onLeave();
    void onLocalBindingSuccess();
    void onLocalBindingForbidden();
    void onAppLogout();
    void onCloudUnregister();
    void onSubSystemUnregister();
    /**
     * In S10State this leads to the same LightGWS5State as onSubSystemUnregister.
     */
    void removeLocal();
    void bindScanned(ScanAndBindLightGWResModel scan, ResponseCallback<ScanAndBindLightGWResModel> callback);
    void fetchBinding(ResponseCallback<CloudLightGWBindingResModel> callback);
    void registerLight(LightGWRegisterReqModel request, ResponseCallback<LightGWRegisterResModel> result);
    void unbindDevice(ResponseCallback<DeleteLightGWResModel> result);
    void disconnect();
    void register();
    /**
     * S10State answers these queries from constants: Registered, the label S10, not scanning, and
     * GWLocalStateS10.
     */
    DeviceRegisterStatus getRegisterStatus();
    String label();
    boolean isScanning();
    GWLocalState getLocalState();
    void checkDevice();
}
