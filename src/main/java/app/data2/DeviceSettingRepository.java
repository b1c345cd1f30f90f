/*
 * Reconciles and updates the user's bound device list using the cloud service and the local
 * database. mergeDeviceLists combines the server's bound list with three other sources: the
 * lighting gateways held by the lighting presenter, the remote-controller list and the
 * sleep-sensor list. The result is one list of known and newly found devices. getBindDeviceList
 * either fetches from the server or rebuilds from the database, keyed by an exchanger id, and
 * after a fetch it pushes sub-system registration state into each gateway model. The bind, unbind,
 * rename and status methods each send a request DTO, then on success update local models or rows
 * before forwarding a result model to the caller's callback.
 */
package app.data2;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetBindDevInfoDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqLightGWBindingDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqLightGWUnbindingDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSetDeviceNameDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSleepHomeBindingDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqUptBindHomeDevStatusDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetBindDevInfoDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResLightGWBindingDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResUptBindHomeDevStatusDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.enums.SubSysRegisterStatusType;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetBindDeviceListReqModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetBindDeviceListResModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetHomeElectronicsListResModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.PscDeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.SleepHomeBindingReqModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.SleepHomeBindingResModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.UptBindHomeDevStatusReqModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.UptBindHomeDevStatusResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.CloudLightGWBindingResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.CloudLightGWUnbindingReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.CloudLightGWUnbindingResModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.GetSleepSensorListResModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.SetDeviceNameReqModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.SetDeviceNameResModel;

import app.api.callbacks.ApiClient;
import app.api.callbacks.HomeDevStatusCallback;
import app.api.callbacks.LightGwBindingCallback;
import app.api.callbacks.LightGwUnbindingCallback;
import app.api.callbacks.SleepHomeBindingCallback;
import app.data.api.DeviceSettingInterface;
import app.data.api.ResponseCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import app.util.MathUtil;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Iterator;

public class DeviceSettingRepository extends DeviceRepositoryBase implements DeviceSettingInterface {

    public DeviceSettingRepository() {}

