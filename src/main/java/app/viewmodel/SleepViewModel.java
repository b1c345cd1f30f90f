/*
 * Holds the LiveData that the sleep, integration-scene and switch screens observe, and starts the
 * loads and deletes that fill it. Each method builds an anonymous ResponseCallback that posts a
 * body, null or an error into these fields, then hands it to repository objects and ApiClient
 * wrappers. The list loads share one pattern: build a key from the interface type, register a
 * TimeoutModel under it, then either query the server or fill a result model from the database,
 * depending on typeRequest and staleness. Deletes always go to the server. Failures from every
 * method here land in the single errorMessages field, keyed by operation name.
 */
package app.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqDelPleasantSleepDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqDelSwitchDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetIntegrationListDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetPleasantSleepListDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetSwitchListDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceAutoControlType;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.model.TimeoutModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetBindDeviceListReqModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.AddIntegrationResModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.DelIntegrationResModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.GetIntegrationListReqModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.GetIntegrationListResModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.GetIntegrationSettingInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.GetSleepSettingInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.IntegrationSceneInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.UpdIntegrationResModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.DelPleasantSleepReqModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.DelPleasantSleepResModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.GetPleasantSleepListReqModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.GetPleasantSleepListResModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.PleasantSleepSettingInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.DelSwitchReqModel;
import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.DelSwitchResModel;
import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.GetSwitchListReqModel;
import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.GetSwitchListResModel;

import app.api.callbacks.ApiClient;
import app.api.callbacks.GetPleasantSleepListCallback;
import app.api.callbacks.GetSwitchListCallback;
import app.integration.IntegrationListCallback;
import app.data2.DeviceSettingRepository;
import app.data2.IntegrationController;
import app.data.api.ResponseCallback;
import app.data2.SyriRexManager;
import app.data2.DelPleasantSleepCallback;
import app.data2.DelSwitchCallback;
import app.data2.IntegrationSceneListCallback;
import app.data2.PleasantSleepListCallback;
import app.data2.RequestTimeouts;
import app.data2.IntegrationBaseService;
import app.data2.SwitchListCallback;
import app.util.MathUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Response;

public class SleepViewModel extends ViewModel {
    /**
     * Receives the filtered pleasant-sleep list from getPleasantSleepList when
     * includeManualControl is false. It receives null when the body is empty or the call fails.
     */
    public final MutableLiveData<ArrayList<PleasantSleepSettingInfoModel>> pleasantSleepList;
    /**
     * Same content as pleasantSleepList, used instead when getPleasantSleepList is called with
     * includeManualControl true. Each call updates only one of the two.
     */
    public final MutableLiveData<ArrayList<PleasantSleepSettingInfoModel>> pleasantSleepListBackup;
    /**
     * Receives {"success": ""} both from delPleasantSleep and from AddPleasantSleepCallback, so a
     * value alone does not say which operation succeeded.
     */
    public final MutableLiveData<Map<String, Object>> pleasantSleepResult;
    public MutableLiveData<ArrayList<IntegrationSceneInfoModel>> integrationScenes = new MutableLiveData<>();
    public MutableLiveData<GetIntegrationSettingInfoResModel> integrationSettingInfo = new MutableLiveData<>();
    /**
     * Filled by getIntegrationSettingInfo with the response body, or set to null on failure.
     */
    public MutableLiveData<GetIntegrationSettingInfoResModel> integrationSettingInfoCache = new MutableLiveData<>();
    public MutableLiveData<UpdIntegrationResModel> updateIntegrationResult;
    public MutableLiveData<AddIntegrationResModel> addIntegrationResult;
    public MutableLiveData<DelIntegrationResModel> deleteIntegrationResult;
    /**
     * Holds the body of a getSwitchList response, which may be null when Retrofit returns no body.
     */
    public MutableLiveData<GetSwitchListResModel> switchListResult;
    public MutableLiveData<Map<String, Object>> sleepStartResult;
    /**
     * Receives {"success": ""} from deleteSwitch through setValue.
     */
    public MutableLiveData<Map<String, Object>> switchDeleteResult;
    /**
     * Shared error channel. Each failure posts a one-entry map from an operation key (for example
     * getSleepList or deleteSwitch) to the throwable's message, which may be null. postValue keeps
     * only the latest value until the main thread runs, so two failures close together can reach
     * observers as just the second one.
     */
    public MutableLiveData<Map<String, String>> errorMessages;
    /**
     * Set by SleepSettingInfoCallback.
     */
    public MutableLiveData<GetSleepSettingInfoResModel> sleepSettingInfo;

