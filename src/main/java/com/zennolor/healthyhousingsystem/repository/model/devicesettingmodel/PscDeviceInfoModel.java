/*
 * Converts device details between this model and the DeviceInfo4 entity in both directions.
 * Building the entity stores the device type as its enum ordinal and takes the home ID from the
 * current account. Initialising from an entity keeps the entity's own home ID and maps the ordinal
 * back through DeviceType.getValue.
 */
package com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceType;

import app.data.model.DeviceInfo4;

import java.util.Optional;

/**
 * デバイス情報PSCモデル
 */
public class PscDeviceInfoModel {
    // デバイスID
    public String deviceId;
    // デバイス名
    public String deviceName;
    // ホームID
    public String homeId;
    // デバイスタイプ
    public DeviceType devType = DeviceType.None;
    // デバイスサブタイプ
    public String devSubType;

    /**
     *　デバイス情報Entityを生成
     * @return デバイス情報Entity
     */
    public DeviceInfo4 buildPscDeviceInfoEntity() {
        DeviceInfo4 deviceInfo = new DeviceInfo4();
        deviceInfo.deviceId = deviceId;
        deviceInfo.deviceName = deviceName;
        // The homeId field is not used here, so the entity always gets the current home even after
        // initWithEntity loaded a different one.
        deviceInfo.homeId = Repository.getInstance().accountInfo.currentHomeId;
        // A null devType becomes a null ordinal instead of throwing, while None is stored as its
        // own ordinal.
        deviceInfo.devType = Optional.ofNullable(devType).map(Enum::ordinal).orElse(null);
        deviceInfo.devSubType = devSubType;

        return deviceInfo;
    }

    /**
     * デバイス情報Entityから初期化
     * @param deviceInfo デバイス情報Entity
     */
    public void initWithEntity(DeviceInfo4 deviceInfo) {
        deviceId = deviceInfo.deviceId;
        deviceName = deviceInfo.deviceName;
        homeId = deviceInfo.homeId;
        devType = DeviceType.getValue(deviceInfo.devType);
        devSubType = deviceInfo.devSubType;
    }
}
