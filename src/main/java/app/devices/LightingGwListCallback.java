/*
 * Handles the lighting gateway list response by keeping the devices whose register status is
 * neither Unregistered nor Normal. Each of those devices is mapped to a LightingGwModel through
 * the LightGatewayManager module lookup, and one LanvaTecInfo request is then started per gateway.
 * All per-gateway LanvaTecInfoCallbacks share the same model list and Hashtable, and each one gets
 * its own index. When no body, no devices or no matching module is found, an empty list is posted
 * to LightingGwLiveData instead. BooleanLiveData is set true on any response and false on failure,
 * and a failure also posts an error map to the view model.
 */
package app.devices;

import app.config.BooleanLiveData;
import app.config.LightingGwLiveData;
import app.data.api.ResponseCallback;
import app.data2.LightGatewayManager;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLightGWListResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoReqModel;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingGwModel;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

public class LightingGwListCallback implements ResponseCallback<GetLightGWListResModel> {
    public final LanvaTecViewModel viewModel;

    public LightingGwListCallback(LanvaTecViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<GetLightGWListResModel> response) {
        // setValue, unlike postValue, must run on the main thread, so this callback is expected to
        // be delivered there.
        BooleanLiveData.BooleanHolder.INSTANCE.setValue(true);
        // The null check comes first so that lightingInfo is never read from a missing body; both
        // cases post the same empty list.
        if (response.body() == null || response.body().lightingInfo.size() == 0) {
            LightingGwLiveData.LightingGwHolder.INSTANCE.postValue(new ArrayList<>());
        } else {
            ArrayList<LightingGwModel> tmpLightingGwModelList = new ArrayList<>();
            for (DeviceInfoModel deviceInfoModel : response.body().lightingInfo) {
                // Only devices in some other status pass this filter. For example, a device whose
                // status is Normal is skipped entirely.
                if (deviceInfoModel.registerStatus != DeviceRegisterStatus.Unregistered &&
                        deviceInfoModel.registerStatus != DeviceRegisterStatus.Normal) {
                    // Devices with no module registered under this deviceId are dropped by the
                    // null check below.
                    GWModuleInfoModel gwModuleInfoModel = ((LightGatewayManager) Repository.getInstance().gatewayDao).findModule(deviceInfoModel.deviceId);
                    if (gwModuleInfoModel != null) {
                        LightingGwModel lightingGwModel = new LightingGwModel();
                        lightingGwModel.setHashedDeviceId(gwModuleInfoModel.hashedDeviceId);
                        lightingGwModel.deviceName = gwModuleInfoModel.getGWName();
                        lightingGwModel.subSysRegisterStatus = deviceInfoModel.subSysRegisterStatus;
                        // Runs before the status is copied, so the model receives whatever status
                        // this call leaves on deviceInfoModel.
                        LightGatewayManager.applyRegisterStatus(deviceInfoModel);
                        lightingGwModel.registerStatus = deviceInfoModel.registerStatus;
                        tmpLightingGwModelList.add(lightingGwModel);
                    }
                }
            }
            // Every device was filtered out, so the result is reported the same way as an empty
            // response.
            if (tmpLightingGwModelList.size() == 0) {
                LightingGwLiveData.LightingGwHolder.INSTANCE.postValue(new ArrayList<>());
            }else {
                // Sized to the gateway count and shared by every LanvaTecInfoCallback created in
                // this loop, together with the full list and each gateway's index.
                Hashtable hashtable = new Hashtable<>(tmpLightingGwModelList.size());
                for (int gwIndex = 0; gwIndex < tmpLightingGwModelList.size(); gwIndex++) {
                    LightingGwModel lightingGwModel = tmpLightingGwModelList.get(gwIndex);
                    String gwHashedDeviceId = lightingGwModel.getHashedDeviceId();
                    GetLanvaTecInfoReqModel getLanvaTecInfoReqModel = new GetLanvaTecInfoReqModel(((LightGatewayManager) Repository.getInstance().gatewayDao).findModule(gwHashedDeviceId));
                    // Built before the lookup check so that a missing module can still be reported
                    // through this callback's failure path.
                    LanvaTecInfoCallback lanvaTecInfoCallback = new LanvaTecInfoCallback(viewModel, tmpLightingGwModelList, gwHashedDeviceId, hashtable, gwIndex);
                    getLanvaTecInfoReqModel.getHashedDeviceId();
                    // No module is found for the hashed id. The callback is failed directly with
                    // "NotFindDevice", no request is sent for this gateway, and the loop moves on
                    // to the next one.
                    if (getLanvaTecInfoReqModel.gwModuleInfoModel == null) {
                        lanvaTecInfoCallback.onFailure(new Throwable("NotFindDevice"));
                        continue;
                    }
                    // The request goes out through the module itself, and its result is delivered
                    // to this gateway's callback.
                    getLanvaTecInfoReqModel.gwModuleInfoModel.getLanvaTecInfo(getLanvaTecInfoReqModel, lanvaTecInfoCallback);
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable th) {
        // Posts a one-entry map keyed "getGWFailed" that holds the throwable's message, which may
        // be null.
        HashMap<String, String> tmpErrorMap = new HashMap<>(1);
        tmpErrorMap.put("getGWFailed", th.getMessage());
        viewModel.errorMap.postValue(tmpErrorMap);
        BooleanLiveData.BooleanHolder.INSTANCE.setValue(false);
    }
}