    /**
     * After construction every LiveData field is non-null: three are set at their declarations and
     * the rest here, so observers may attach at once.
     */
    public SleepViewModel() {
        new MutableLiveData<>();
        this.updateIntegrationResult = new MutableLiveData<>();
        this.addIntegrationResult = new MutableLiveData<>();
        this.deleteIntegrationResult = new MutableLiveData<>();
        this.pleasantSleepList = new MutableLiveData<>();
        this.pleasantSleepResult = new MutableLiveData<>();
        this.switchListResult = new MutableLiveData<>();
        this.sleepStartResult = new MutableLiveData<>();
        this.switchDeleteResult = new MutableLiveData<>();
        new MutableLiveData<>();
        this.errorMessages = new MutableLiveData<>();
        this.pleasantSleepListBackup = new MutableLiveData<>();
        this.sleepSettingInfo = new MutableLiveData<>();
    }

    /**
     * Integration setting info is obtained through the bound-device list. The device-setting
     * repository is asked for that list with an InnovationBindLoader that holds this view model,
     * the callback and an empty result model, and typeRequest is passed on unchanged. Results
     * reach integrationSettingInfoCache and errorMessages only through the callback below.
     */
    public void getIntegrationSettingInfo(int typeRequest) {
        ResponseCallback<GetIntegrationSettingInfoResModel> responseCallback = new ResponseCallback<GetIntegrationSettingInfoResModel>() {
            @Override
            public void onResponse(Response<GetIntegrationSettingInfoResModel> vo) {
                SleepViewModel.this.integrationSettingInfoCache.postValue(vo.body());
            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.printStackTrace();
                // On failure the cache is cleared to null before the error is posted under
                // "getCreativeInfo".
                SleepViewModel.this.integrationSettingInfoCache.postValue(null);
                Map<String, String> errorMap = new HashMap<>(1);
                errorMap.put("getCreativeInfo", throwable.getMessage());
                SleepViewModel.this.errorMessages.postValue(errorMap);
            }
        };
        GetBindDeviceListReqModel reqModel = new GetBindDeviceListReqModel();
        GetIntegrationSettingInfoResModel resModel = new GetIntegrationSettingInfoResModel();
        DeviceSettingRepository deviceSetting = Repository.getInstance().deviceSetting;
        InnovationBindLoader loader = new InnovationBindLoader(this, responseCallback, resModel);
        ((DeviceSettingRepository) deviceSetting).getBindDeviceList(reqModel, loader, typeRequest);
    }

