/*
 * Defines the S4 gateway state, the ready counterpart of S3: isReady is true, the register status
 * is Normal, there is no scanning, and the constructor does not call offLine(). Connection work is
 * delegated to device.gwConnectionState. Its onLeave hook runs on start and on register, and its
 * onEnter hook runs on disconnect and checkDevice. Scene info and scene execution also go through
 * that object. Resume sends the device back to S3, pause to S8 and idle to NormalState.
 */
package app.gateway.state;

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

import retrofit2.Response;

public class LightGWS4State extends LightGWController
        implements GWStateContract {

    public LightGWS4State(GWModuleInfoModel device) {
        super(device);
    }

    //status
    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public GWLocalState getLocalState() {
        return GWLocalState.GWLocalStateS4;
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
        return "S4";
    }

    @Override
    public void onStart() {
        // Starting calls the connection state's onLeave hook; register() makes the same call.
        device.gwConnectionState.onLeave();
    }

    @Override
    public void onResume() {
        // Resuming drops back to the offline S3 state, whose constructor calls device.offLine().
        device.changeState(new LightGWS3State(device));
    }

    @Override
    public void register() {
        String hashedDeviceId = device.hashedDeviceId;

        // Registration in S4 comes down to the connection state's onLeave hook.
        device.gwConnectionState.onLeave();
    }

    @Override
    public void disconnect() {
        device.gwConnectionState.onEnter();
    }

    @Override
    public void fetchBinding(ResponseCallback<CloudLightGWBindingResModel> callback) {
        // Returns a synthetic success built from the device id at once, without a network call.
        callback.onResponse(Response.success(new CloudLightGWBindingResModel(device.getDeviceId())));
    }

    @Override
    public void checkDevice() {
        String hashedDeviceId = device.hashedDeviceId;
        // Checking the device runs the connection state's onEnter hook, the same one disconnect()
        // uses.
        device.gwConnectionState.onEnter();

    }

    @Override
    public void unbind(ResponseCallback<DeleteLightGWResModel> callback) {
        callback.onResponse(Response.success(new DeleteLightGWResModel()));
    }

    @Override
    public void unbindDevice(ResponseCallback<DeleteLightGWResModel> callback) {
        // Unlike unbind, which reports success at once, this goes through the inherited
        // scanAndDelete, which takes over the callback.
        scanAndDelete(callback);
    }

    @Override
    public void bindScanned(ScanAndBindLightGWResModel resModel, ResponseCallback<ScanAndBindLightGWResModel> callback) {
        // Adds this device to the caller's result list in place and hands the same model object
        // back as the success body, so the caller's own model is changed too.
        resModel.mGwModuleInfoModels.add(device);
        Response response = (Response.success(resModel));
        callback.onResponse(response);
    }

    @Override
    public void getSceneInfo(GetLanvaTecInfoReqModel getLanvaTecInfoReqModel, ResponseCallback<GetLanvaTecInfoResModel> callback) {
        String hashedDeviceId = getLanvaTecInfoReqModel.getHashedDeviceId();
        // Scene info is fetched through the connection state object, with the request passed along
        // unchanged.
        device.gwConnectionState.getSceneInfo(getLanvaTecInfoReqModel, callback);
    }

    @Override
    public void runScene(SceneExecuteReqModel sceneExecuteReqModel, ResponseCallback<SceneExecuteResModel> callback) {
        // Scenes run through the connection state's executeScene rather than through
        // GWStateBase.runScene as in the offline states.
        device.gwConnectionState.executeScene(sceneExecuteReqModel, callback);
    }

    @Override
    public void registerLight(LightGWRegisterReqModel lightGWRegisterReqModel, ResponseCallback<LightGWRegisterResModel> callback) {
        // Light registration is answered with an empty successful result, and no request is sent.
        LightGWRegisterResModel resModel = new LightGWRegisterResModel();
        Response response = Response.success(resModel);
        callback.onResponse(response);
    }

//Transitions

    @Override
    public void onAppLogout() {

    }

    @Override
    public void onLocalBindingSuccess() {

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
    public void removeLocal() {

    }


    @Override
    public void onDestroy() {

    }

    @Override
    public void onIdle() {
        // Idle hands the device to NormalState, as it does in S3.
        device.changeState(new NormalState(device));
    }

    @Override
    public void onPause() {
        // Pausing moves to S8, the other ready state, whose register status is Unregistered.
        device.changeState(new LightGWS8State(device));
    }

    @Override
    public void onLeave() {

    }

    @Override
    public void onStop() {

    }

}