    /**
     * Returns a new result model instead of changing targetModel's list, though the
     * DeviceInfoModel entries themselves are reused and their registerStatus or isMy fields are
     * changed in place. Each bound device that matches an entry in one of the other sources claims
     * it, unclaimed entries are appended as new devices, and bound devices collected as zombies
     * are dropped. Example: bound [gateway G, TV T], remote list [T, fan F], no sensors, presenter
     * gateways [G, H] with G authorized; G and T are claimed, so the result is [G, T, F, H].
     */
    public static GetBindDeviceListResModel mergeDeviceLists(DeviceSettingRepository repository, GetBindDeviceListResModel targetModel,
            GetHomeElectronicsListResModel remoteControllersResModel, GetSleepSensorListResModel sleepSensorsResModel) {
        // A missing bound list gives null; missing remote or sensor models are replaced with
        // freshly constructed ones so the copies below have a model to read.
        if (targetModel == null) {
            return null;
        }
        if (remoteControllersResModel == null) {
            remoteControllersResModel = new GetHomeElectronicsListResModel();
        }
        if (sleepSensorsResModel == null) {
            sleepSensorsResModel = new GetSleepSensorListResModel();
        }
        // Working copies: the result starts as every bound device, and the three source lists
        // shrink as bound devices claim their entries, leaving only unclaimed ones to append.
        ArrayList<DeviceInfoModel> virtualRemoteControllers = new ArrayList(targetModel.deviceInfoModels);
        ArrayList<PscDeviceInfoModel> remoteControllers = new ArrayList(remoteControllersResModel.pscDeviceInfoModels);
        // lightingPresenter must be a LightGatewayManager here, or the cast throws
        // ClassCastException.
        LightGatewayManager gwDao = (LightGatewayManager) Repository.getInstance().lightingPresenter;
        ArrayList<GWModuleInfoModel> lightGatewayDevices = gwDao.getModulesCopy();
        ArrayList<String> sleepSensors = new ArrayList(sleepSensorsResModel.sleepSensorList);
        ArrayList<DeviceInfoModel> zombieDevices = new ArrayList();
        Iterator it = targetModel.deviceInfoModels.iterator();
        while (it.hasNext()) {
            DeviceInfoModel virtualDevice = (DeviceInfoModel) it.next();
            // Branches on the position of devType in its enum: 1 is a lighting gateway, 2, 3 and 5
            // are remote-controlled home electronics, 4 is a sleep sensor; any other position
            // leaves the device untouched and kept.
            int ordinal = virtualDevice.devType.ordinal();
            if (ordinal == 1) {
                // Lighting gateway: keep it only while the local gateway is still authorized
                GWModuleInfoModel gwModel = ((LightGatewayManager) Repository.getInstance().lightingPresenter).findModule(virtualDevice.hashedDeviceId);
                // A gateway that is found and authorized is saved and taken off the leftover
                // gateways so it is not appended a second time; a missing or unauthorized one
                // stays in the result but is marked Zombie.
                if (gwModel != null && gwModel.isAuthorized()) {
                    gwModel.saveToDatabase();
                    lightGatewayDevices.remove(gwModel);
                    if (!gwModel.isAuthorized()) {
                        zombieDevices.add(virtualDevice);
                    }
                } else {
                    virtualDevice.registerStatus = DeviceRegisterStatus.Zombie;
                }
            } else if (ordinal == 2 || ordinal == 3 || ordinal == 5) {
                // Home electronics known to the remote controller service
                PscDeviceInfoModel remoteController = remoteControllersResModel.findModelByDeviceId(virtualDevice.deviceId);
                // With no matching controller the device is marked Zombie, and it is collected for
                // removal only if its sub-system status is Bind; otherwise it stays in the result
                // with Zombie status.
                if (remoteController == null) {
                    virtualDevice.registerStatus = DeviceRegisterStatus.Zombie;
                    if (virtualDevice.subSysRegisterStatus == SubSysRegisterStatusType.SubSysRegisterStatusTypeBind) {
                        zombieDevices.add(virtualDevice);
                    }
                } else {
                    // Removing the matched controller keeps it from being appended again below; a
                    // match whose sub-system status is Unbind is still marked Zombie but kept.
                    remoteControllers.remove(remoteController);
                    if (virtualDevice.subSysRegisterStatus == SubSysRegisterStatusType.SubSysRegisterStatusTypeUnbind) {
                        virtualDevice.registerStatus = DeviceRegisterStatus.Zombie;
                    }
                }
            } else if (ordinal == 4) {
                // Sleeping sensor
                String sleepingSensor = sleepSensorsResModel.findModelByDeviceId(virtualDevice.deviceId);
                // A matched sensor marks the device as the user's own and is taken off the
                // leftover sensors; an unmatched sleep-sensor device is neither marked nor
                // removed.
                if (sleepingSensor != null) {
                    virtualDevice.isMy = true;
                    sleepSensors.remove(sleepingSensor);
                }
            }
        }
        // Leftovers are appended in a fixed order: remote controllers, then sleep sensors built
        // from the id alone, then lighting gateways.
        Iterator remoteIt = remoteControllers.iterator();
        while (remoteIt.hasNext()) {
            PscDeviceInfoModel scDevice = (PscDeviceInfoModel) remoteIt.next();
            DeviceInfoModel newDevice = new DeviceInfoModel();
            newDevice.initWithDeviceModel(scDevice);
            virtualRemoteControllers.add(newDevice);
        }
        Iterator sensorsIt = sleepSensors.iterator();
        while (sensorsIt.hasNext()) {
            String id = (String) sensorsIt.next();
            DeviceInfoModel info = new DeviceInfoModel();
            info.initWithDeviceId(id);
            virtualRemoteControllers.add(info);
        }
        Iterator gwIt = lightGatewayDevices.iterator();
        while (gwIt.hasNext()) {
            GWModuleInfoModel gwModuleInfo = (GWModuleInfoModel) gwIt.next();
            DeviceInfoModel info = new DeviceInfoModel();
            info.initWithDeviceModel(gwModuleInfo);
            virtualRemoteControllers.add(info);
        }
        // ArrayList.remove(Object) removes only the first entry equal to each collected zombie.
        Iterator zombiesIt = zombieDevices.iterator();
        while (zombiesIt.hasNext()) {
            DeviceInfoModel zombie = (DeviceInfoModel) zombiesIt.next();
            virtualRemoteControllers.remove(zombie);
        }
        GetBindDeviceListResModel resModel = new GetBindDeviceListResModel();
        resModel.deviceInfoModels.addAll(virtualRemoteControllers);
        return resModel;
    }

