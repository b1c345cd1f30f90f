/*
 * Holds one air conditioner's id, name, device status, action status and temperature setting, plus
 * four boolean flags, and fills them from three response DTO shapes or a stored entity. Each init
 * method copies the same five fields and turns the raw status values into enums. Switch and
 * integration list data go through InnovationActionStatusType.getIntegrationValue, while entity
 * and innovation-status data go through getValue. cloneSelf copies only the five data fields, so
 * the flags of a copy start out at their defaults.
 */
package com.zennolor.healthyhousingsystem.repository.model.airqualitymodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetInnovationStatusDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetIntegrationListDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSwitchListDto;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceStatusType;
import com.zennolor.healthyhousingsystem.repository.enums.InnovationActionStatusType;

import app.data.model.AirConditioningEntity;

import java.io.Serializable;

public class AirConditioningInfoModel implements Serializable {
    /**
     * Builds a new instance with the five data fields copied by assignment; isSelectBySleep,
     * isVisible, isValid and isSend are not copied, so on the clone all four are false whatever
     * the source holds.
     */
    public AirConditioningInfoModel cloneSelf () {
        AirConditioningInfoModel airConditioningInfoModel = new AirConditioningInfoModel();
        airConditioningInfoModel.airConditioningId = this.airConditioningId;
        airConditioningInfoModel.airConditioningStatus = this.airConditioningStatus;
        airConditioningInfoModel.airConditioningName = this.airConditioningName;
        airConditioningInfoModel.airConditioningActionStatus = this.airConditioningActionStatus;
        airConditioningInfoModel.airConditioningTemperatureSetting = this.airConditioningTemperatureSetting;
        return airConditioningInfoModel;
    }

    public Integer airConditioningId;
    /**
     * Defaults to the valid status until an init method overwrites it with the mapped server or
     * stored value.
     */
    public DeviceStatusType airConditioningStatus = DeviceStatusType.DeviceStatusTypeValid;
    public String airConditioningName;
    /**
     * Defaults to the None action status so an instance that was never initialised still has a
     * non-null enum.
     */
    public InnovationActionStatusType airConditioningActionStatus = InnovationActionStatusType.InnovationActionStatusTypeNone;
    public Integer airConditioningTemperatureSetting;
    /**
     * Primitive flag, so it is false until a caller sets it.
     */
    public boolean isSelectBySleep;
    public boolean isVisible = false;
    public boolean isValid = false;
    public boolean isSend = false;

    /**
     * Fills the model from an integration-list entry; the action status is mapped with
     * getIntegrationValue, not getValue.
     */
    public void initWithDto(ResGetIntegrationListDto.AirConditioningList airConditioningList) {
        this.airConditioningId = airConditioningList.airConditioningId;
        this.airConditioningStatus = DeviceStatusType.getValue(airConditioningList.airConditioningStatus);
        this.airConditioningName = airConditioningList.airConditioningName;
        this.airConditioningActionStatus = InnovationActionStatusType.getIntegrationValue(airConditioningList.airConditioningActionStatus);
        this.airConditioningTemperatureSetting = airConditioningList.airConditioningTemperatureSetting;
    }

    /**
     * Fills the model from a stored row, mapping both status columns with getValue, the same
     * mapping used for innovation-status entries.
     */
    public void initWithEntity(AirConditioningEntity airConditioningEntity) {
        this.airConditioningId = airConditioningEntity.airConditioningId;
        this.airConditioningStatus = DeviceStatusType.getValue(airConditioningEntity.airConditioningStatus);
        this.airConditioningName = airConditioningEntity.airConditioningName;
        this.airConditioningActionStatus = InnovationActionStatusType.getValue(airConditioningEntity.airConditioningActionStatus);
        this.airConditioningTemperatureSetting = airConditioningEntity.airConditioningTemperatureSetting;
    }

    /**
     * Fills the model from an innovation-status entry; the action status uses getValue, as for
     * stored entities.
     */
    public void initWithDto(ResGetInnovationStatusDto.AirConditioningList airConditioningList) {
        this.airConditioningId = airConditioningList.airConditioningId;
        this.airConditioningStatus = DeviceStatusType.getValue(airConditioningList.airConditioningStatus);
        this.airConditioningName = airConditioningList.airConditioningName;
        this.airConditioningActionStatus = InnovationActionStatusType.getValue(airConditioningList.airConditioningActionStatus);
        this.airConditioningTemperatureSetting = airConditioningList.airConditioningTemperatureSetting;
    }

    /**
     * Fills the model from a switch-list entry; as with the integration list, the action status is
     * mapped through getIntegrationValue.
     */
    public void initWithDto(ResGetSwitchListDto.AirConditioningList airConditioningList) {
        this.airConditioningId = airConditioningList.airConditioningId;
        this.airConditioningStatus = DeviceStatusType.getValue(airConditioningList.airConditioningStatus);
        this.airConditioningName = airConditioningList.airConditioningName;
        this.airConditioningActionStatus = InnovationActionStatusType.getIntegrationValue(airConditioningList.airConditioningActionStatus);
        this.airConditioningTemperatureSetting = airConditioningList.airConditioningTemperatureSetting;
    }
}
