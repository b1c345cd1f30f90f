/*
 * Holds an air-conditioning device's numeric id, device id and device type; every field starts as
 * null.
 */
package com.zennolor.healthyhousingsystem.repository.model.sleepController;

import com.zennolor.healthyhousingsystem.repository.enums.DeviceType;

public class InnovationInfoModel {
    public Integer airConditioningDeviceId;
    public String deviceId;
    public DeviceType deviceType = null;
}