    /**
     * Loads integration scenes into integrationScenes, either from the server or from the local
     * database, following the key, timeout and staleness steps below.
     */
    public void getIntegrationList(GetIntegrationListReqModel model, int typeRequest) {
        ResponseCallback<ArrayList<IntegrationSceneInfoModel>> callback = new ResponseCallback<ArrayList<IntegrationSceneInfoModel>>() {
            @Override
            public void onResponse(Response<ArrayList<IntegrationSceneInfoModel>> vo) {
                SleepViewModel.this.integrationScenes.postValue(vo.body());
            }

            @Override
            public void onFailure(Throwable throwable) {
                Map<String, String> errorMap = new HashMap<>(1);
                errorMap.put("getIntegrationList", throwable.getMessage());
                SleepViewModel.this.errorMessages.postValue(errorMap);
            }
        };
        IntegrationController integrationControl = Repository.getInstance().integrationControl;
        // The TimeoutModel registered below holds this wrapper around the anonymous callback, not
        // the anonymous callback itself.
        IntegrationListCallback listCallback = new IntegrationListCallback(callback);
        IntegrationController controller = (IntegrationController) integrationControl;
        GetIntegrationListResModel resModel = new GetIntegrationListResModel();
        StringBuilder builder = new StringBuilder();
        RepositoryInterfaceType interfaceType = RepositoryInterfaceType.getIntegrationList;
        // With an empty suffix the key depends only on the interface type, so every call of this
        // method uses the same key whatever the model holds.
        String key = MathUtil.buildKey(builder, interfaceType, "");
        // The load proceeds only when addTimeoutIfAbsent returns false; otherwise this method
        // returns without sending a request or touching the database.
        if (!RequestTimeouts.addTimeoutIfAbsent(new TimeoutModel(key, listCallback))) {
            // typeRequest 1 always asks the server, 0 only when the cached data is stale
            if (typeRequest == 0 && controller.isRequestStale(interfaceType, "") || typeRequest == 1) {
                // Because && binds before ||, the test reads (0 and stale) or 1. typeRequest 2,
                // for example, matches neither and goes to the database branch. The request time
                // is stamped here, before the call is queued, not when it completes.
                controller.markRequestTime(interfaceType, "");
                ApiClient apiClient = ApiClient.getInstance();
                String sessionId = Repository.getInstance().loginInfo.sessionId;
                ReqGetIntegrationListDto dto = model.buildReqGetIntegrationListDto();
                IntegrationSceneListCallback sceneListCallback = new IntegrationSceneListCallback(controller, resModel, key, "");
                String json = new Gson().toJson(dto);
                // Gson serialises the DTO, which is sent as a UTF-8 JSON body together with the
                // current login's session id.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                // Two wrappers are chained: the outer Retrofit callback gets the apiClient and
                // dto, and the inner one gets the controller, the result model and the same key
                // registered above.
                apiClient.service.getIntegrationList(sessionId, body).enqueue(new app.api.callbacks.IntegrationListCallback(apiClient, sceneListCallback, dto));
            } else {
                // In the database branch, resModel is filled from local storage and success is
                // called synchronously with the registered key; no network call is made.
                resModel.initWithDataBase();
                resModel.success(key);
            }
        }
    }

