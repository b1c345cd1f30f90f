/*
 * One air conditioner's id, device id, name and action status as returned by the name request. It
 * can be filled from a name DTO and either written as a single row or turned into a bare entity.
 * Loading from the database has an empty body and leaves the fields unchanged.
 */
package com.zennolor.healthyhousingsystem.repository.model.airqualitymodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetInnovationNameDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.enums.InnovationActionStatusType;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

import app.data.model.AirConditioningEntity;
import app.data.model.DefaultSettings;

import java.io.Serializable;

public class InnovationNameResModel implements ResModelDataBaseInterface, Serializable {
    public Integer airConditioningId;
    public String deviceId;
    public String airConditioningName;
    public InnovationActionStatusType airConditioningActionStatus = InnovationActionStatusType.InnovationActionStatusTypeNone;

    /**
     * Sets only id and name on the new entity; home id, device id and action status are left at
     * the entity's defaults.
     */
    public AirConditioningEntity buildAirConditioningStatusInfoEntity() {
        AirConditioningEntity airConditioningEntity = new AirConditioningEntity();
        airConditioningEntity.airConditioningId = airConditioningId;
        airConditioningEntity.airConditioningName = airConditioningName;
        return airConditioningEntity;
    }

    /**
     * Copies only name and id; deviceId and the action status keep their earlier values.
     */
    public void initWithDto(ResGetInnovationNameDto.AirConditioningNameList airConditioningNameList) {
        this.airConditioningName = airConditioningNameList.airConditioningName;
        this.airConditioningId = airConditioningNameList.airConditioningId;
    }

    /**
     * Inserts one row without deleting older rows for the same id.
     */
    @Override
    public void saveToDataBase() {
        AirConditioningEntity airConditioningStatusInfoEntity = new AirConditioningEntity();

        DefaultSettings defaultSettings = DataManager.instance.getCurrentSession();

        // Uses the session's current home id, or an empty string when there is no session.
        airConditioningStatusInfoEntity.homeId = (defaultSettings != null) ? defaultSettings.currentHomeId : "";
        airConditioningStatusInfoEntity.deviceId = this.deviceId;
        airConditioningStatusInfoEntity.airConditioningId = this.airConditioningId;
        airConditioningStatusInfoEntity.airConditioningName = this.airConditioningName;
        DataManager.instance.getQueryDao().insert(airConditioningStatusInfoEntity);
    }

    @Override
    public void initWithDataBase() {
    }
}