    /**
     * strategy 1 always calls the server, strategy 0 calls it only when isRequestStale reports the
     * stored request time as stale, and any other value answers from the database. Both paths
     * report through the result model's success or failed under one exchanger id, built from the
     * interface type and an empty sub-key; responseCallback itself is only passed to
     * isRequestPending.
     */
    public void getBindDeviceList(GetBindDeviceListReqModel req, ResponseCallback<GetBindDeviceListResModel> responseCallback, int strategy) {
        StringBuilder sb = new StringBuilder();
        RepositoryInterfaceType repositoryInterfaceType = RepositoryInterfaceType.getBindDeviceList;
        final String exchangerId = MathUtil.buildKey(sb, repositoryInterfaceType, "");
        // When isRequestPending returns true for this key the method returns at once and no second
        // call is issued.
        if (MathUtil.isRequestPending(exchangerId, responseCallback)) {
            return;
        }
        RepositoryInterfaceType repositoryInterfaceType2 = RepositoryInterfaceType.getBindDeviceList;
        if ((strategy == 0 && isRequestStale(repositoryInterfaceType2, "")) || strategy == 1) {
            final ReqGetBindDevInfoDto reqDto = req.buildReqGetBindDevInfoDto();
            final GetBindDeviceListResModel resModel = new GetBindDeviceListResModel();
            final RepositoryInterfaceType repositoryInterfaceType3 = RepositoryInterfaceType.getBindDeviceList;
            // The request time is recorded before the call goes out; onFailure clears it again
            // with resetRequestTime.
            markRequestTime(repositoryInterfaceType3, "");
            ApiClient.getInstance().getBindDevInfo(Repository.getInstance().accountInfo.sessionId, reqDto, new ResponseCallback<ResGetBindDevInfoDto>() {
                @Override
                public void onResponse(Response<ResGetBindDevInfoDto> response) {
                    // The fresh list is stored to the database before any gateway is updated, so
                    // the database path of a later call rebuilds this same list.
                    resModel.initWithDto(response.body());
                    resModel.saveToDataBase();
                    resModel.deviceInfoModels.forEach(LightingDeviceSyncConsumer.INSTANCE);
                    ResGetBindDevInfoDto dto = response.body();
                    // Sync the sub-system registration state of every known lighting gateway
                    for (GWModuleInfoModel gwModel : ((LightGatewayManager) Repository.getInstance().lightingPresenter).modules) {
                        GWModuleInfoModel boundModel = null;
                        SubSysRegisterStatusType statusType = SubSysRegisterStatusType.SubSysRegisterStatusTypeUnbind;
                        for (ResGetBindDevInfoDto.DeviceList device : dto.results.deviceList) {
                            if (gwModel.hashedDeviceId.equals(device.hashedDeviceId)) {
                                statusType = SubSysRegisterStatusType.getValue(device.subSysRegisterStatus);
                                boundModel = gwModel;
                                break;
                            }
                        }
                        if (boundModel != null) {
                            int ordinal = statusType.ordinal();
                            if (ordinal == 0) {
                                boundModel.machineSubSystemUnregister();
                            } else if (ordinal == 1) {
                                boundModel.machineSubSystemRegister();
                            }
                        } else {
                            gwModel.machineBindingDevicesNotExist();
                        }
                    }
                    // Success is signalled only after every gateway has been updated.
                    resModel.success(exchangerId);
                }

                @Override
                public void onFailure(Throwable th) {
                    th.getMessage();
                    // Background invocations skip the user-facing error handler but still reset
                    // the request time and signal failure.
                    if (!req.isBackgroundInvoke) {
                        DeviceRepositoryBase.handleError(th.getMessage());
                    }
                    DeviceSettingRepository.this.resetRequestTime(repositoryInterfaceType3, "");
                    resModel.failed(exchangerId, th);
                }
            });
            return;
        }
        // Database path: the model is rebuilt from stored rows and reported as a success under the
        // same key, with no server call.
        GetBindDeviceListResModel resModel2 = new GetBindDeviceListResModel();
        resModel2.initWithDataBase();
        resModel2.success(exchangerId);
    }

