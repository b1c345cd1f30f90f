/*
 * Defines the S8 gateway state: it is ready and not scanning, and unlike S3, S4, S5 and S7 it
 * reports DeviceRegisterStatus.Unregistered. Connection hooks go through device.gwConnectionState:
 * onLeave runs on start and register, onEnter runs on disconnect and checkDevice, and scenes run
 * through its executeScene. The cloud binding is fetched through the repository's roomDao, scene
 * info through the inherited fetchSceneInfo, and unbindDevice through scanAndDelete. Stop leads to
 * RegisteredState, destroy and subsystem unregister to ZombieState, resume to S7, idle to S5,
 * cloud unregister to S4 and a forbidden binding to NormalState.
 */
package app.gateway.state;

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

import app.data2.DeviceSettingRepository;
import app.data.api.ResponseCallback;

import retrofit2.Response;

public class LightGWS8State extends LightGWController
        implements GWStateContract {

    public LightGWS8State(GWModuleInfoModel device) {
        super(device);
    }

//status
    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public GWLocalState getLocalState() {
        return GWLocalState.GWLocalStateS8;
    }

    @Override
    public boolean isScanning() {
        return false;
    }

    @Override
    public DeviceRegisterStatus getRegisterStatus() {
        return DeviceRegisterStatus.Unregistered;
    }

    @Override
    public String label() {
        return "S8";
    }

//actions

    @Override
    public void onStart() {
        // Starting runs the connection state's onLeave hook, the same one register() calls.
        device.gwConnectionState.onLeave();
    }

    @Override
    public void onResume() {
        // Resuming falls back to the offline S7 state, in the same way that S4 resumes into S3.
        device.changeState(new LightGWS7State(device));
    }

    @Override
    public void onPause() {

    }

    /**
     * The cloud binding (machineCloudRegister) makes the locally bound gateway Registered (S12).
     */
    @Override
    public void onStop() {
        device.changeState(new RegisteredState(device));
    }

    @Override
    public void onDestroy() {
        // Destroy moves to ZombieState, the same target as onSubSystemUnregister.
        device.changeState(new ZombieState(device));
    }

    @Override
    public void register() {
        String hashedDBeviceId = device.hashedDeviceId;

        // Registration here only triggers the connection state's onLeave hook.
        device.gwConnectionState.onLeave();
    }

    @Override
    public void disconnect() {
        device.gwConnectionState.onEnter();
    }

    @Override
    public void fetchBinding(ResponseCallback<CloudLightGWBindingResModel> callback) {
        // The other states build a success from the device id, but S8 fetches the binding through
        // roomDao, which must be a DeviceSettingRepository or the cast throws; bindLightGateway
        // answers the callback.
        DeviceSettingRepository dataRepo = (DeviceSettingRepository)Repository.getInstance().roomDao;
        dataRepo.bindLightGateway(device, callback);
    }

    @Override
    public void checkDevice() {
        String hashedDeviceId = device.hashedDeviceId;
        // Checking the device runs onEnter, the same hook that disconnect uses.
        device.gwConnectionState.onEnter();

    }

    @Override
    public void unbind(ResponseCallback<DeleteLightGWResModel> callback) {
        callback.onResponse(Response.success(new DeleteLightGWResModel()));
    }

    @Override
    public void unbindDevice(ResponseCallback<DeleteLightGWResModel> callback) {
        // Delegates to the inherited scanAndDelete, which is responsible for the callback; unbind
        // above succeeds at once instead.
        scanAndDelete(callback);
    }

    @Override
    public void bindScanned(ScanAndBindLightGWResModel resModel, ResponseCallback<ScanAndBindLightGWResModel> callback) {
        // Appends this device to the caller's model list in place and returns the same object as
        // the success body.
        resModel.mGwModuleInfoModels.add(device);
        Response response = (Response.success(resModel));
        callback.onResponse(response);
    }

    @Override
    public void getSceneInfo(GetLanvaTecInfoReqModel getLanvaTecInfoReqModel, ResponseCallback<GetLanvaTecInfoResModel> callback) {
        String hashedDeviceId = getLanvaTecInfoReqModel.getHashedDeviceId();
        // Scene info comes from the inherited fetchSceneInfo, where S4 uses the connection state
        // object.
        fetchSceneInfo(getLanvaTecInfoReqModel, callback);
    }
    @Override
    public void runScene(SceneExecuteReqModel sceneExecuteReqModel, ResponseCallback<SceneExecuteResModel> callback) {
        device.gwConnectionState.executeScene(sceneExecuteReqModel, callback);
    }

    @Override
    public void registerLight(LightGWRegisterReqModel lightGWRegisterReqModel, ResponseCallback<LightGWRegisterResModel> callback) {
        // Light registration is not forwarded; an empty success is returned at once.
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
        device.changeState(new NormalState(device));
    }

    @Override
    public void onCloudUnregister() {
        // Cloud unregister keeps the device ready but moves it to S4, whose register status is
        // Normal.
        device.changeState(new LightGWS4State(device));
    }

    @Override
    public void onSubSystemUnregister() {
        device.changeState(new ZombieState(device));
    }

    @Override
    public void onIdle() {
        // Idle moves to the scanning, offline S5 state.
        device.changeState(new LightGWS5State(device));
    }

    @Override
    public void onLeave() {

    }

    @Override
    public void removeLocal() {

    }

}
