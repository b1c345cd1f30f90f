/*
 * Holds the data of one lighting gateway module and passes its lifecycle events and requests to
 * two state objects: currentState for binding and registration progress, and gwConnectionState for
 * joined versus detached. Most methods log both states through printGWInfo, then call the matching
 * method on currentState, so the state classes decide what each event or request does. changeState
 * swaps in a new state object and also persists its ordinal through the user DAO. Fields are
 * filled from discovery data, registration DTOs or a stored LightSystemSettingInfo row, and
 * written back out as DTOs or entities.
 */
package com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel;

import android.text.TextUtils;

import com.google.gson.JsonParser;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqLightGWBindingDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceType;
import com.zennolor.healthyhousingsystem.repository.enums.GWLocalState;
import com.zennolor.healthyhousingsystem.repository.enums.GWSearchStatus;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetLightSysInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.CloudLightGWBindingResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.ScanAndBindLightGWResModel;

import app.data.model.LightSystemSettingInfo;
import app.data.api.ResponseCallback;
import app.crypto.aes.AesCipher;
import app.gateway.state.AuthErrorState;
import app.gateway.state.DetachedState;
import app.gateway.state.GWState;
import app.gateway.state.GWStateContract;
import app.gateway.state.JoinedState;
import app.gateway.state.LightGWS3State;
import app.gateway.state.LightGWS4State;
import app.gateway.state.LightGWS5State;
import app.gateway.state.LightGWS7State;
import app.gateway.state.LightGWS8State;
import app.gateway.state.NormalState;
import app.gateway.state.RegisterErrorState;
import app.gateway.state.RegisteredState;
import app.gateway.state.S10State;
import app.gateway.state.ZombieState;

