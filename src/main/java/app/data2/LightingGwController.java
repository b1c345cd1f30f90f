/*
 * Drives lighting gateways through ApiClient: scene execution, registration, unbinding and
 * removal, version-checked scene info, and LAN discovery. Most operations build DeviceInfo and
 * CommonDto from the request's GWModuleInfoModel and hand a callback to ApiClient. Registration
 * and deletion each chain two device calls: ping then register, and unbind then remove.
 * getLanvaTecInfo skips work while a request is pending under its key, and otherwise uses the
 * inherited staleness check to choose between a network refresh and the database copy. startScan
 * and stopScan share the scanListener field.
 */
package app.data2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.api.callbacks.ApiClient;
import app.data.api.LightingGwApi;
import app.data.api.ResponseCallback;
import app.device.discovery.BaseDeviceClient;
import app.util.MathUtil;

import com.calsalio.basic.net.R;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.DeleteLightGWResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GetLightGWInfoVersionReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GetLightGWInfoVersionResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.LightGWRegisterReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.LightGWRegisterResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.LightingGWDeleteLightGWReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.ScanListener;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.ScanStartReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.SceneExecuteReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.SceneExecuteResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoResModel;

import httpapi.request.CommonDto;
import httpapi.request.ControlBodyDto;
import httpapi.request.DeviceInfo;
import httpapi.request.VersionInfoDto;
import httpapi.response.SetDeviceStatusResponse;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;

/**
 * Inherits the request-timing helpers isRequestStale and resetRequestTime, which decide when
 * gateway version data is fetched again, and isRepositoryReady.
 */
public class LightingGwController extends RequestTimeouts implements LightingGwApi {
    public LightingGwController() {
    }
    
    /**
     * Sends a "scene" control body. Its parallel arrays mId and opc hold one entry per requested
     * scene id. For example, sceneIds [3, 7] give mId {3, 7} and opc {1, 1}.
     */
    public void executeScene(SceneExecuteReqModel request, ResponseCallback<SceneExecuteResModel> callback) {
        String id = request.gwModuleInfoModel.hashedDeviceId;
        DeviceInfo deviceInfoDto = request.gwModuleInfoModel.buildDeviceInfo();
        CommonDto commonDto = request.gwModuleInfoModel.buildCommonDto();
        ControlBodyDto controlBodyDto = new ControlBodyDto();
        controlBodyDto.setCtype("scene");
        ControlBodyDto.Params params = new ControlBodyDto.Params();
        params.mId = new int[request.sceneIds.size()];
        params.opc = new int[request.sceneIds.size()];
        for (int i = 0; i < request.sceneIds.size(); i++) {
            params.mId[i] = request.sceneIds.get(i);
            // Every scene gets the same opc value of 1.
            params.opc[i] = 1;
        }
        controlBodyDto.setParams(params);
        ApiClient.getInstance().setDeviceStatus(deviceInfoDto, commonDto, controlBodyDto,
                new retrofit2.Callback<SetDeviceStatusResponse>() {
                    @Override
                    public void onResponse(retrofit2.Call<SetDeviceStatusResponse> call, retrofit2.Response<SetDeviceStatusResponse> response) {
                        String id = request.gwModuleInfoModel.hashedDeviceId;
                        SceneExecuteResModel resModel = new SceneExecuteResModel();
                        // A reply without a body is reported as an HttpException built from the
                        // raw response, so the caller still gets the HTTP status.
                        if (response.body() == null) {
                            callback.onFailure(new retrofit2.HttpException(response));
                            return;
                        }
                        // Only the device's state code is copied into the result model.
                        resModel.setResCode(response.body().getStateCode());
                        callback.onResponse(retrofit2.Response.success(resModel));
                    }

                    @Override
                    public void onFailure(retrofit2.Call<SetDeviceStatusResponse> call, Throwable throwable) {
                        String id = request.gwModuleInfoModel.hashedDeviceId;

                        // A transport failure also moves the module's state through
                        // handleBindError. The error code is the exception message, or the text
                        // "null" when there is none, so errCode is never null there.
                        handleBindError(LightingGwController.this, request.gwModuleInfoModel, String.valueOf(throwable.getMessage()));
                        callback.onFailure(throwable);
                    }
                }, 0
        );
    }
    