    /**
     * The DTO goes out as a UTF-8 JSON body through the raw service, wrapped in
     * LightGwBindingCallback together with the ApiClient and the DTO. On success the server-issued
     * deviceId is set on the gateway before the result model is built, so the result carries the
     * new id, and the gateway then moves to its cloud-registered state.
     */
    public void bindLightGateway(GWModuleInfoModel gwModuleInfo, ResponseCallback<CloudLightGWBindingResModel> responseCallback) {
        ReqLightGWBindingDto reqDto = gwModuleInfo.buildReqLightGWBindingDto();
        ApiClient apiClient = ApiClient.getInstance();
        String sessionId = Repository.getInstance().accountInfo.sessionId;
        ResponseCallback callback = new ResponseCallback<ResLightGWBindingDto>() {
            @Override
            public void onResponse(Response<ResLightGWBindingDto> response) {
                ResLightGWBindingDto dto = response.body();
                gwModuleInfo.setDeviceId(dto.results.deviceId);
                CloudLightGWBindingResModel cloudLightGWBindingResModel = new CloudLightGWBindingResModel(gwModuleInfo.getDeviceId());
                gwModuleInfo.machineCloudRegister();
                DeviceRepositoryBase.onSuccess();
                responseCallback.onResponse(Response.success(cloudLightGWBindingResModel));
            }

            @Override
            public void onFailure(Throwable th) {
                th.getMessage();
                DeviceRepositoryBase.handleError(th.getMessage());
                responseCallback.onFailure(th);
            }
        };
        String json = new Gson().toJson(reqDto);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        apiClient.service.lightGWBinding(sessionId, body).enqueue(new LightGwBindingCallback(apiClient, callback, reqDto));
    }

    /**
     * On success the gateway's local traces are cleared in order: the code-query value for its
     * deviceId is blanked, the model and its device row are deleted only when the gateway is no
     * longer authorized, and user rows for its hashed id are deleted.
     */
    public void unbindLightGateway(CloudLightGWUnbindingReqModel reqModel, ResponseCallback<CloudLightGWUnbindingResModel> responseCallback) {
        ReqLightGWUnbindingDto reqDto = reqModel.buildReqLightGWUnbindingDto();
        ApiClient apiClient = ApiClient.getInstance();
        String sessionId = Repository.getInstance().accountInfo.sessionId;
        ResponseCallback callback = new ResponseCallback<ResCommonDto>() {
            @Override
            public void onResponse(Response<ResCommonDto> response) {
                DataManager.instance.getCodeQueryDao().updateValue(reqModel.gwModuleInfoModel.getDeviceId(), "");
                if (!reqModel.gwModuleInfoModel.isAuthorized()) {
                    reqModel.gwModuleInfoModel.delete();
                    DataManager.instance.deleteDeviceById(reqModel.gwModuleInfoModel.getDeviceId());
                }
                DataManager.instance.getUserDao().deleteByHashedId(reqModel.gwModuleInfoModel.hashedDeviceId, null);
                // Cleared only after the steps above, which look up rows through getDeviceId; the
                // gateway then moves to its cloud-unregistered state.
                reqModel.gwModuleInfoModel.setDeviceId(null);
                reqModel.gwModuleInfoModel.machineCloudUnregister();
                CloudLightGWUnbindingResModel resModel = new CloudLightGWUnbindingResModel();
                DeviceRepositoryBase.onSuccess();
                responseCallback.onResponse(Response.success(resModel));
            }

            @Override
            public void onFailure(Throwable th) {
                th.getMessage();
                DeviceRepositoryBase.handleError(th.getMessage());
                responseCallback.onFailure(th);
            }
        };
        String json = new Gson().toJson(reqDto);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        apiClient.service.lightGWUnbinding(sessionId, body).enqueue(new LightGwUnbindingCallback(apiClient, callback, reqDto));
    }