import httpapi.request.CommonDto;
import httpapi.request.DeviceInfo;
import httpapi.request.RegistDeviceDto;
import httpapi.request.SceneStatusDto;
import httpapi.request.VersionInfoDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class GWModuleInfoModel {
    private static final String TAG =  "GWModuleInfoModel";
    /**
     * Key for every DAO call made here, and the device id placed in the DeviceInfo and CommonDto
     * built by this class.
     */
    public String hashedDeviceId;

    /**
     * Cached display name; when null or empty, getGWName falls back to the code-query DAO and then
     * to the default name.
     */
    private String deviceName = null;

    /**
     * Kept apart from hashedDeviceId; it is written into the stored entity only when currentState
     * is non-null.
     */
    private String deviceId = null;

    /**
     * Starts empty and delete() sets it back to empty; it is stored only in AES-encrypted form and
     * decrypted on restore.
     */
    public String sessionId = "";

    public String ip = null;

    public Integer port = null;

    public String serviceName = null;

    /**
     * -1 means no known version; delete() sets it back to -1.
     */
    public Integer gwVersion = -1;

    public boolean aesFlag;

    public boolean aesType;

    /**
     * Raw JSON text; buildReqLightGWBindingDto parses it into a JSON object when it is non-null.
     */
    public String systemInfo = null;

    /**
     * Replaced wholesale by changeToOnLineStateReal and changeToOffLineStateReal; isOffLine reads
     * it.
     */
    public GWState gwConnectionState;

    /**
     * Target of every machine* and request method; initState, initWithDeviceInfoModel and
     * changeState replace it.
     */
    public GWStateContract currentState;

    /**
     * Set back to 0 by DiscoverDevice.
     */
    public Integer notFindTimes = 0;

    public GWSearchStatus hasBeenFound = GWSearchStatus.GWSearchStatusNotFind;

    public static String getGWDefaultName() {
        // Default name read through the repository's Android context on every call; getGWName
        // returns it without caching it.
        return Repository.getInstance().context.getString(2131755256);
    }

    public String appBindId = null;


    /**
     * The starting state depends on login: LightGWS5State when logged in, NormalState otherwise;
     * the connection state always starts detached.
     */
    public GWModuleInfoModel(boolean isNormal) {
        boolean isLogon =  Repository.getInstance().isLoggedIn();
        if (isLogon ) {
            currentState = new LightGWS5State(this);
        } else {
            currentState = new NormalState(this);
        }
        gwConnectionState = new DetachedState(this);
    }

    public void DeviceNotFind() {
        printGWInfo("\u5f53\u524d\u72b6\u6001");
        currentState.checkDevice();
    }

    public void DiscoverDevice() {
        printGWInfo("\u5f53\u524d\u72b6\u6001");
        // The miss counter is reset and the module marked found before register runs, so the state
        // already sees a found module.
        notFindTimes = 0;
        hasBeenFound = GWSearchStatus.GWSearchStatusFind;
        currentState.register();
    }

    public void printGWInfo(String id) {
        // Only asks both state objects to label themselves.
        currentState.label();
        gwConnectionState.label();
    }

    /**
     * Copies identity and encryption settings from a registration DTO; ip, port, name and deviceId
     * keep their values.
     */
    public void initWithRegisterDeviceDto(RegistDeviceDto aparam) {
        this.hashedDeviceId =  aparam.getCommonDto().getDeviceId();
        this.aesType = aparam.getCommonDto().getAesType();
        this.sessionId = aparam.getCommonDto().getSessionId();
        this.aesFlag =  aparam.getAesTransDto().isEncryptFlag();
    }

    /**
     * Each machine* method forwards an outside event to a state callback whose name differs from
     * the event, here onDestroy; the state class decides any transition.
     */
    public void machineSubSystemRegister() {
        this.currentState.onDestroy();
    }

    public void machineLocalCommunicateFailed() {
        printGWInfo("\u5f53\u524d\u72b6\u6001");
        this.currentState.onResume();
    }

    public void setGWName(String name) {
        this.deviceName = name;
    }

    /**
     * Does nothing when no state object is set.
     */
    public void offLine() {
        if (currentState != null) {
            printGWInfo("\u5f53\u524d\u72b6\u6001");
            currentState.disconnect();
        }
    }

    public void onLine() {
        if (currentState != null) {
            printGWInfo("\u5f53\u524d\u72b6\u6001");
            currentState.onStart();
        }
    }

    public void machineSubSystemUnregister() {
        currentState.onSubSystemUnregister();
    }

    public void machineCloudUnregister() {
        currentState.onCloudUnregister();
    }

    public void machineCloudRegister() {
        currentState.onStop();
    }

    /**
     * onIdle runs before disconnect, and the field is read again for the second call, so if onIdle
     * changes the state, disconnect goes to the new state.
     */
    public void machineLocalUnbinding() {
        printGWInfo("\u5f53\u524d\u72b6\u6001");
        currentState.onIdle();
        currentState.disconnect();
    }

    public void machineAppLogin() {
        currentState.onPause();
    }

    public void machineAppLogout() {
        currentState.onAppLogout();
    }

    public void machineLocalBindingSuccess() {
        currentState.onLocalBindingSuccess();
        // onStart goes to whatever state onLocalBindingSuccess leaves in place.
        currentState.onStart();
    }

    public void machineLocalBindingFailed() {
        currentState.onLeave();
    }

    public void machineLocalBindingFailed403() {
        currentState.onLocalBindingForbidden();
    }

    public void machineBindingDevicesNotExist() {
        currentState.removeLocal();
    }

    /**
     * Only qtype is set, to an empty string.
     */
    public VersionInfoDto buildVersionInfoDto() {
        VersionInfoDto infoDto = new  VersionInfoDto();
        infoDto.setQtype("");
        return infoDto;
    }

    /**
     * Restores a stored row: the session id is decrypted, and the stored gwState ordinal is turned
     * back into a GWLocalState to choose the state object. deviceName and the connection state are
     * not restored here.
     */
    public void initWithEntity(LightSystemSettingInfo aSystemSettingInfo){
        this.hashedDeviceId = aSystemSettingInfo.hashedDeviceId;
        this.deviceId = aSystemSettingInfo.deviceId;
        this.sessionId = AesCipher.decrypt(aSystemSettingInfo.sessionId);
        this.systemInfo = aSystemSettingInfo.systemInfo;
        this.aesFlag = aSystemSettingInfo.aesFlag;
        this.aesType = aSystemSettingInfo.aesType;
        this.gwVersion = aSystemSettingInfo.gwVersion;
        this.appBindId = aSystemSettingInfo.appBindId;
        this.initState(GWLocalState.getValue(aSystemSettingInfo.gwState));
    }

    /**
     * Always switches to S10State, whatever the previous state was.
     */
    public void initWithDeviceInfoModel(DeviceInfoModel deviceInfoModel){
        this.hashedDeviceId = deviceInfoModel.hashedDeviceId;
        this.deviceId = deviceInfoModel.deviceId;
        this.deviceName = deviceInfoModel.deviceName;
        currentState = new S10State(this);
    }
    /**
     * Fills the endpoint fields from discovery data; buildDeviceInfo writes the same five fields
     * back out.
     */
    public void initWithDeviceInfo(DeviceInfo aParam) {
        this.hashedDeviceId =  aParam.getDeviceId();
        this.serviceName  =  aParam.getServerName();
        this.sessionId = aParam.getSessionId();
        this.ip =  aParam.getHost();
        this.port = aParam.getPort();
    }

    public DeviceInfo buildDeviceInfo() {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setServerName(this.serviceName);
        deviceInfo.setSessionId(this.sessionId);
        deviceInfo.setHost(this.ip);
        deviceInfo.setPort(this.port);
        deviceInfo.setDeviceId(this.hashedDeviceId);
        return deviceInfo;
    }

    public GetLanvaTecInfoReqModel buildGetLanvaTecInfoReqModel() {
        return new GetLanvaTecInfoReqModel(this);
    }

    /**
     * Builds a new state object bound to this model for each listed local state; any other value
     * takes the default branch and leaves currentState unchanged.
     */
    public void initState(GWLocalState localState) {
        switch (localState) {
            case GWLocalStateS1:
                currentState = new NormalState(this);
                break;
            case GWLocalStateS3:
                currentState = new LightGWS3State(this);
                break;
            case GWLocalStateS4:
                currentState = new LightGWS4State(this);
                break;
            case GWLocalStateS5:
                currentState = new LightGWS5State(this);
                break;
            case GWLocalStateS7:
                currentState = new LightGWS7State(this);
                break;
            case GWLocalStateS8:
                currentState = new LightGWS8State(this);
                break;
            case GWLocalStateS10:
                currentState = new S10State(this);
                break;
            case GWLocalStateS11:
                currentState = new RegisteredState(this);
                break;
            case GWLocalStateS12:
                currentState = new AuthErrorState(this);
                break;
            case GWLocalStateS15:
                currentState = new RegisterErrorState(this);
                break;
            case GWLocalStateS16:
                currentState = new ZombieState(this);
                break;
            default:
                break;
        }
    }



    /**
     * Logs the state before and after the swap, then stores the new state's ordinal under
     * hashedDeviceId; a null local state is stored as null rather than an ordinal.
     */
    public void changeState(GWStateContract state) {
        printGWInfo("\u5f53\u524d\u72b6\u6001");
        currentState = state;
        printGWInfo("\u72b6\u6001\u53d8\u66f4");
        DataManager.instance.getUserDao().updateGwState(this.hashedDeviceId,
                Optional.ofNullable(getGWModuleState()).map(GWLocalState::ordinal).orElse(null));
    }

    public void lightGWBinding(ResponseCallback<CloudLightGWBindingResModel> callback) {
        printGWInfo("\u5f53\u524d\u72b6\u6001");
        currentState.fetchBinding(callback);
    }

    public void getLanvaTecInfo(GetLanvaTecInfoReqModel reqModel,ResponseCallback<GetLanvaTecInfoResModel> responseCallback) {
        reqModel.getHashedDeviceId();
        printGWInfo("\u5f53\u524d\u72b6\u6001");
        // Scene info and scene execution requests go through the current state, which decides
        // whether and how they are sent.
        currentState.getSceneInfo(reqModel, responseCallback);
    }

    public void sceneExecute(SceneExecuteReqModel reqModel ,ResponseCallback<SceneExecuteResModel> responseCallback) {
        printGWInfo("\u5f53\u524d\u72b6\u6001");
        currentState.runScene(reqModel,responseCallback);
    }

    /**
     * Updates only ip and port; session and identity fields stay as they are.
     */
    public void updateNecessary(DeviceInfo aParam) {
        this.ip =  aParam.getHost();
        this.port = aParam.getPort();
    }

    public void changeToOnLineStateReal() {
        // Replaces the connection state directly instead of going through changeState, so nothing
        // is logged or persisted.
        this.gwConnectionState = new JoinedState(this);
    }

    public void changeToOffLineStateReal() {
        this.gwConnectionState = new DetachedState(this);
    }

    public void deleteLightGW(ResponseCallback<DeleteLightGWResModel> callback) {
        printGWInfo("\u5f53\u524d\u72b6\u6001");
        this.currentState.unbindDevice(callback);
    }

    public void updateRegisterGWInformation(ScanAndBindLightGWResModel resModel, ResponseCallback<ScanAndBindLightGWResModel> callback) {
        printGWInfo("\u5f53\u524d\u72b6\u6001");
        currentState.bindScanned(resModel, callback);
    }

    /**
     * Inserts the entity built by buildLightSystemSettingInfoEntity through the user DAO.
     */
    public void saveToDatabase() {
        LightSystemSettingInfo aSystemSettingInfo = this.buildLightSystemSettingInfoEntity();
        long id = DataManager.instance.getUserDao().insert(aSystemSettingInfo);
    }

    public DeviceRegisterStatus getDeviceRegisterStatus() {
        return this.currentState.getRegisterStatus();
    }

    public boolean hasName() {
        // False for a null or empty name, true otherwise.
        if (TextUtils.isEmpty(deviceName)) {
            return false;
        }
        return true;
    }

    //取消绑定后，清空appBindID、sessionID、systemInfo
    public void delete(){
        // Unbinding runs first, so the state read on the next line is the one left after
        // unbinding.
        machineLocalUnbinding();
        int deviceState = Optional.ofNullable(getGWModuleState()).map(GWLocalState::ordinal).orElse(null);
        // The ordinal of that post-unbind state is passed to resetGwState for this device.
        DataManager.instance.getUserDao().resetGwState(this.hashedDeviceId, deviceState);
        // Also deletes this device's stored scene info and sleep info.
        DataManager.instance.deleteLanvaTecInfo(this.hashedDeviceId);
        DataManager.instance.deleteLightPleasantSleepInfo(this.hashedDeviceId);
        // Clears name, session, bind id, system info and version in memory; hashedDeviceId and
        // deviceId keep their values.
        setGWName("");
        this.sessionId = "";
        this.appBindId = null;
        this.systemInfo = null;
        this.gwVersion = -1;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Copies each info's mId into an int array in list order; for example, infos with mIds 3 and 7
     * give params.mId = [3, 7], and an empty list gives an empty array.
     */
    public SceneStatusDto buildSceneStatusDto(List<GetLightSysInfoResModel.Info> infoList) {
        SceneStatusDto sceneStatusDto = new SceneStatusDto();
        ArrayList<Integer> sceneIDList = new ArrayList<>();
        for (GetLightSysInfoResModel.Info aInfo : infoList) {
            sceneIDList.add(aInfo.mId);
        }

        sceneStatusDto.setQtype("");
        SceneStatusDto.Params params = new SceneStatusDto.Params();
        params.mId = new int[sceneIDList.size()];
        for (int i = 0; i < sceneIDList.size(); i++) {
            params.mId[i] = sceneIDList.get(i);
        }
        sceneStatusDto.setParams(params);
        return sceneStatusDto;
    }

    public CommonDto buildCommonDto() {
        CommonDto commonDto = new CommonDto();
        commonDto.setAesType(this.aesType);
        commonDto.setDeviceId(this.hashedDeviceId);
        commonDto.setSessionId(this.sessionId);
        return commonDto;
    }

    /**
     * The home id comes from the current account, and the device type is always lighting.
     */
    public DeviceInfoModel buildDeviceInfoModel(){
        DeviceInfoModel model = new DeviceInfoModel();
        model.hashedDeviceId = this.hashedDeviceId;
        model.deviceId = this.deviceId;
        model.deviceName = this.deviceName;
        model.homeId = Repository.getInstance().accountInfo.currentHomeId;
        model.devType = DeviceType.DeviceTypeLighting;
        return model;
    }


    /**
     * Covers the same fields initWithEntity reads, plus deviceName.
     */
    public LightSystemSettingInfo buildLightSystemSettingInfoEntity(){
        LightSystemSettingInfo aSystemSettingInfo = new LightSystemSettingInfo();
        aSystemSettingInfo.hashedDeviceId = this.hashedDeviceId;
        aSystemSettingInfo.deviceName = this.deviceName;
        aSystemSettingInfo.appBindId = this.appBindId ;
        aSystemSettingInfo.aesFlag = this.aesFlag;
        aSystemSettingInfo.aesType = this.aesType;
        aSystemSettingInfo.gwVersion = this.gwVersion;
        // deviceId and the encrypted sessionId are set only when a state exists; otherwise the
        // entity keeps its own defaults for them.
        if (this.currentState != null) {
            aSystemSettingInfo.deviceId = this.deviceId;
            aSystemSettingInfo.sessionId = AesCipher.encrypt(this.sessionId);
        }
        aSystemSettingInfo.systemInfo = this.systemInfo;
        // The state is stored as its enum ordinal, which initWithEntity maps back through
        // GWLocalState.getValue.
        aSystemSettingInfo.gwState = Optional.ofNullable(getGWModuleState()).map(GWLocalState::ordinal).orElse(null);
        return aSystemSettingInfo;
    }


    public boolean isOffLine() {
        return gwConnectionState.isDetached();
    }

    /**
     * The state object answers both checks: isAuthorized asks whether it is ready, isNoneData
     * whether it is scanning.
     */
    public boolean isAuthorized() {
        return currentState.isReady();
    }

    public boolean isNoneData() {
        return currentState.isScanning();
    }

    /**
     * Sets the hashed id, the parsed system info and the account's user and home ids; any
     * exception, such as unparsable systemInfo, is caught and the DTO comes back with whatever was
     * set before it.
     */
    public ReqLightGWBindingDto buildReqLightGWBindingDto(){
        ReqLightGWBindingDto aSystemSettingInfo = new ReqLightGWBindingDto();
        try{
            aSystemSettingInfo.params.hashedDeviceId = this.hashedDeviceId;

            if (this.systemInfo != null) {
                JsonParser parser  = new JsonParser();
                aSystemSettingInfo.params.systemInfo = parser.parse(this.systemInfo).getAsJsonObject();
            }

            aSystemSettingInfo.params.usrId = Repository.getInstance().accountInfo.userId;
            aSystemSettingInfo.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        }catch (Exception e){
        }
        return aSystemSettingInfo;
    }

    @Override
    public String toString() {
        return "GWModuleInfoModel : " + hashedDeviceId;
    }

    /**
     * Falls back to GWLocalStateNone when no state is set; callers turn the result into an ordinal
     * for storage.
     */
    public GWLocalState getGWModuleState() {
        if (currentState != null) {
            return currentState.getLocalState();
        }
        return GWLocalState.GWLocalStateNone;
    }

    /**
     * Three-step lookup: the in-memory name, then the code-query DAO by hashed id (cached into
     * deviceName when non-empty), then the default name, which is not cached.
     */
    public String getGWName() {
        if (hasName()) {
            return this.deviceName;
        }

        String name = DataManager.instance.getCodeQueryDao().getDeviceName(hashedDeviceId);
        if (TextUtils.isEmpty(name)) {
            return getGWDefaultName();
        }
        this.deviceName = name;
        return this.deviceName;
    }

    public void registerLightGW(ResponseCallback<LightGWRegisterResModel> callback) {
        printGWInfo("\u5f53\u524d\u72b6\u6001");
        // Wraps this module in a new LightGWRegisterReqModel and leaves sending it to the current
        // state.
        currentState.registerLight(new  LightGWRegisterReqModel(this),callback);
    }
}