    /**
     * Second step of deleteLightGw, reached after a successful unbind. It asks ApiClient to remove
     * the device, and DeleteLightGWCallback2 reports to the caller's callback.
     */
    public static void removeLightGw(LightingGwController owner, LightingGWDeleteLightGWReqModel request, ResponseCallback callback) {
        String id = request.gwModuleInfoModel.hashedDeviceId;
        DeviceInfo deviceInfo = request.gwModuleInfoModel.buildDeviceInfo();
        CommonDto common = request.gwModuleInfoModel.buildCommonDto();
        ApiClient.getInstance().removeDevice(deviceInfo, common,
                new DeleteLightGWCallback2(owner, request, callback), 0);
    }

    /**
     * Completes resModel through success or failed under requestKey, not by calling callback
     * directly. The callback is handed only to MathUtil.isRequestPending.
     */
    public void getLanvaTecInfo(GetLanvaTecInfoReqModel request, ResponseCallback<GetLanvaTecInfoResModel> callback) {
        request.getHashedDeviceId();
        GetLanvaTecInfoResModel resModel = new GetLanvaTecInfoResModel(request.gwModuleInfoModel);
        String gwId = request.getHashedDeviceId();

        // The key combines the getGWVersion interface type with the gateway id. Every later
        // success or failure of this request is reported under it.
        String requestKey = MathUtil.buildKey(new StringBuilder(), RepositoryInterfaceType.getGWVersion, gwId);
        // If MathUtil reports a request already pending for this key, nothing new is sent.
        if (MathUtil.isRequestPending(requestKey, callback)) {
            return;
        }

        // When the data is stale, the version is asked first, and SceneVersionCallback then
        // decides whether system info must be fetched again.
        boolean isRequestNeeded = isRequestStale(RepositoryInterfaceType.getGWVersion, gwId);
        if (isRequestNeeded) {
            GetLightGWInfoVersionReqModel getLightGWInfoVersionReqModel = new GetLightGWInfoVersionReqModel(request.gwModuleInfoModel);

            SceneVersionCallback sceneVersionCallback = new SceneVersionCallback(this, request, resModel, requestKey, gwId);
            getVersion(getLightGWInfoVersionReqModel, sceneVersionCallback);
        } else {
            // When the data is fresh, it is loaded from the database, scene names are prepared,
            // and the request completes with no network call.
            resModel.initWithDataBase();
            resModel.prepareSceneName();
            resModel.success(requestKey);
        }
    }

    /**
     * Requests the gateway's version info. GwVersionCallback turns the reply into a
     * GetLightGWInfoVersionResModel for the given callback.
     */
    private void getVersion(GetLightGWInfoVersionReqModel request, ResponseCallback<GetLightGWInfoVersionResModel> callback) {
        String id = request.gwModuleInfoModel.hashedDeviceId;
        DeviceInfo deviceInfoDto = request.gwModuleInfoModel.buildDeviceInfo();
        CommonDto commonDto = request.gwModuleInfoModel.buildCommonDto();
        VersionInfoDto versionInfoDto = request.gwModuleInfoModel.buildVersionInfoDto();
        ApiClient.getInstance().getVersionInfo(
                deviceInfoDto,
                commonDto,
                versionInfoDto,
                new GwVersionCallback(LightingGwController.this, request, callback),
                0);
    }

    /**
     * A database-only read that returns at once. It sends no request, checks no pending key and
     * prepares no scene names.
     */
    public GetLanvaTecInfoResModel getLocalLanvaTecInfo(GetLanvaTecInfoReqModel request) {

        GetLanvaTecInfoResModel resModel = new GetLanvaTecInfoResModel(request.gwModuleInfoModel);
        resModel.initWithDataBase();
        return resModel;
    }

