/*
 * Turns a request to add a switch linked to an innovation device into two outputs: a network DTO
 * and a local SwitchSettingInfo row. Callers fill the public fields, then call
 * buildReqAddSwitchByInnovationDto for the server request and saveToDataBase to store the same
 * setting through the session DAO. The DTO path converts enums to integers and shifts two of them
 * down by one. The database path keeps the enum objects as they are. Home and user ids come from
 * the Repository singleton's account info at build time, not from this object.
 */
package com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqAddSwitchByInnovationDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.ActionStatusType;
import com.zennolor.healthyhousingsystem.repository.enums.InnovationActionStatusType;
import com.zennolor.healthyhousingsystem.repository.enums.InnovationDeviceType;
import com.zennolor.healthyhousingsystem.repository.enums.NWAirFlowType;
import com.zennolor.healthyhousingsystem.repository.enums.NWOperationModeType;
import com.zennolor.healthyhousingsystem.repository.enums.SwitchControlType;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.AirConditioningInfoModel;

import app.data.model.SwitchSettingInfo;

import java.util.ArrayList;
import java.util.Optional;

public class AddSwitchByInnovationReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public String lightGWDeviceId;
    public Integer linkageSceneId;
    /**
     * Defaults to the integration control type, which GetSwitchListResModel routes to
     * SwitchInnovationSettingInfoModel when reading rows back.
     */
    public SwitchControlType control = SwitchControlType.SwitchControlTypeIntegration;
    public InnovationDeviceType innovationDeviceType = InnovationDeviceType.TypeNone;
    public String innovationDeviceId;
    public InnovationActionStatusType nwActionStatus = InnovationActionStatusType.InnovationActionStatusTypeOff;
    public NWOperationModeType nwOperationMode = NWOperationModeType.NWOperationModeTypeAuto;
    public NWAirFlowType nwAirFlow = NWAirFlowType.None;
    public InnovationActionStatusType hcActionStatus = InnovationActionStatusType.InnovationActionStatusTypeOff;
    public Integer hcHumiditySetting;
    public ActionStatusType airConActionStatus = ActionStatusType.ActionStatusTypeOff;
    public Integer airConHumiditySetting;
    /**
     * Starts empty rather than null, so callers can add to it directly; an empty list is sent to
     * the server as null.
     */
    public ArrayList<AirConditioningInfoModel> airConditioningList = new ArrayList<>();

    public ReqAddSwitchByInnovationDto buildReqAddSwitchByInnovationDto() {
        ReqAddSwitchByInnovationDto reqAddSwitchByInnovationDto = new ReqAddSwitchByInnovationDto();
        // The account info is read at call time, so building after the current home changes sends
        // the new home id.
        reqAddSwitchByInnovationDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        reqAddSwitchByInnovationDto.params.usrId = Repository.getInstance().accountInfo.userId;
        reqAddSwitchByInnovationDto.params.lightGWDeviceId = lightGWDeviceId;
        reqAddSwitchByInnovationDto.params.linkageSceneId = linkageSceneId;
        // Enums are sent by ordinal, and the Optional chain turns a null enum into a null field
        // instead of throwing.
        reqAddSwitchByInnovationDto.params.control = Optional.ofNullable(control).map(Enum::ordinal).orElse(null);

        reqAddSwitchByInnovationDto.params.innovationSettingInfo.deviceType = Optional.ofNullable(innovationDeviceType).map(Enum::ordinal).orElse(null);
        reqAddSwitchByInnovationDto.params.innovationSettingInfo.deviceId = innovationDeviceId;
        reqAddSwitchByInnovationDto.params.innovationSettingInfo.nwActionStatus = InnovationActionStatusType.getIntegrationValue(nwActionStatus);
        // Operation mode and air flow are sent as ordinal minus one, so a constant at ordinal 3
        // goes out as 2. The null check below is needed because subtracting from a null Integer
        // would throw when it is unboxed.
        reqAddSwitchByInnovationDto.params.innovationSettingInfo.nwOperationMode = Optional.ofNullable(nwOperationMode).map(Enum::ordinal).orElse(null);
        if (reqAddSwitchByInnovationDto.params.innovationSettingInfo.nwOperationMode != null) {
            reqAddSwitchByInnovationDto.params.innovationSettingInfo.nwOperationMode = reqAddSwitchByInnovationDto.params.innovationSettingInfo.nwOperationMode - 1;
        }
        reqAddSwitchByInnovationDto.params.innovationSettingInfo.nwAirFlow = Optional.ofNullable(nwAirFlow).map(Enum::ordinal).orElse(null);
        // Same one-less shift as the operation mode, applied only when the value is not null.
        if (reqAddSwitchByInnovationDto.params.innovationSettingInfo.nwAirFlow != null) {
            reqAddSwitchByInnovationDto.params.innovationSettingInfo.nwAirFlow = reqAddSwitchByInnovationDto.params.innovationSettingInfo.nwAirFlow - 1;
        }
        reqAddSwitchByInnovationDto.params.innovationSettingInfo.hcActionStatus = InnovationActionStatusType.getIntegrationValue(hcActionStatus);
        reqAddSwitchByInnovationDto.params.innovationSettingInfo.hcHumiditySetting = hcHumiditySetting;

        // An empty list is sent as null. Otherwise each AirConditioningInfoModel becomes one DTO
        // entry, and its action status is converted through getIntegrationValue like the other
        // action statuses.
        if (airConditioningList.size() == 0) {
            reqAddSwitchByInnovationDto.params.innovationSettingInfo.airConditioningList = null;
        } else {
            for (AirConditioningInfoModel model : airConditioningList) {
                ReqAddSwitchByInnovationDto.AirConditioningList airConditioning = new ReqAddSwitchByInnovationDto.AirConditioningList();
                airConditioning.airConditioningId = model.airConditioningId;
                airConditioning.airConditioningActionStatus = InnovationActionStatusType.getIntegrationValue(model.airConditioningActionStatus);
                airConditioning.airConditioningTemperatureSetting = model.airConditioningTemperatureSetting;
                reqAddSwitchByInnovationDto.params.innovationSettingInfo.airConditioningList.add(airConditioning);
            }
        }
        return reqAddSwitchByInnovationDto;
    }


    /**
     * Stores the setting locally without the ordinal shifts used for the DTO. Only control becomes
     * an integer, and the innovation fields keep their enum values inside a fresh
     * SwitchInnovationSettingInfoModel.
     */
    @Override
    public void saveToDataBase() {
        SwitchSettingInfo switchSettingInfo = new SwitchSettingInfo();
        switchSettingInfo.lightGWDeviceId = lightGWDeviceId;
        switchSettingInfo.linkageSceneId = linkageSceneId;
        switchSettingInfo.control = Optional.ofNullable(control).map(Enum::ordinal).orElse(null);

        switchSettingInfo.innovationSetting = new SwitchInnovationSettingInfoModel();
        switchSettingInfo.innovationSetting.innovationDeviceType = innovationDeviceType;
        switchSettingInfo.innovationSetting.innovationDeviceId = innovationDeviceId;
        switchSettingInfo.innovationSetting.nwActionStatus = nwActionStatus;
        switchSettingInfo.innovationSetting.nwOperationMode = nwOperationMode;
        switchSettingInfo.innovationSetting.nwAirFlow = nwAirFlow;

        switchSettingInfo.innovationSetting.hcActionStatus = hcActionStatus;
        switchSettingInfo.innovationSetting.hcHumiditySetting = hcHumiditySetting;

        // addAll copies references, so the stored setting shares the same AirConditioningInfoModel
        // objects as this request. The target list starts empty because
        // SwitchInnovationSettingInfoModel initializes it.
        switchSettingInfo.innovationSetting.airConditioningList.addAll(airConditioningList);

        // Written as a single row through the session DAO, the same DAO that GetSwitchListResModel
        // reads back with getAll.
        DataManager.instance.getSessionDao().insert(switchSettingInfo);
    }
}
