/*
 * Defines the S5 gateway state, which reports isScanning() as true, unlike S3, S4, S7 and S8; it
 * is offline, not ready, and its register status is Normal. Binding, scene info and light
 * registration go to the repository's shared presenters, and scene runs go through GWStateBase.
 * Unbinding and binding lookups are answered with immediate synthetic successes. Local binding
 * success leads to S8, while a forbidden binding or a cloud unregister returns the device to
 * NormalState; idle and pause leave S5 in place.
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

public class LightGWS5State extends LightGWController
        implements GWStateContract {

    public LightGWS5State(GWModuleInfoModel device) {
        super(device);
        // The constructor calls device.offLine(), so both the first entry and the re-entry made by
        // onDestroy run it.
        device.offLine();
    }

    //status
    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public GWLocalState getLocalState() {
        return GWLocalState.GWLocalStateS5;
    }

    @Override
    public boolean isScanning() {
        return true;
    }

    @Override
    public void disconnect() {
        // Disconnect runs the connection state's onEnter hook, as it does in every state here.
        device.gwConnectionState.onEnter();
    }

    @Override
    public DeviceRegisterStatus getRegisterStatus() {
        return DeviceRegisterStatus.Normal;
    }

    @Override
    public String label() {
        return "S5";
    }

    @Override
    public void register() {
        String hashedDBeviceId = device.hashedDeviceId;
    }

    @Override
    public void removeLocal() {
        // Removes the stored record keyed by the hashed device id, with an empty string as the
        // second argument.
        DataManager.instance.getUserDao().deleteByHashedId(device.hashedDeviceId, "");
    }

    @Override
    public void onDestroy() {
        // Destroy installs a fresh S5 for the same device instead of leaving the state, so the
        // offLine() call in the constructor runs again.
        device.changeState(new LightGWS5State(device));
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void fetchBinding(ResponseCallback<CloudLightGWBindingResModel> callback) {
        // Answers at once with a synthetic successful response built from the device id; no
        // request is made.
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
        // Reports an empty success straight away, the same result as unbind.
        DeleteLightGWResModel resModel = new DeleteLightGWResModel();
        Response response = Response.success(resModel);
        callback.onResponse(response);
    }

    @Override
    public void bindScanned(ScanAndBindLightGWResModel resModel, ResponseCallback<ScanAndBindLightGWResModel> callback) {
        // Requires Repository.lightingPresenter to be a LightGatewayManager; bindGateway receives
        // this device with the scan result and is responsible for the callback.
        LightGatewayManager lightingPresenter = (LightGatewayManager)Repository.getInstance().lightingPresenter;
        lightingPresenter.bindGateway(device, resModel, callback);
    }


    @Override
    public void getSceneInfo(GetLanvaTecInfoReqModel getLanvaTecInfoReqModel, ResponseCallback<GetLanvaTecInfoResModel> callback) {
        // S3 fails this call, but S5 loads scene info through the gateway manager, passing the
        // request and callback on unchanged.
        getLanvaTecInfoReqModel.getHashedDeviceId();
        LightGatewayManager lightingPresenter = (LightGatewayManager)Repository.getInstance().lightingPresenter;
        lightingPresenter.loadLanvaTecInfo(getLanvaTecInfoReqModel, callback);
    }
    @Override
    public void runScene(SceneExecuteReqModel sceneExecuteReqModel, ResponseCallback<SceneExecuteResModel> callback) {
        // Scene runs go through the static GWStateBase.runScene, as they do in S3 and S7.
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
        // A successful local binding moves straight to S8, the ready state whose register status
        // is Unregistered.
        device.changeState(new LightGWS8State(device));
    }

    @Override
    public void onLocalBindingForbidden() {
        // A forbidden binding and a cloud unregister both reset the device to NormalState.
        device.changeState(new NormalState(device));
    }

    @Override
    public void onCloudUnregister() {
        device.changeState(new NormalState(device));
    }

    @Override
    public void onSubSystemUnregister() {

    }

    @Override
    public void onIdle() {
        //does nothing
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
