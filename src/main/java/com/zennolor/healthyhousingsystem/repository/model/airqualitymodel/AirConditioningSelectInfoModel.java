/*
 * Pairs a device id and its sub-system registration status with one air conditioner model, which
 * starts as a fresh default instance.
 */
package com.zennolor.healthyhousingsystem.repository.model.airqualitymodel;

import com.zennolor.healthyhousingsystem.repository.enums.SubSysRegisterStatusType;

import java.io.Serializable;

public class AirConditioningSelectInfoModel implements Serializable {
    public String deviceId;
    public SubSysRegisterStatusType subSysRegisterStatusType;
    public AirConditioningInfoModel airConditioningInfoModel = new AirConditioningInfoModel();
}
