/*
 * Defines the S7 gateway state: it is offline, not ready and not scanning, its register status is
 * Normal, and it is where S3 goes on pause and S8 goes on resume. Unbinding and binding lookups
 * succeed at once with synthetic responses. Binding, scene info and light registration go to the
 * repository's shared presenters, and scene runs use GWStateBase. Local binding success leads to
 * S8, a forbidden binding to NormalState, a cloud unregister to S3 and idle to the scanning S5
 * state; destroy re-creates S7.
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

public class LightGWS7State extends LightGWController
        implements GWStateContract {


    public LightGWS7State(GWModuleInfoModel device) {
        super(device);
        // Each construction, including the one done by onDestroy, calls device.offLine() before
        // changeState installs the object.
        device.offLine();
    }

    //status
    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public GWLocalState getLocalState() {
        return GWLocalState.GWLocalStateS7;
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
        return "S7";
    }

    @Override
    public void register() {
        String hashedDBeviceId = device.hashedDeviceId;
    }

    @Override
    public void removeLocal() {
        // Deletes the stored record for the hashed device id, with an empty second argument; the
        // current state object stays as it is.
        DataManager.instance.getUserDao().deleteByHashedId(device.hashedDeviceId, "");
    }

    @Override
    public void onDestroy() {
        // Destroy swaps in a new S7 for the same device rather than moving to another state.
        device.changeState(new LightGWS7State(device));
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void disconnect() {
        device.gwConnectionState.onEnter();
    }

    @Override
    public void fetchBinding(ResponseCallback<CloudLightGWBindingResModel> callback) {
        // Built from the device id and delivered synchronously as a success, with no network call.
        callback.onResponse(Response.success(new CloudLightGWBindingResModel(device.getDeviceId())));
    }

    @Override
    public void checkDevice() {
        String hashedDeviceId = device.hashedDeviceId;
    }

    @Override
    public void unbind(ResponseCallback<DeleteLightGWResModel> callback) {
        callback.onResponse(Response.success(new DeleteLightGWResModel()));
    }

    @Override
    public void unbindDevice(ResponseCallback<DeleteLightGWResModel> callback) {
        // Gives an empty success at once, the same as unbind; only the ready states S4 and S8 use
        // scanAndDelete.
        DeleteLightGWResModel resModel = new DeleteLightGWResModel();
        Response response = Response.success(resModel);
        callback.onResponse(response);
    }

    @Override
    public void bindScanned(ScanAndBindLightGWResModel resModel, ResponseCallback<ScanAndBindLightGWResModel> callback) {
        // The cast requires lightingPresenter to be a LightGatewayManager; bindGateway takes over
        // this device, the scan result and the callback.
        LightGatewayManager lightingPresenter = (LightGatewayManager)Repository.getInstance().lightingPresenter;
        lightingPresenter.bindGateway(device, resModel, callback);
    }


    @Override
    public void getSceneInfo(GetLanvaTecInfoReqModel getLanvaTecInfoReqModel, ResponseCallback<GetLanvaTecInfoResModel> callback) {
        getLanvaTecInfoReqModel.getHashedDeviceId();
        // Scene info is loaded through the gateway manager, with the request and callback
        // unchanged.
        LightGatewayManager lightingPresenter = (LightGatewayManager)Repository.getInstance().lightingPresenter;
        lightingPresenter.loadLanvaTecInfo(getLanvaTecInfoReqModel, callback);
    }
    @Override
    public void runScene(SceneExecuteReqModel sceneExecuteReqModel, ResponseCallback<SceneExecuteResModel> callback) {
        // Runs through the static GWStateBase.runScene, not through the connection state object.
        GWStateBase.runScene(sceneExecuteReqModel, callback);
    }

    @Override
    public void registerLight(LightGWRegisterReqModel lightGWRegisterReqModel, ResponseCallback<LightGWRegisterResModel> callback) {
        // Requires Repository.sceneDao to be a LightingGwController, or the cast throws;
        // registerLightGw answers the callback.
        LightingGwController lightingSystemPresenter = (LightingGwController)Repository.getInstance().sceneDao;

        lightingSystemPresenter.registerLightGw(lightGWRegisterReqModel, callback);
    }

//Transitions

    @Override
    public void onAppLogout() {

    }

    @Override
    public void onLocalBindingSuccess() {
        // Local binding success moves to the ready S8 state.
        device.changeState(new LightGWS8State(device));
    }



    @Override
    public void onLocalBindingForbidden() {
        device.changeState(new NormalState(device));
    }

    @Override
    public void onCloudUnregister() {
        // Cloud unregister drops to the other offline state, S3, whose constructor calls offLine()
        // again.
        device.changeState(new LightGWS3State(device));
    }

    @Override
    public void onSubSystemUnregister() {

    }

    @Override
    public void onIdle() {
        // Idle starts the scanning S5 state.
        device.changeState(new LightGWS5State(device));
    }

    @Override
    public void onPause() {

    }



    @Override
    public void onLeave() {

    }

    @Override
    public void onStop() {

    }


}