    public void registerLightGw(LightGWRegisterReqModel request, ResponseCallback<LightGWRegisterResModel> callback) {
        // The key is "register: " followed by the hashed id, so repeated calls for the same
        // gateway return early while MathUtil reports one pending.
        String requestKey = MathUtil.newBuilder("register: ").append(request.gwModuleInfoModel.hashedDeviceId).toString();
        if (MathUtil.isRequestPending(requestKey, callback)) {
            return;
        }
        // The ping reply goes through LightingGwRegisterCallback. Only on its success does the
        // actual registration step run.
        LightingGwRegisterCallback gwRegisterCallback = new LightingGwRegisterCallback(this, request, new ResponseCallback<LightGWRegisterResModel>() {
            @Override
            public void onResponse(retrofit2.Response<LightGWRegisterResModel> response) {
                String hashedDeviceId = request.gwModuleInfoModel.hashedDeviceId;
                // The module is filled from the ping's registDeviceDto before register builds
                // DeviceInfo and CommonDto from it.
                request.gwModuleInfoModel.initWithRegisterDeviceDto(response.body().registDeviceDto);
                LightingGwController.this.register(request);
            }

            @Override
            public void onFailure(Throwable throwable) {
                String hashedDeviceId = request.gwModuleInfoModel.hashedDeviceId;
                LightGWRegisterResModel resModel = new LightGWRegisterResModel();
                // A failed ping completes the pending registration as failed under the same
                // requestKey.
                resModel.failed(requestKey, throwable);
            }
        });

        String id = request.gwModuleInfoModel.hashedDeviceId;
        ApiClient.getInstance().pingDevice(request.gwModuleInfoModel.buildDeviceInfo(), gwRegisterCallback, 0);
    }

    /**
     * Builds the device name from the app name plus as many leading characters of Build.MODEL as
     * fit in 8 UTF-8 bytes. For example, model "SM-G991B-X" adds "SM-G991B", and an empty model
     * adds nothing. The name is then sent to registerDevice, and LightGWRegisterCallback handles
     * the reply.
     */
    private void register(LightGWRegisterReqModel request) {
        // Rebuilt from the same prefix and id as the key in registerLightGw, so both name the same
        // request.
        String requestKey = "register: " + request.gwModuleInfoModel.hashedDeviceId;
        String id = request.gwModuleInfoModel.hashedDeviceId;
        String deviceModel = Build.MODEL;
        StringBuilder strBuilderTemp = new StringBuilder();
        String clientName = Repository.getInstance().context.getString(R.string.app_name);
        if (!TextUtils.isEmpty(deviceModel)) {
            // append model characters while the suffix stays within 8 UTF-8 bytes
            for (int i = 0; i < deviceModel.length(); i++) {
                String itemString = deviceModel.substring(i, i + 1);
                // Measures the bytes with the next character added. A 3-byte character after 6
                // ASCII bytes would make 9, so the loop stops before it.
                if ((strBuilderTemp + itemString).getBytes(StandardCharsets.UTF_8).length > 8) {
                    break;
                }
                strBuilderTemp.append(itemString);
            }
            clientName = clientName + strBuilderTemp;
        }
        String deviceName = clientName;
        DeviceInfo deviceInfo = request.gwModuleInfoModel.buildDeviceInfo();
        CommonDto common = request.gwModuleInfoModel.buildCommonDto();
        LightGWRegisterCallback cb = new LightGWRegisterCallback(this, request, deviceName, requestKey);
        ApiClient.getInstance().registerDevice(deviceInfo, common, deviceName, cb, 0);
    }

    /**
     * Unbinds first, using the module's appBindId. Only when that succeeds does removeLightGw
     * remove the device and report to the caller's callback. A failed unbind reaches the callback
     * only if one was given.
     */
    public void deleteLightGw(LightingGWDeleteLightGWReqModel request, ResponseCallback<DeleteLightGWResModel> callback) {
        String id = request.gwModuleInfoModel.hashedDeviceId;

        ResponseCallback<DeleteLightGWResModel> deleteCallback = new ResponseCallback<DeleteLightGWResModel>() {
            @Override
            public void onResponse(retrofit2.Response<DeleteLightGWResModel> response) {
                String gatewayId = request.gwModuleInfoModel.hashedDeviceId;
                removeLightGw(LightingGwController.this, request, callback);
            }

            @Override
            public void onFailure(Throwable throwable) {
                String id = request.gwModuleInfoModel.hashedDeviceId;

                if (callback != null) {
                    callback.onFailure(throwable);
                }
            }
        };
		
        LightingGWDeleteLightGWReqModel targetRequest = request;
        DeviceInfo deviceInfoDto = targetRequest.gwModuleInfoModel.buildDeviceInfo();
        CommonDto commonDto = targetRequest.gwModuleInfoModel.buildCommonDto();
        ApiClient apiClient = ApiClient.getInstance();
        LightGWDeleteCallback gwDeleteCallback = new LightGWDeleteCallback(this, targetRequest, deleteCallback);
        
        String appBindId = targetRequest.gwModuleInfoModel.appBindId;
        
        apiClient.unbindDevice(deviceInfoDto, commonDto, appBindId, gwDeleteCallback, 0);
    }

