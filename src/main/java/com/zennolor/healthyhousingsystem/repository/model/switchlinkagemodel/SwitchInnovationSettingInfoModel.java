/*
 * Extends the base switch setting model with the innovation device fields and converts them
 * between the server's switch list DTO and the stored SwitchSettingInfo row. Each conversion calls
 * the superclass first for the shared fields, then fills the innovation fields. When a row is
 * built, this model itself becomes the row's innovationSetting, so the row and the model share
 * state.
 */
package com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSwitchListDto;
import com.zennolor.healthyhousingsystem.repository.enums.ActionStatusType;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceStatusType;
import com.zennolor.healthyhousingsystem.repository.enums.InnovationActionStatusType;
import com.zennolor.healthyhousingsystem.repository.enums.InnovationDeviceType;
import com.zennolor.healthyhousingsystem.repository.enums.NWAirFlowType;
import com.zennolor.healthyhousingsystem.repository.enums.NWOperationModeType;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.AirConditioningInfoModel;

import app.data.model.SwitchSettingInfo;

import java.util.ArrayList;

public class SwitchInnovationSettingInfoModel extends SwitchSettingInfoModel {


    public InnovationDeviceType innovationDeviceType = InnovationDeviceType.TypeNone;
    public String innovationDeviceId;
    /**
     * Stays DeviceStatusTypeInvalid until one of the init methods assigns a value.
     */
    public DeviceStatusType innovationStatus = DeviceStatusType.DeviceStatusTypeInvalid;
    public InnovationActionStatusType nwActionStatus;
    public NWOperationModeType nwOperationMode;
    public NWAirFlowType nwAirFlow;
    public InnovationActionStatusType hcActionStatus;
    public Integer hcHumiditySetting;
    public ActionStatusType airConActionStatus;
    public Integer airConHumiditySetting;
    /**
     * Starts empty, so both init methods and AddSwitchByInnovationReqModel.saveToDataBase can add
     * to it without a null check.
     */
    public ArrayList<AirConditioningInfoModel> airConditioningList = new ArrayList<>();


    @Override
    public void initWithDto(ResGetSwitchListDto.SwitchList switchList) {
        super.initWithDto(switchList);
        // Server integers are mapped back to enums through each enum's getValue. Action statuses
        // use getIntegrationValue, the same-named conversion the add request uses when sending.
        innovationDeviceType = InnovationDeviceType.getValue(switchList.innovationSettingInfo.deviceType);
        innovationDeviceId = switchList.innovationSettingInfo.innovationDeviceId;
        innovationStatus = DeviceStatusType.getValue(switchList.innovationSettingInfo.innovationStatus);

        nwActionStatus = InnovationActionStatusType.getIntegrationValue(switchList.innovationSettingInfo.nwActionStatus);
        nwOperationMode = NWOperationModeType.getValue(switchList.innovationSettingInfo.nwOperationMode);
        nwAirFlow = NWAirFlowType.getValue(switchList.innovationSettingInfo.nwAirFlow);

        hcActionStatus = InnovationActionStatusType.getIntegrationValue(switchList.innovationSettingInfo.hcActionStatus);
        hcHumiditySetting = switchList.innovationSettingInfo.hcHumiditySetting;

        //airCon
        if (switchList.innovationSettingInfo.airConditioningList != null) {
            // A missing air conditioning list leaves this list empty. Otherwise each entry becomes
            // one AirConditioningInfoModel, appended after any entries already present.
            for (ResGetSwitchListDto.AirConditioningList acInfo : switchList.innovationSettingInfo.airConditioningList) {
                AirConditioningInfoModel airConditioningInfo = new AirConditioningInfoModel();
                airConditioningInfo.initWithDto(acInfo);
                airConditioningList.add(airConditioningInfo);
            }
        }

    }

    @Override
    public SwitchSettingInfo buildSwitchInfoEntity() {
        // The row stores this object, not a copy, so later changes to the model show through the
        // row.
        SwitchSettingInfo switchSettingInfo = super.buildSwitchInfoEntity();
        switchSettingInfo.innovationSetting = this;
        return switchSettingInfo;
    }

    @Override
    public void initWithEntity(SwitchSettingInfo info) {
        super.initWithEntity(info);
        // Reads from info.innovationSetting, which buildSwitchInfoEntity and
        // AddSwitchByInnovationReqModel.saveToDataBase both set when writing a row.
        innovationDeviceType = info.innovationSetting.innovationDeviceType;
        innovationDeviceId = info.innovationSetting.innovationDeviceId;
        innovationStatus = info.innovationSetting.innovationStatus;

        nwActionStatus = info.innovationSetting.nwActionStatus;
        nwOperationMode = info.innovationSetting.nwOperationMode;
        nwAirFlow = info.innovationSetting.nwAirFlow;

        hcActionStatus = info.innovationSetting.hcActionStatus;
        hcHumiditySetting = info.innovationSetting.hcHumiditySetting;

        // addAll shares the row's AirConditioningInfoModel objects rather than copying them, and
        // appends to any entries already here.
        airConditioningList.addAll(info.innovationSetting.airConditioningList);
    }


}
