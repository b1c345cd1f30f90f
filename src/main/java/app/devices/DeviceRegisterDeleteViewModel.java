/*
 * Holds one observable device list per device family and sends bind and unbind requests for the
 * Innovation, Tortevo and BodyMeter families. Each request builds a request model and a DTO, then
 * serializes the DTO to JSON with Gson. It is enqueued on ApiClient's service with the current
 * session id, and the reply passes through two wrapper callbacks before reaching an anonymous
 * ResponseCallback defined here. That callback edits matching entries of the stored list in place,
 * reposts the same list and posts true to operationResultLiveData. A failure posts a one-entry
 * error map instead. Separate callback classes that take this view model update the light gateway
 * and sleep lists.
 */
package app.devices;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqHomeElectronicsBindingDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqHomeElectronicsUnbindingDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceType;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.HomeElectronicsBindingReqModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.HomeElectronicsBindingResModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.HomeElectronicsUnbindingReqModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.HomeElectronicsUnbindingResModel;

import app.api.callbacks.ApiClient;
import app.api.callbacks.HomeElectronicsBindingCallback;
import app.api.callbacks.HomeElectronicsUnbindingCallback;
import app.data.api.ResponseCallback;
import app.data2.DeviceSettingRepository;
import app.data2.UnbindCallback;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 设备注册和删除 ViewModel
 */
public class DeviceRegisterDeleteViewModel extends ViewModel {

    public String tag = "DeviceRegisterDeleteViewModel";

    /**
     * One list per device family. Bind and unbind replies only change or drop entries already in a
     * list. While a list is still null, a reply leaves it untouched and only the result flag is
     * posted.
     */
    public MutableLiveData<ArrayList<DeviceInfoModel>> lightGwDevicesLiveData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<DeviceInfoModel>> innovationDevicesLiveData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<DeviceInfoModel>> tortevoDevicesLiveData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<DeviceInfoModel>> sleepDevicesLiveData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<DeviceInfoModel>> bodyMeterDevicesLiveData = new MutableLiveData<>();
    /**
     * Each failure posts a new one-entry map from an operation key, such as homeElectronicsBinding
     * or lightGwUnBinding, to the Throwable's message, which may be null.
     */
    public MutableLiveData<Map<String, String>> errorMessageLiveData = new MutableLiveData<>();
    /**
     * Only true is ever posted, once per delivered reply. Failures report through
     * errorMessageLiveData instead, so observers must watch both fields.
     */
    public MutableLiveData<Boolean> operationResultLiveData = new MutableLiveData<>();

    /**
     * On success, every entry whose deviceId matches is marked Registered in the list for
     * deviceType. Only the Innovation, Tortevo and BodyMeter lists are handled. Other types get
     * only the result flag.
     */
    public void bindHomeElectronics(String deviceId,String name,DeviceType deviceType) {
        HomeElectronicsBindingReqModel homeElectronicsBindingReqModel = new HomeElectronicsBindingReqModel();
        homeElectronicsBindingReqModel.deviceId = deviceId;
        homeElectronicsBindingReqModel.deviceName = name;
        ResponseCallback<HomeElectronicsBindingResModel> responseCallback = new ResponseCallback<HomeElectronicsBindingResModel>() {
            // Runs for any reply handed to onResponse, and the body is not read. Every entry with
            // this deviceId is marked. The list object is mutated in place and posted again so
            // observers are notified, and postValue lets this run off the main thread.
            @Override
            public void onResponse(Response<HomeElectronicsBindingResModel> resModel) {
                if (deviceType == DeviceType.DeviceTypeInnovation) {
                    ArrayList<DeviceInfoModel> deviceList = innovationDevicesLiveData.getValue();
                    if (deviceList != null) {
                        for (DeviceInfoModel model : deviceList) {
                            if (deviceId.equals(model.deviceId)) {
                                model.registerStatus = DeviceRegisterStatus.Registered;
                            }
                        }
                        innovationDevicesLiveData.postValue(deviceList);
                    }
                } else if (deviceType == DeviceType.DeviceTypeTortevo){
                    ArrayList<DeviceInfoModel> deviceList = tortevoDevicesLiveData.getValue();
                    if (deviceList != null) {
                        for (DeviceInfoModel model : deviceList) {
                            if (deviceId.equals(model.deviceId)) {
                                model.registerStatus = DeviceRegisterStatus.Registered;
                            }
                        }
                        tortevoDevicesLiveData.postValue(deviceList);
                    }
                } else if (deviceType == DeviceType.DeviceTypeBodyMeter) {
                    ArrayList<DeviceInfoModel> deviceList = bodyMeterDevicesLiveData.getValue();
                    if (deviceList != null) {
                        for (DeviceInfoModel model : deviceList) {
                            if (deviceId.equals(model.deviceId)) {
                                model.registerStatus = DeviceRegisterStatus.Registered;
                            }
                        }
                        bodyMeterDevicesLiveData.postValue(deviceList);
                    }
                }
                operationResultLiveData.postValue(true);
            }

            // A failure leaves every list unchanged and posts no result flag.
            @Override
            public void onFailure(Throwable t) {
                HashMap<String, String> errorMap = new HashMap<>(1);
                errorMap.put("homeElectronicsBinding",t.getMessage());
                errorMessageLiveData.postValue(errorMap);
            }
        };

        // roomDao from the Repository singleton is the DeviceSettingRepository handed, together
        // with responseCallback, to the data2 wrapper callback.
        DeviceSettingRepository aipPresenter = Repository.getInstance().roomDao;
        DeviceSettingRepository presenter = (DeviceSettingRepository) aipPresenter;

        ReqHomeElectronicsBindingDto dto = homeElectronicsBindingReqModel.buildReqHomeElectronicsBindingDto();
        ApiClient apiClient = ApiClient.getInstance();
        String sessionId = Repository.getInstance().userSession.sessionId;
        // Fully qualified because the imported app.api.callbacks.HomeElectronicsBindingCallback
        // already owns the simple name. This data2 object wraps responseCallback and is itself
        // wrapped by the api one at the enqueue below.
        app.data2.HomeElectronicsBindingCallback bindCallback = new app.data2.HomeElectronicsBindingCallback(presenter, responseCallback);
        String json = new Gson().toJson(dto);
        // The DTO travels as a JSON body with an explicit UTF-8 media type, while the session id
        // is a separate argument to the service method.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // enqueue returns at once and the callbacks run later. This method therefore yields no
        // result, and the outcome is seen only through the LiveData fields.
        apiClient.service.homeElectronicsBinding(sessionId, body).enqueue(new HomeElectronicsBindingCallback(apiClient, bindCallback, dto));
    }