    /**
     * Goes through the ApiClient.setDeviceName helper, not the raw service, and writes the new
     * name locally only after the server accepts it, so a failed rename leaves the stored name
     * unchanged.
     */
    public void setDeviceName(SetDeviceNameReqModel setDeviceNameReqModel, ResponseCallback<SetDeviceNameResModel> responseCallback) {
        ReqSetDeviceNameDto reqSetDeviceNameDto = setDeviceNameReqModel.buildReqSetDeviceNameDto();
        ApiClient.getInstance().setDeviceName(Repository.getInstance().accountInfo.sessionId, reqSetDeviceNameDto, new ResponseCallback<ResCommonDto>() {
            @Override
            public void onResponse(Response<ResCommonDto> response) {
                SetDeviceNameResModel setDeviceNameResModel = new SetDeviceNameResModel();
                DataManager.instance.updateDeviceName(setDeviceNameReqModel.deviceId, setDeviceNameReqModel.deviceName);
                responseCallback.onResponse(Response.success(setDeviceNameResModel));
            }

            @Override
            public void onFailure(Throwable th) {
                th.getMessage();
                DeviceRepositoryBase.handleError(th.getMessage());
                responseCallback.onFailure(th);
            }
        });
    }

    /**
     * The response body is not read: any reply that reaches onResponse is reported as success with
     * an empty result model, and no local data changes.
     */
    public void bindSleepHome(SleepHomeBindingReqModel sleepHomeBindingReqModel, ResponseCallback<SleepHomeBindingResModel> responseCallback) {
        ReqSleepHomeBindingDto reqSleepHomeBindingDto = sleepHomeBindingReqModel.buildReqSleepHomeBindingDto();
        ApiClient apiClient = ApiClient.getInstance();
        String sessionId = Repository.getInstance().accountInfo.sessionId;
        ResponseCallback callback = new ResponseCallback<ResCommonDto>() {
            @Override
            public void onResponse(Response<ResCommonDto> response) {
                SleepHomeBindingResModel resModel = new SleepHomeBindingResModel();
                DeviceRepositoryBase.onSuccess();
                responseCallback.onResponse(Response.success(resModel));
            }

            @Override
            public void onFailure(Throwable th) {
                th.getMessage();
                DeviceRepositoryBase.handleError(th.getMessage());
                responseCallback.onFailure(th);
            }
        };
        String json = new Gson().toJson(reqSleepHomeBindingDto);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        apiClient.service.sleepHomeBinding(sessionId, body).enqueue(new SleepHomeBindingCallback(apiClient, callback, reqSleepHomeBindingDto));
    }

    /**
     * The server's uptStatus is copied into the result, and the shared success handler runs only
     * when it equals 1, yet the result is forwarded in every case, so callers must check uptStatus
     * themselves. Errors reach the user-facing handler only when the request is not a background
     * invocation.
     */
    public void updateBindHomeDevStatus(UptBindHomeDevStatusReqModel uptReqModel, ResponseCallback<UptBindHomeDevStatusResModel> responseCallback) {
        ReqUptBindHomeDevStatusDto reqDto = uptReqModel.buildReqUptBindHomeDevStatusDto();
        ApiClient apiClient = ApiClient.getInstance();
        String sessionId = Repository.getInstance().accountInfo.sessionId;
        ResponseCallback callback = new ResponseCallback<ResUptBindHomeDevStatusDto>() {
            @Override
            public void onResponse(Response<ResUptBindHomeDevStatusDto> response) {
                UptBindHomeDevStatusResModel resModel = new UptBindHomeDevStatusResModel();
                resModel.uptStatus = response.body().results.uptStatus;
                if (resModel.uptStatus.intValue() == 1) {
                    DeviceRepositoryBase.onSuccess();
                }
                responseCallback.onResponse(Response.success(resModel));
            }

            @Override
            public void onFailure(Throwable th) {
                th.getMessage();
                if (!uptReqModel.isBackgroundInvoke) {
                    DeviceRepositoryBase.handleError(th.getMessage());
                }
                responseCallback.onFailure(th);
            }
        };
        String json = new Gson().toJson(reqDto);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        apiClient.service.uptBindHomeDevStatus(sessionId, body).enqueue(new HomeDevStatusCallback(apiClient, callback, reqDto));
    }
}
