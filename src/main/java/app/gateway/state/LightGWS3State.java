/*
 * Defines the S3 gateway state: it is offline, not ready and not scanning, and its register status
 * is Normal. Most requests are answered at once with synthetic successful Retrofit responses.
 * Binding and light registration go to the repository's shared presenters, scene info always
 * fails, and scene runs go through GWStateBase. Each transition replaces the device's state object
 * through changeState: local binding success leads to S4, idle to NormalState and pause to S7.
 */
package app.gateway.state;

import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.enums.GWLocalState;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.DeleteLightGWResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.LightGWRegisterReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.LightGWRegisterResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.SceneExecuteReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.SceneExecuteResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.CloudLightGWBindingResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.ScanAndBindLightGWResModel;

import app.data2.LightGatewayManager;
import app.data2.LightingGwController;
import app.data.api.ResponseCallback;

import retrofit2.Response;

public class LightGWS3State extends LightGWController
        implements GWStateContract {

    /**
     * Every construction calls device.offLine(), so each entry into S3 runs that call before
     * changeState installs the new object, whichever state triggers the entry.
     */
    public LightGWS3State(GWModuleInfoModel device) {
        super(device);
        device.offLine();
    }

    //status
    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public GWLocalState getLocalState() {
        return GWLocalState.GWLocalStateS3;
    }

    @Override
    public boolean isScanning() {
        return false;
    }

    @Override
    public DeviceRegisterStatus getRegisterStatus() {
        return DeviceRegisterStatus.Normal;
    }

    @Override
    public String label() {
        return "S3";
    }


    @Override
    public void removeLocal() {
        // Deletes the stored record keyed by the device's hashed id, passing an empty string as
        // the second argument; the current state object is not changed.
        DataManager.instance.getUserDao().deleteByHashedId(device.hashedDeviceId, "");
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void register() {
        String hashedDBeviceId = device.hashedDeviceId;
    }

    @Override
    public void disconnect() {
        // Disconnect is handed to the connection-state object's onEnter hook rather than being
        // handled here.
        device.gwConnectionState.onEnter();
    }

    @Override
    public void fetchBinding(ResponseCallback<CloudLightGWBindingResModel> callback) {
        // Answers synchronously with a successful response built from the device id and makes no
        // request; the callback runs on the caller's thread before this method returns.
        callback.onResponse(Response.success(new CloudLightGWBindingResModel(device.getDeviceId())));
    }

    @Override
    public void checkDevice() {
        String hashedDeviceId = device.hashedDeviceId;
    }

    @Override
    public void unbind(ResponseCallback<DeleteLightGWResModel> callback) {
        // Unbinding in S3 always reports success with an empty result and does no other work.
        callback.onResponse(Response.success(new DeleteLightGWResModel()));
    }

    @Override
    public void unbindDevice(ResponseCallback<DeleteLightGWResModel> callback) {
        // Gives the same immediate empty success as unbind; this state does not call
        // scanAndDelete, unlike S4 and S8.
        DeleteLightGWResModel resModel = new DeleteLightGWResModel();
        Response response = Response.success(resModel);
        callback.onResponse(response);
    }

    @Override
    public void bindScanned(ScanAndBindLightGWResModel resModel, ResponseCallback<ScanAndBindLightGWResModel> callback) {
        // Binding requires Repository.lightingPresenter to be a LightGatewayManager, or the cast
        // throws; bindGateway receives this device and the scan result and answers the callback.
        LightGatewayManager lightingPresenter = (LightGatewayManager)Repository.getInstance().lightingPresenter;
        lightingPresenter.bindGateway(device, resModel, callback);
    }

    @Override
    public void getSceneInfo(GetLanvaTecInfoReqModel getLanvaTecInfoReqModel, ResponseCallback<GetLanvaTecInfoResModel> callback) {
        String hashedDeviceId = getLanvaTecInfoReqModel.getHashedDeviceId();
        // scene info cannot be loaded in this state
        callback.onFailure(new Exception("S3 error"));
        // The callback receives one exception, and a second, separate exception is created only so
        // its stack trace can be printed after the failure has been reported.
        new Exception("S3 error").printStackTrace();

    }

    @Override
    public void runScene(SceneExecuteReqModel sceneExecuteReqModel, ResponseCallback<SceneExecuteResModel> callback) {
        // Scene execution goes through the static GWStateBase.runScene, not through
        // device.gwConnectionState as in S4 and S8.
        GWStateBase.runScene(sceneExecuteReqModel, callback);
    }

    @Override
    public void registerLight(LightGWRegisterReqModel lightGWRegisterReqModel, ResponseCallback<LightGWRegisterResModel> callback) {
        // sceneDao must hold a LightingGwController, or this cast fails at run time.
        LightingGwController lightingSystemPresenter = (LightingGwController)Repository.getInstance().sceneDao;

        lightingSystemPresenter.registerLightGw(lightGWRegisterReqModel, callback);
    }

//Transitions
    @Override
    public void onAppLogout() {

    }

    @Override
    public void onLocalBindingSuccess() {
        // A successful local binding moves the device to the ready S4 state, whose constructor
        // does not call offLine().
        device.changeState(new LightGWS4State(device));
    }
    @Override
    public void onLocalBindingForbidden() {

    }

    @Override
    public void onCloudUnregister() {

    }

    @Override
    public void onSubSystemUnregister() {

    }

    @Override
    public void onIdle() {
        // Idle hands the device to NormalState.
        device.changeState(new NormalState(device));
    }

    @Override
    public void onPause() {
        // Pausing moves to S7, another offline state whose constructor calls offLine() again.
        device.changeState(new LightGWS7State(device));
    }



    @Override
    public void onLeave() {

    }

    @Override
    public void onStop() {

    }
}
