/*
 * Fills a shared GetIntegrationSettingInfoResModel with extra data for each bound, registered
 * lighting or innovation device in a bind-device list, then answers the listener once with that
 * model. A counter held in a one-element array is set to the number of qualifying devices before
 * any request starts. Each lighting reply, each "NotFindDevice" failure and each completed
 * innovation chain lowers the counter. The innovation chain runs InnovationStatusCallback and then
 * InnovationNameCallback. Whichever step brings the counter to zero sends the model, and other
 * failures go straight to listener.onFailure.
 */
package app.integration;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceType;
import com.zennolor.healthyhousingsystem.repository.enums.SubSysRegisterStatusType;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationStatusReqModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetBindDeviceListResModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.GetIntegrationSettingInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.LanvaTecGateWayModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoResModel;

import app.data.api.ResponseCallback;
import app.data2.InnovationApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class DeviceSettingLoader implements ResponseCallback<GetBindDeviceListResModel> {

    public final ResponseCallback listener;
    /**
     * The model that every device callback adds to and that is finally sent; the loader hands out
     * this same object rather than building a new one.
     */
    public final GetIntegrationSettingInfoResModel settingInfo;

    public DeviceSettingLoader(ResponseCallback listener, GetIntegrationSettingInfoResModel settingInfo) {
        this.listener = listener;
        this.settingInfo = settingInfo;
    }

    @Override
    public void onResponse(Response<GetBindDeviceListResModel> response) {
        final List<DeviceInfoModel> devices = response.body().deviceInfoModels;
        // A one-element array lets the anonymous callback below and the innovation callbacks share
        // and lower one count; a plain local int could not be changed from inside an anonymous
        // class.
        final int[] pendingCounts = {0};

        // All devices are counted before any request is sent, so an early reply cannot bring the
        // count to zero while others remain. Example: two bound lighting devices plus one bound
        // innovation device give 3.
        for (int i = 0; i < devices.size(); i++) {
            if ((devices.get(i).devType == DeviceType.DeviceTypeLighting || devices.get(i).devType == DeviceType.DeviceTypeInnovation)
                    && devices.get(i).registerStatus == DeviceRegisterStatus.Registered
                    && devices.get(i).subSysRegisterStatus == SubSysRegisterStatusType.SubSysRegisterStatusTypeBind) {
                pendingCounts[0]++;
            }
        }
        // 登録済みのデバイスがなければ、即返却
        if (pendingCounts[0] == 0) {
            // With no qualifying device the loop below starts no request, so this is the only
            // answer sent.
            listener.onResponse(Response.success(settingInfo));
        }
        for (int i = 0; i < devices.size(); i++) {
            final DeviceInfoModel device = devices.get(i);
            if (device.devType == DeviceType.DeviceTypeLighting
                    && device.registerStatus == DeviceRegisterStatus.Registered
                    && device.subSysRegisterStatus == SubSysRegisterStatusType.SubSysRegisterStatusTypeBind) {
                // The module is found by hashed device id; the gateway name is looked up again by
                // the same hashed id when the reply arrives.
                GWModuleInfoModel module = Repository.getInstance().lightingPresenter.findModule(device.hashedDeviceId);
                GetLanvaTecInfoReqModel req = new GetLanvaTecInfoReqModel(module);
                Repository.getInstance().lightingPresenter.loadLanvaTecInfo(req, new ResponseCallback<GetLanvaTecInfoResModel>() {
                    @Override
                    public void onResponse(Response<GetLanvaTecInfoResModel> response) {
                        LanvaTecGateWayModel gateWay = new LanvaTecGateWayModel();
                        gateWay.gwDeviceName = Repository.getInstance().lightingPresenter.getGatewayName(device.hashedDeviceId);
                        gateWay.deviceId = device.deviceId;
                        gateWay.subSysRegisterStatus = device.subSysRegisterStatus;
                        // The gateway is added to settingInfo before the count is lowered, so the
                        // answer sent at zero already contains it.
                        gateWay.lanvaTecNameSettingInfoModels.addAll(response.body().sceneNameList);
                        settingInfo.lanvaTecGetWayModels.add(gateWay);
                        pendingCounts[0]--;
                        if (pendingCounts[0] == 0) {
                            listener.onResponse(Response.success(settingInfo));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Only the exact message "NotFindDevice" counts the device as done with
                        // nothing added; any other failure goes to the listener and leaves the
                        // count as it is.
                        if ("NotFindDevice".equals(e.getMessage())) {
                            pendingCounts[0]--;
                            if (pendingCounts[0] == 0) {
                                listener.onResponse(Response.success(settingInfo));
                            }
                        } else {
                            listener.onFailure(e);
                        }
                    }
                });
            }
            if (device.devType == DeviceType.DeviceTypeInnovation
                    && device.registerStatus == DeviceRegisterStatus.Registered
                    && device.subSysRegisterStatus == SubSysRegisterStatusType.SubSysRegisterStatusTypeBind) {
                // Each innovation device gets a fresh list; InnovationStatusCallback carries it
                // on, and InnovationNameCallback collects that device's status entries into it.
                final ArrayList innovations = new ArrayList<>();
                GetInnovationStatusReqModel req = new GetInnovationStatusReqModel();
                req.deviceId = device.deviceId;
                ((InnovationApi) Repository.getInstance().userDao).getInnovationStatus(req, new InnovationStatusCallback(this, req.deviceId, innovations, device, pendingCounts));
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // A failure of the bind-device list request itself is passed on unchanged.
        listener.onFailure(t);
    }
}
