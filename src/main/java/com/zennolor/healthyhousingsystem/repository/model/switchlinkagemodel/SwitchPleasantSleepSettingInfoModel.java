/*
 * Extends the base switch setting model with a pleasant sleep id, status and name. It converts
 * them between the switch list DTO and the stored row, whose pleasantSleepSetting is this object
 * itself.
 */
package com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSwitchListDto;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceStatusType;

import app.data.model.SwitchSettingInfo;
import syrirex.sleep.SwitchPleasantSleepUpdater;

public class SwitchPleasantSleepSettingInfoModel extends SwitchSettingInfoModel {
    public Integer pleasantSleepId;
    public DeviceStatusType pleasantSleepStatus;
    public String pleasantSleepName;

    @Override
    public SwitchSettingInfo buildSwitchInfoEntity() {
        SwitchSettingInfo switchSettingInfo = super.buildSwitchInfoEntity();
        switchSettingInfo.pleasantSleepSetting = this;
        return switchSettingInfo;
    }

    @Override
    public void initWithEntity(SwitchSettingInfo info) {
        super.initWithEntity(info);
        // Reads from info.pleasantSleepSetting, which buildSwitchInfoEntity sets to the model that
        // built the row.
        pleasantSleepId = info.pleasantSleepSetting.pleasantSleepId;
        pleasantSleepStatus = info.pleasantSleepSetting.pleasantSleepStatus;
        pleasantSleepName = info.pleasantSleepSetting.pleasantSleepName;
    }

    @Override
    public void initWithDto(ResGetSwitchListDto.SwitchList switchList) {
        super.initWithDto(switchList);
        // Every entry of the sleep setting list is passed, in order, to one
        // SwitchPleasantSleepUpdater built around this model.
        switchList.pleasantSleepSettingInfo.pleasantSleepSettingList.forEach(new SwitchPleasantSleepUpdater(this));
    }
}