    public void startScan(ScanStartReqModel request, ScanListener scanListener) {

        // Nothing is stored or started until the repository is ready.
        if (!isRepositoryReady()) {
            return;
        }
        this.scanListener = scanListener;

        ApiClient apiClient = ApiClient.getInstance();
        BaseDeviceClient.DeviceFoundListener deviceFoundListener = new BaseDeviceClient.DeviceFoundListener() {
            @Override
            public void onDeviceFound(DeviceInfo device) {
                MathUtil.newBuilder("find a device: ").append(device.getHost()).append(" port :").append(device.getPort())
                        .append(" deviceId :").append(device.getDeviceId()).toString();
                String id = device.getDeviceId();
                // A found device is looked up by its id. An unknown device becomes a new module
                // that is saved to the database and added to the presenter. A known module is
                // updated from the fresh DeviceInfo.
                GWModuleInfoModel module = Repository.getInstance().lightingPresenter.findModule(id);

                if (module == null) {

                    module = new GWModuleInfoModel(true);
                    module.initWithDeviceInfo(device);
                    module.saveToDatabase();

                    Repository.getInstance().lightingPresenter.addModuleIfAbsent(module);
                } else {
                    module.updateNecessary(device);

                }
                // Both branches mark the module discovered before the listener hears about it.
                module.DiscoverDevice();
                // This is the method's own parameter, captured by the anonymous class, not the
                // field. A later startScan that replaces the field does not redirect this run's
                // results.
                if (scanListener != null) {
                    scanListener.onScanSuccess(module);
                }
            }
        };
        Context context = Repository.getInstance().context;

        try {
            // never taken; only declares the checked exception handled below
            if (false) {
                throw (NoSuchAlgorithmException) null;
            }
            BaseDeviceClient deviceClient = apiClient.deviceClient;
            // Without a deviceClient on ApiClient, the listener is still stored but no discovery
            // starts.
            if (deviceClient != null) {
                deviceClient.startDiscovery(deviceFoundListener, 60, context, "");
            }
        } catch (NoSuchAlgorithmException exception) {
            exception.printStackTrace();
            exception.getMessage();
        }
    }

    /**
     * Traced case by case: "403" only calls machineLocalBindingFailed. "401" calls onIdle,
     * machineLocalCommunicateFailed and machineLocalBindingFailed. "9998" calls onIdle and
     * offLine. Any other code calls onIdle and then machineLocalBindingFailed. errCode must not be
     * null.
     */
    public static void handleBindError(LightingGwController owner, GWModuleInfoModel module, String errCode) {
        if (!errCode.equals("403")) {
            module.currentState.onIdle();
        }
        if (errCode.equals("401")) {
            module.machineLocalCommunicateFailed();
        }
        if (errCode.equals("9998")) {
            module.offLine();
        } else {
            module.machineLocalBindingFailed();
        }
    }
    
    /**
     * Does nothing if no scan listener has been set. With delayStop, the listener first gets
     * onFailure with an Exception whose message is "-2", and discovery is then stopped. The field
     * keeps its listener afterward.
     */
    public void stopScan(boolean delayStop) {
        ScanListener listener = scanListener;
        if (listener == null) {
            return;
        }
        
        if (delayStop) {
            listener.onFailure(new Exception("-2"));
        }

        BaseDeviceClient deviceClient = ApiClient.getInstance().deviceClient;
        if (deviceClient != null) {
            deviceClient.stopDiscovery();
        }
    }

    /**
     * Written by startScan and read by stopScan. It stays null until a startScan call gets past
     * the repository-ready check.
     */
    public ScanListener scanListener = null;
}
