/*
 * Registration state labelled S10 for a gateway. It extends LightGWController for cloud unbinding
 * and sends scene calls to the lighting presenter or the shared REST path. Each event is mapped to
 * a replacement state through device.changeState, and connect and disconnect are delegated to the
 * device's connection state. Its lifecycle hooks do nothing and its status queries return
 * constants.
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

import app.data.api.ResponseCallback;
import app.data2.LightGatewayManager;
import app.data2.LightingGwController;
import app.data2.RegisterGatewayCallback;

import retrofit2.Response;

public class S10State  extends LightGWController implements GWStateContract {
    public S10State(GWModuleInfoModel device) {
        super(device);
        // Creating this state marks the device offline at once, before any changeState call
        // installs it.
        device.offLine();
    }

    @Override
    public void onIdle() {

    }

    @Override
    public void getSceneInfo(GetLanvaTecInfoReqModel request, ResponseCallback<GetLanvaTecInfoResModel> callback) {
        // Goes straight to the presenter, without the connection-state fallback that
        // LightGWController.fetchSceneInfo adds.
        request.getHashedDeviceId();
        ((LightGatewayManager) Repository.getInstance().lightingPresenter).loadLanvaTecInfo(request, callback);
    }

    @Override
    public void runScene(SceneExecuteReqModel request, ResponseCallback<SceneExecuteResModel> result) {
        // Scenes run through the shared REST call in GWStateBase, not the gateway controller.
        GWStateBase.runScene(request, result);
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onLeave() {

    }

    /**
     * Each event handler below builds a fresh state object for the same device and passes it to
     * device.changeState; local binding success leads to RegisteredState.
     */
    @Override
    public void onLocalBindingSuccess() {
        device.changeState(new RegisteredState(device));
    }

    @Override
    public void onLocalBindingForbidden() {
        device.changeState(new ZombieState(device));
    }

    @Override
    public void onAppLogout() {
        device.changeState(new NormalState(device));
    }

    @Override
    public void onCloudUnregister() {
        device.changeState(new AuthErrorState(device));
    }

    @Override
    public void onSubSystemUnregister() {
        device.changeState(new LightGWS5State(device));
    }

    @Override
    public void removeLocal() {
        DataManager.instance.getCountByName(device.hashedDeviceId);
        // Removing the local gateway ends in LightGWS5State, the same target as a subsystem
        // unregister.
        device.changeState(new LightGWS5State(device));
    }

    @Override
    public void bindScanned(ScanAndBindLightGWResModel scan, ResponseCallback<ScanAndBindLightGWResModel> callback) {
        ((LightGatewayManager) Repository.getInstance().lightingPresenter).bindGateway(device, scan, callback);
    }

    @Override
    public void fetchBinding(ResponseCallback<CloudLightGWBindingResModel> callback) {
        // Answers at once from the device id, with no network call.
        callback.onResponse(Response.success(new CloudLightGWBindingResModel(device.getDeviceId())));
    }

    @Override
    public void registerLight(LightGWRegisterReqModel request, ResponseCallback<LightGWRegisterResModel> result) {
        ((LightingGwController) Repository.getInstance().lightingGwApi).registerLightGw(request, result);
    }

    @Override
    public void unbindDevice(ResponseCallback<DeleteLightGWResModel> callback) {
        // Here unbindDevice and unbind both do a cloud unbind, so scanAndDelete's unbind on an S10
        // gateway is a cloud unbind.
        unbindCloud(callback);
    }

    @Override
    public void unbind(ResponseCallback<DeleteLightGWResModel> callback) {
        unbindCloud(callback);
    }

    @Override
    public void disconnect() {
        // Runs the connection state's onEnter; when that state is JoinedState, the module is
        // switched offline.
        device.gwConnectionState.onEnter();
    }

    @Override
    public void register() {
        String deviceId =  device.hashedDeviceId;
        // The connection state is left before registering; when that state is DetachedState, the
        // module is switched online first.
        device.gwConnectionState.onLeave();
        LightGatewayManager manager = (LightGatewayManager) Repository.getInstance().lightingPresenter;
        // Registration reports back through a RegisterGatewayCallback holding the lighting
        // presenter and this device.
        device.registerLightGW(new RegisterGatewayCallback(manager, device));
    }

    @Override
    public DeviceRegisterStatus getRegisterStatus() {
        // Reports Registered although isReady returns false for this state.
        return DeviceRegisterStatus.Registered;
    }

    @Override
    public String label() {
        return "S10";
    }

    @Override
    public boolean isScanning() {
        return false;
    }

    @Override
    public GWLocalState getLocalState() {
        return GWLocalState.GWLocalStateS10;
    }

    @Override
    public void checkDevice() {
        String deviceId = device.hashedDeviceId;
    }
}
