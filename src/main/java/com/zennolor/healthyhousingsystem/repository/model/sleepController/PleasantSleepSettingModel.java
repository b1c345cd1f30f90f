/*
 * Editable form of a sleep setting, with its air conditioning and light holders created up front
 * so callers can fill their fields directly. It is filled from
 * PleasantSleepSettingInfoModel.toUpdateModel, sent through UpdPleasantSleepReqModel, and written
 * back into a local row through buildPleasantSleepInfoEntity.
 */
package com.zennolor.healthyhousingsystem.repository.model.sleepController;

import com.zennolor.healthyhousingsystem.repository.enums.DeviceAutoControlType;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceType;

import app.data.model.DeviceEntry;

import java.util.Optional;

public class PleasantSleepSettingModel {
    public String pleasantSleepName;
    public String sleepSensorDevice;
    public InnovationInfoModel airConditioningDevice = new InnovationInfoModel();
    public LightSettingInfoModel lightPleasantSleep = new LightSettingInfoModel();
    public String sleepEndTime;
    public DeviceAutoControlType airConditioningAuto = DeviceAutoControlType.None;
    public DeviceAutoControlType lightAuto = DeviceAutoControlType.None;

    public String mainAccountUserId;

    public PleasantSleepSettingModel() {
    }

    /**
     * Overwrites only the editable columns of the given row in place. Ids, statuses and study
     * columns keep their current values. A null nested holder skips its columns, leaving them as
     * they were, and enums are written as ordinals or null.
     */
    public void buildPleasantSleepInfoEntity(DeviceEntry pleasantSleepInfoEntityData) {
        pleasantSleepInfoEntityData.pleasantSleepName = pleasantSleepName;
        pleasantSleepInfoEntityData.sleepSensorDeviceId = sleepSensorDevice;
        pleasantSleepInfoEntityData.mainAccountUserId = mainAccountUserId;
        if (airConditioningDevice != null) {
            pleasantSleepInfoEntityData.airDeviceType = Optional.ofNullable(airConditioningDevice.deviceType).map(DeviceType::ordinal).orElse(null);
            pleasantSleepInfoEntityData.innovationDeviceId = airConditioningDevice.deviceId;
            pleasantSleepInfoEntityData.airConditioningDeviceId = airConditioningDevice.airConditioningDeviceId;
        }
        if (lightPleasantSleep != null) {
            pleasantSleepInfoEntityData.lightGWDeviceId = lightPleasantSleep.deviceId;
            pleasantSleepInfoEntityData.lightPleasantSleepId = lightPleasantSleep.lightPleasantSleepId;
        }
        pleasantSleepInfoEntityData.airConditioningAuto = Optional.ofNullable(airConditioningAuto).map(DeviceAutoControlType::ordinal).orElse(null);
        pleasantSleepInfoEntityData.lightAuto = Optional.ofNullable(lightAuto).map(DeviceAutoControlType::ordinal).orElse(null);
        pleasantSleepInfoEntityData.sleepEndTime = sleepEndTime;
    }
}
