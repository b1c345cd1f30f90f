/*
 * Serializable model of a lighting gateway: its name, hashed id, registration status, lighting
 * scenes and sleep name settings, plus a selection flag.
 */
package com.zennolor.healthyhousingsystem.viewmodel.devicemodel;

import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.enums.SubSysRegisterStatusType;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.LightPleasantSleepNameSettingInfoModel;

import java.io.Serializable;
import java.util.ArrayList;

public class LightingGwModel implements Serializable {

    private static final String TAG = "LightingGwModel";

    public String deviceName;
    /**
     * Only this field is private; it is read and written through the getter and setter below.
     */
    private String hashedDeviceId;
    /**
     * Starts as Normal, and both lists start empty rather than null, so callers can add to them
     * right after construction.
     */
    public DeviceRegisterStatus registerStatus = DeviceRegisterStatus.Normal;
    public ArrayList<LightingModel> lightingSceneList = new ArrayList<LightingModel>();

    public boolean isChoose;

    public SubSysRegisterStatusType subSysRegisterStatus;
    public ArrayList<LightPleasantSleepNameSettingInfoModel> lightPleasantSleepList = new ArrayList<>();

    //当前新设备标志
    public boolean isNewRegister=false;

    public LightingGwModel() {
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getHashedDeviceId() {
        return hashedDeviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setHashedDeviceId(String hashedDeviceId) {
        this.hashedDeviceId = hashedDeviceId;
    }
}