    /**
     * Loads pleasant-sleep settings through the same key, timeout and staleness steps as
     * getIntegrationList. includeManualControl does not change the request; it only picks whether
     * pleasantSleepListBackup or pleasantSleepList receives the result.
     */
    public void getPleasantSleepList(GetPleasantSleepListReqModel model, int typeRequest, final boolean includeManualControl) {
        final ResponseCallback<GetPleasantSleepListResModel> responseCallback = new ResponseCallback<GetPleasantSleepListResModel>() {
            @Override
            public void onResponse(Response<GetPleasantSleepListResModel> vo) {
                GetPleasantSleepListResModel response = vo.body();
                if (response != null) {
                    ArrayList<PleasantSleepSettingInfoModel> list = response.pleasantSleepList;
                    // Entries are modified in place before the list is posted.
                    // response.pleasantSleepList must be non-null here, or iterator() throws.
                    Iterator<PleasantSleepSettingInfoModel> it = list.iterator();
                    while (it.hasNext()) {
                        PleasantSleepSettingInfoModel sleep = it.next();
                        // When lighting automation is None, the light device and scene references
                        // are cleared. When air-conditioning automation is None, the sensor,
                        // air-conditioner and innovation-device references are cleared as well.
                        if (sleep.lightAuto == DeviceAutoControlType.None) {
                            sleep.lightGWDeviceId = null;
                            sleep.lightPleasantSleepName = null;
                            sleep.lightPleasantSleepId = null;
                        }
                        if (sleep.airConditioningAuto == DeviceAutoControlType.None) {
                            sleep.sleepSensorDeviceId = null;
                            sleep.sleepSensorDeviceName = null;
                            sleep.airConditioningDeviceId = null;
                            sleep.airConditioningName = null;
                            sleep.innovationDeviceId = null;
                        }
                        // Only the logged-in user's own entries with a non-empty sensor id are
                        // stored in DataManager. The step above nulls the sensor id when
                        // airConditioningAuto is None, so an entry with auto None and sensor id
                        // "S1" is not stored. mainAccountUserId must be non-null.
                        if (sleep.mainAccountUserId.equals(Repository.getInstance().loginInfo.userId) && !TextUtils.isEmpty(sleep.sleepSensorDeviceId)) {
                            DataManager.instance.setSleepDeviceId(Repository.getInstance().loginInfo.userId, sleep.sleepSensorDeviceId);
                        }
                    }
                    if (includeManualControl) {
                        SleepViewModel.this.pleasantSleepListBackup.postValue(list);
                    } else {
                        SleepViewModel.this.pleasantSleepList.postValue(list);
                    }
                } else if (includeManualControl) {
                    SleepViewModel.this.pleasantSleepListBackup.postValue(null);
                } else {
                    SleepViewModel.this.pleasantSleepList.postValue(null);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                (includeManualControl ? SleepViewModel.this.pleasantSleepListBackup : SleepViewModel.this.pleasantSleepList).postValue(null);
                Map<String, String> errorMap = new HashMap<>(1);
                errorMap.put("getSleepList", throwable.getMessage());
                SleepViewModel.this.errorMessages.postValue(errorMap);
            }
        };
        // authDao must be a IntegrationBaseService, or the cast throws ClassCastException.
        IntegrationBaseService sleepController = Repository.getInstance().authDao;
        GetPleasantSleepListResModel resModel = new GetPleasantSleepListResModel();
        StringBuilder builder = new StringBuilder();
        RepositoryInterfaceType interfaceType = RepositoryInterfaceType.getPleasantSleepList;
        String key = MathUtil.buildKey(builder, interfaceType, "");
        // Unlike getIntegrationList, this registers the anonymous callback itself, not a wrapper.
        if (!RequestTimeouts.addTimeoutIfAbsent(new TimeoutModel(key, responseCallback))) {
            if (typeRequest == 0 && sleepController.isRequestStale(interfaceType, "") || typeRequest == 1) {
                // The server path mirrors getIntegrationList: stamp the time, serialise the DTO,
                // and chain GetPleasantSleepListCallback over PleasantSleepListCallback with the
                // same key.
                sleepController.markRequestTime(interfaceType, "");
                ApiClient apiClient = ApiClient.getInstance();
                String sessionId = Repository.getInstance().loginInfo.sessionId;
                ReqGetPleasantSleepListDto dto = model.buildReqGetPleasantSleepListDto();
                PleasantSleepListCallback listCallback = new PleasantSleepListCallback(sleepController, resModel, key, "");
                String json = new Gson().toJson(dto);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                apiClient.service.getPleasantSleepList(sessionId, body).enqueue(new GetPleasantSleepListCallback(apiClient, listCallback, dto));
            } else {
                // The database branch works as in getIntegrationList.
                resModel.initWithDataBase();
                resModel.success(key);
            }
        }
    }

    /**
     * Deletes a pleasant-sleep setting on the server with no key, timeout or staleness check, so
     * each call sends a request. Success sets {"success": ""} on pleasantSleepResult through
     * setValue, which must run on the main thread. A failure posts its message under
     * "delPleasantSleep".
     */
    public void delPleasantSleep(DelPleasantSleepReqModel model) {
        ResponseCallback<DelPleasantSleepResModel> responseCallback = new ResponseCallback<DelPleasantSleepResModel>() {
            @Override
            public void onResponse(Response<DelPleasantSleepResModel> vo) {
                Map<String, Object> map = new HashMap<>(1);
                map.put("success", "");
                SleepViewModel.this.pleasantSleepResult.setValue(map);
            }

            @Override
            public void onFailure(Throwable error) {
                error.printStackTrace();
                Map<String, String> errorMap = new HashMap<>(1);
                errorMap.put("delPleasantSleep", error.getMessage());
                SleepViewModel.this.errorMessages.postValue(errorMap);
            }
        };
        IntegrationBaseService sleepController = Repository.getInstance().authDao;
        ApiClient apiClient = ApiClient.getInstance();
        String sessionId = Repository.getInstance().loginInfo.sessionId;
        ReqDelPleasantSleepDto dto = model.buildReqDelPleasantSleepDto();
        // The inner callback receives the request model as well as the anonymous callback, and the
        // outer Retrofit wrapper is chained on it below.
        DelPleasantSleepCallback delCallback = new DelPleasantSleepCallback(sleepController, model, responseCallback);
        String json = new Gson().toJson(dto);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        apiClient.service.delPleasantSleep(sessionId, body).enqueue(new app.api.callbacks.DelPleasantSleepCallback(apiClient, delCallback, dto));
    }

    /**
     * Loads the switch list into switchListResult through the switch manager, with the same key,
     * timeout and staleness steps as the other list loads. Here the DTO is built only in the
     * server branch, and each branch makes its own result model.
     */
    public void getSwitchList(GetSwitchListReqModel model, int typeRequest) {
        SyriRexManager syriRex = Repository.getInstance().syriRex;
        ResponseCallback<GetSwitchListResModel> callback = new ResponseCallback<GetSwitchListResModel>() {
            @Override
            public void onResponse(Response<GetSwitchListResModel> vo) {
                SleepViewModel.this.switchListResult.postValue(vo.body());
            }

            @Override
            public void onFailure(Throwable error) {
                error.printStackTrace();
                Map<String, String> errorMap = new HashMap<>(1);
                errorMap.put("getSwitchList", error.getMessage());
                SleepViewModel.this.errorMessages.postValue(errorMap);
            }
        };
        SyriRexManager switchManager = (SyriRexManager) syriRex;
        StringBuilder builder = new StringBuilder();
        RepositoryInterfaceType interfaceType = RepositoryInterfaceType.getSwitchList;
        String key = MathUtil.buildKey(builder, interfaceType, "");
        if (!RequestTimeouts.addTimeoutIfAbsent(new TimeoutModel(key, callback))) {
            if (typeRequest == 0 && switchManager.isRequestStale(interfaceType, "") || typeRequest == 1) {
                ReqGetSwitchListDto dto = model.buildReqGetSwitchListDto();
                GetSwitchListResModel resModel = new GetSwitchListResModel();
                switchManager.markRequestTime(interfaceType, "");
                ApiClient apiClient = ApiClient.getInstance();
                String sessionId = Repository.getInstance().loginInfo.sessionId;
                SwitchListCallback listCallback = new SwitchListCallback(switchManager, resModel, key, "");
                String json = new Gson().toJson(dto);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                apiClient.service.getSwitchList(sessionId, body).enqueue(new GetSwitchListCallback(apiClient, listCallback, dto));
            } else {
                GetSwitchListResModel resModel = new GetSwitchListResModel();
                // In the database branch no DTO is built and no request time is stamped.
                resModel.initWithDataBase();
                resModel.success(key);
            }
        }
    }

    /**
     * Deletes a switch on the server on every call, with no key or timeout registration. Success
     * sets {"success": ""} on switchDeleteResult through setValue, so the response must arrive on
     * the main thread. A failure posts its message under "deleteSwitch".
     */
    public void deleteSwitch(DelSwitchReqModel model) {
        SyriRexManager syriRex = Repository.getInstance().syriRex;
        ResponseCallback<DelSwitchResModel> callback = new ResponseCallback<DelSwitchResModel>() {
            @Override
            public void onResponse(Response<DelSwitchResModel> vo) {
                Map<String, Object> map = new HashMap<>(1);
                map.put("success", "");
                SleepViewModel.this.switchDeleteResult.setValue(map);
            }

            @Override
            public void onFailure(Throwable error) {
                error.printStackTrace();
                Map<String, String> errorMap = new HashMap<>(1);
                errorMap.put("deleteSwitch", error.getMessage());
                SleepViewModel.this.errorMessages.postValue(errorMap);
            }
        };
        SyriRexManager switchManager = (SyriRexManager) syriRex;
        ReqDelSwitchDto dto = model.buildReqDelSwitchDto();
        ApiClient apiClient = ApiClient.getInstance();
        String sessionId = Repository.getInstance().loginInfo.sessionId;
        DelSwitchCallback delCallback = new DelSwitchCallback(switchManager, model, callback);
        String json = new Gson().toJson(dto);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // DeleteSwitchRequest is built around DelSwitchCallback, which holds the switch manager,
        // the request model and the anonymous callback.
        apiClient.service.delSwitch(sessionId, body).enqueue(new DeleteSwitchRequest(apiClient, delCallback, dto));
    }
}
