/*
 * Holds one switch linkage setting and moves it between the stored SwitchSettingInfo entity, the
 * switch list response DTOs and back to an entity. initWithEntity fills every field from a stored
 * row. A model built from a response needs two calls before buildSwitchInfoEntity can write a
 * complete entity: initWithDto for the scene, gateway and control values, and
 * setLinkageSceneSourceList for the source device values. Enum fields are read through each enum's
 * getValue and written back as ordinals.
 */
package com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSwitchListDto;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceStatusType;
import com.zennolor.healthyhousingsystem.repository.enums.SwitchControlType;
import com.zennolor.healthyhousingsystem.repository.enums.SwitchSourceDeviceType;

import app.data.model.SwitchSettingInfo;

import java.util.Optional;

public class SwitchSettingInfoModel {

    // 連動シーンID
    public Integer linkageSceneId;

    // 照明GW機器ID
    public String lightGWDeviceId;

    // 照明GWステータス
    public DeviceStatusType lightGWStatus = DeviceStatusType.DeviceStatusTypeValid;

    /**
     * control starts as None, and sourceDeviceType below does the same, until an init method or
     * setLinkageSceneSourceList sets them.
     */
    public SwitchControlType control = SwitchControlType.None;

    public SwitchSourceDeviceType sourceDeviceType = SwitchSourceDeviceType.None;

    public Integer sourceDeviceNo;

    public String sourceDeviceName = "";

    public String sourceButtonId;

    public boolean isValid = true;

    /**
     * 	機能：スイッチ情報EntityからInit処理
     */
    public void initWithEntity(SwitchSettingInfo info) {
        this.linkageSceneId = info.linkageSceneId;
        this.lightGWDeviceId = info.lightGWDeviceId;
        this.lightGWStatus = DeviceStatusType.getValue(info.lightGWStatus);
        this.control = SwitchControlType.getValue(info.control);
        this.sourceDeviceType = SwitchSourceDeviceType.getValue(info.sourceDeviceType);
        this.sourceDeviceNo = info.sourceDeviceNo;
        this.sourceDeviceName = info.sourceDeviceName;
        this.sourceButtonId = info.sourceButtonId;
    }

    /**
     * 	機能：スイッチ情報DtoからInit処理
     */
    public void initWithDto(ResGetSwitchListDto.SwitchList dto) {
        // Only the scene, gateway and control fields come from the list entry. The source fields
        // keep their current values (None, empty name, null number and button) until
        // setLinkageSceneSourceList is called.
        this.linkageSceneId = dto.linkageSceneId;
        this.lightGWDeviceId = dto.lightGWDeviceId;
        this.lightGWStatus = DeviceStatusType.getValue(dto.lightGWStatus);
        this.control = SwitchControlType.getValue(dto.control);
    }

    /**
     * 	機能：スイッチ連動ソース情報をセット
     */
    public void setLinkageSceneSourceList(ResGetSwitchListDto.LinkageSceneSourceList model) {
        this.sourceDeviceType = SwitchSourceDeviceType.getValue(model.sourceDeviceType);
        this.sourceDeviceNo = model.sourceDeviceNo;
        this.sourceDeviceName = model.sourceDeviceName;
        this.sourceButtonId = model.sourceButtonId;
    }

    public SwitchSettingInfo buildSwitchInfoEntity() {
        SwitchSettingInfo entity = new SwitchSettingInfo();
        entity.lightGWDeviceId = this.lightGWDeviceId;
        entity.linkageSceneId = this.linkageSceneId;
        // Each enum is stored by its ordinal, so reordering the constants of DeviceStatusType,
        // SwitchControlType or SwitchSourceDeviceType changes what is written. A null enum field
        // is written as null instead of throwing.
        entity.lightGWStatus = Optional.ofNullable(this.lightGWStatus).map(Enum::ordinal).orElse(null);
        entity.control = Optional.ofNullable(this.control).map(Enum::ordinal).orElse(null);
        entity.sourceDeviceType = Optional.ofNullable(this.sourceDeviceType).map(Enum::ordinal).orElse(null);
        entity.sourceDeviceNo = this.sourceDeviceNo;
        entity.sourceDeviceName = this.sourceDeviceName;
        entity.sourceButtonId = this.sourceButtonId;
        return entity;
    }
}