    /**
     * Mirrors bindHomeElectronics for the same three families, but the caller-supplied
     * registerStatus, not the status stored on the entry, chooses the outcome. Zombie removes the
     * first entry with this deviceId, and any other value marks every matching entry Unregistered.
     * Other device types get only the result flag.
     */
    public void unbindHomeElectronics(String deviceId, DeviceType deviceType, DeviceRegisterStatus registerStatus) {
        HomeElectronicsUnbindingReqModel resModel = new HomeElectronicsUnbindingReqModel();
        resModel.deviceId = deviceId;
        resModel.deviceType = deviceType;

        ResponseCallback<HomeElectronicsUnbindingResModel> responseCallback = new ResponseCallback<HomeElectronicsUnbindingResModel>() {
            @Override
            public void onResponse(Response<HomeElectronicsUnbindingResModel> response) {
                if (deviceType == DeviceType.DeviceTypeInnovation) {
                    ArrayList<DeviceInfoModel> deviceList = innovationDevicesLiveData.getValue();
                    if (deviceList != null) {
                        for (DeviceInfoModel model : deviceList) {
                            if (deviceId.equals(model.deviceId)) {
                                if (registerStatus == DeviceRegisterStatus.Zombie) {
                                    // break must follow remove, because advancing a for-each over
                                    // an ArrayList after removing from it generally throws
                                    // ConcurrentModificationException. As a result, only the first
                                    // match is removed.
                                    deviceList.remove(model);
                                    break;
                                }
                                model.registerStatus = DeviceRegisterStatus.Unregistered;
                            }
                        }
                        innovationDevicesLiveData.postValue(deviceList);
                    }
                } else if (deviceType == DeviceType.DeviceTypeTortevo){
                    ArrayList<DeviceInfoModel> deviceList = tortevoDevicesLiveData.getValue();
                    if (deviceList != null) {
                        for (DeviceInfoModel model : deviceList) {
                            if (deviceId.equals(model.deviceId)) {
                                if (registerStatus == DeviceRegisterStatus.Zombie) {
                                    deviceList.remove(model);
                                    break;
                                }
                                model.registerStatus = DeviceRegisterStatus.Unregistered;
                            }
                        }
                        tortevoDevicesLiveData.postValue(deviceList);
                    }
                } else if (deviceType == DeviceType.DeviceTypeBodyMeter) {
                    ArrayList<DeviceInfoModel> deviceList = bodyMeterDevicesLiveData.getValue();
                    if (deviceList != null) {
                        for (DeviceInfoModel model : deviceList) {
                            if (deviceId.equals(model.deviceId)) {
                                if (registerStatus == DeviceRegisterStatus.Zombie) {
                                    deviceList.remove(model);
                                    break;
                                }
                                model.registerStatus = DeviceRegisterStatus.Unregistered;
                            }
                        }
                        bodyMeterDevicesLiveData.postValue(deviceList);
                    }
                }
                operationResultLiveData.postValue(true);
            }

            @Override
            public void onFailure(Throwable t) {
                HashMap<String, String> errorMap = new HashMap<>(1);
                errorMap.put("homeElectronicsUnBinding",t.getMessage());
                errorMessageLiveData.postValue(errorMap);
            }
        };

        // The same repository as in binding; here UnbindCallback receives it along with the
        // request model and responseCallback.
        DeviceSettingRepository aipPresenter = Repository.getInstance().roomDao;
        DeviceSettingRepository presenter = (DeviceSettingRepository) aipPresenter;
        ReqHomeElectronicsUnbindingDto dto = resModel.buildReqHomeElectronicsUnbindingDto();
        ApiClient apiClient = ApiClient.getInstance();
        String sessionId = Repository.getInstance().userSession.sessionId;
        // Unlike HomeElectronicsBindingCallback, UnbindCallback also receives the request model.
        UnbindCallback unbindCallback = new UnbindCallback(presenter, resModel, responseCallback);
        String json = new Gson().toJson(dto);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The reply flows as in binding: HomeElectronicsUnbindingCallback wraps unbindCallback,
        // which in turn wraps responseCallback.
        apiClient.service.homeElectronicsUnbinding(sessionId, body).enqueue(new HomeElectronicsUnbindingCallback(apiClient, unbindCallback, dto));
    }

}
