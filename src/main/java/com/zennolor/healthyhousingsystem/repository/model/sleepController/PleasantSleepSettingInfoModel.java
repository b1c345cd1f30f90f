/*
 * Holds one sleep setting as flat fields and converts it between three shapes: the server list
 * entry (initWithDto), the local DeviceEntry row (initWithEntity and
 * buildPleasantSleepInfoEntity), and the editable PleasantSleepSettingModel used for update
 * requests (toUpdateModel). Enum fields are stored in DeviceEntry as ordinal integers and read
 * back through each enum's getValue, so reordering constants in those enums changes what stored
 * rows mean. The sleep end time arrives from the server in UTC and is kept as a local "HH:mm"
 * string from then on. Building a row also queries the home DAO through the DataManager singleton,
 * so that DAO must be ready when it runs.
 */
package com.zennolor.healthyhousingsystem.repository.model.sleepController;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetPleasantSleepListDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceAutoControlType;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceStatusType;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceType;
import com.zennolor.healthyhousingsystem.repository.enums.PleasantSleepOperationStatusType;
import com.zennolor.healthyhousingsystem.repository.helpers.DateHelper;

import app.data.model.DeviceEntry;

import java.io.Serializable;
import java.util.Optional;

public class PleasantSleepSettingInfoModel implements Serializable {
    public Integer pleasantSleepId;
    public String pleasantSleepName;
    /**
     * Starts as None so a fresh instance can be turned into a row before any DTO or entity has
     * been loaded.
     */
    public PleasantSleepOperationStatusType pleasantSleepActionStatus = PleasantSleepOperationStatusType.None;

    public String sleepSensorDeviceId;
    public String sleepSensorDeviceName;
    /**
     * Device statuses start as the invalid value until a DTO or row supplies a real one.
     */
    public DeviceStatusType sleepSensorStatus = DeviceStatusType.DeviceStatusTypeInvalid;

    public Integer airDeviceType;
    public String innovationDeviceId;
    public DeviceStatusType innovationStatus = DeviceStatusType.DeviceStatusTypeInvalid;
    public Integer airConditioningDeviceId;
    public String airConditioningName;
    public DeviceStatusType airConditioningStatus = DeviceStatusType.DeviceStatusTypeInvalid;

    public String lightGWDeviceId;
    public DeviceStatusType lightGWStatus;
    public Integer lightPleasantSleepId;
    public String lightPleasantSleepName;
    public DeviceStatusType lightPleasantSleepStatus = DeviceStatusType.DeviceStatusTypeInvalid;

    public DeviceAutoControlType airConditioningAuto = DeviceAutoControlType.None;
    public DeviceAutoControlType lightAuto = DeviceAutoControlType.None;
    public String sleepEndTime;
    public Integer studyStatus;
    public Integer studyEndPopUpFlag;
    public boolean isValid = true;

    public Integer studyType;

    public String mainAccountUserId;


    public boolean isClicked = false;


    /**
     * Creates a new DeviceEntry from the current fields, writing each enum as its ordinal;
     * studyType, isValid and isClicked are not copied into the row.
     */
    public DeviceEntry buildPleasantSleepInfoEntity(){
        DeviceEntry deviceEntry = new DeviceEntry();
        deviceEntry.pleasantSleepId = pleasantSleepId;
        deviceEntry.pleasantSleepName = pleasantSleepName;
        deviceEntry.pleasantSleepActionStatus = pleasantSleepActionStatus.ordinal();
        Optional.ofNullable(pleasantSleepActionStatus).map(PleasantSleepOperationStatusType::ordinal).orElse(null);

        deviceEntry.sleepSensorDeviceId = sleepSensorDeviceId;
        deviceEntry.sleepSensorDeviceName = sleepSensorDeviceName;
        // Mapping through Optional writes null to the column when the status is null, instead of
        // failing on ordinal().
        deviceEntry.sleepSensorStatus = Optional.ofNullable(sleepSensorStatus).map(DeviceStatusType::ordinal).orElse(null);

        deviceEntry.airDeviceType = airDeviceType;
        deviceEntry.innovationDeviceId = innovationDeviceId;
        deviceEntry.innovationStatus = Optional.ofNullable(innovationStatus).map(DeviceStatusType::ordinal).orElse(null);
        deviceEntry.lightGWStatus = Optional.ofNullable(lightGWStatus).map(DeviceStatusType::ordinal).orElse(null);
        deviceEntry.airConditioningDeviceId = airConditioningDeviceId;
        deviceEntry.airConditioningName = airConditioningName;
        deviceEntry.airConditioningStatus = Optional.ofNullable(airConditioningStatus).map(DeviceStatusType::ordinal).orElse(null);

        deviceEntry.lightGWDeviceId = lightGWDeviceId;
        deviceEntry.lightPleasantSleepId = lightPleasantSleepId;
        deviceEntry.lightPleasantSleepName = lightPleasantSleepName;
        deviceEntry.lightPleasantSleepStatus = Optional.ofNullable(lightPleasantSleepStatus).map(DeviceStatusType::ordinal).orElse(null);
        deviceEntry.airConditioningAuto = Optional.ofNullable(airConditioningAuto).map(DeviceAutoControlType::ordinal).orElse(null);
        deviceEntry.lightAuto = Optional.ofNullable(lightAuto).map(DeviceAutoControlType::ordinal).orElse(null);
        deviceEntry.sleepEndTime = sleepEndTime;
        deviceEntry.studyStatus = studyStatus;
        deviceEntry.studyEndPopUpFlag = studyEndPopUpFlag;
        /*getPleasantSleepCount by pleasantSleepId*/
        Integer pleasantSleepCount = DataManager.instance.getHomeDao().getPleasantSleepCount(pleasantSleepId);
        // The real pop-up value is the stored count only when that count exists and the flag is
        // set and non-zero; otherwise it is 0. For example, flag 1 and count 4 give 4, while flag
        // 0 gives 0 whatever the count is.
        if(pleasantSleepCount != null && deviceEntry.studyEndPopUpFlag != null && deviceEntry.studyEndPopUpFlag != 0){
            deviceEntry.studyEndPopUpFlagReal = pleasantSleepCount;
        }else{
            deviceEntry.studyEndPopUpFlagReal = 0;
        }
        deviceEntry.mainAccountUserId = mainAccountUserId;
        return deviceEntry;
    }

    /**
     * Nested sections are copied only when the server sent them. When a section is missing, its
     * fields keep whatever this instance already held, so reusing an instance can carry earlier
     * values forward.
     */
    public void initWithDto(ResGetPleasantSleepListDto.PleasantSleepList dtoData){
        pleasantSleepId = dtoData.pleasantSleepId;
        pleasantSleepName = dtoData.pleasantSleepName;
        mainAccountUserId = dtoData.mainAccountUserId;

        pleasantSleepActionStatus = PleasantSleepOperationStatusType.getValue(dtoData.pleasantSleepActionStatus);

        if(dtoData.sleepSensorInfo != null){
            sleepSensorDeviceId = dtoData.sleepSensorInfo.sleepSensorDeviceId;
            sleepSensorDeviceName = dtoData.sleepSensorInfo.sleepSensorDeviceName;
            sleepSensorStatus = DeviceStatusType.getValue(dtoData.sleepSensorInfo.sleepSensorStatus);
            // Study status and the pop-up flag are read only from the sleep sensor section, so
            // they are left unchanged when that section is absent.
            studyStatus = dtoData.sleepSensorInfo.studyStatus;
            studyEndPopUpFlag = dtoData.sleepSensorInfo.studyEndPopUpFlag;
        }

        if(dtoData.innovationInfo != null){
            // The device type stays a raw integer here; toUpdateModel turns it into a DeviceType
            // through getValue.
            airDeviceType = dtoData.innovationInfo.deviceType;
            innovationDeviceId = dtoData.innovationInfo.innovationDeviceId;
            innovationStatus = DeviceStatusType.getValue(dtoData.innovationInfo.innovationStatus);
            airConditioningDeviceId = dtoData.innovationInfo.airConditioningDeviceId;
            airConditioningName = dtoData.innovationInfo.airConditioningName;
            airConditioningStatus = DeviceStatusType.getValue(dtoData.innovationInfo.airConditioningStatus);
        }

        if(dtoData.lightSettingInfo != null){
            lightGWStatus = DeviceStatusType.getValue(dtoData.lightSettingInfo.lightGWStatus);
            lightGWDeviceId = dtoData.lightSettingInfo.lightGWDeviceId;
            lightPleasantSleepId = dtoData.lightSettingInfo.lightPleasantSleepId;
            lightPleasantSleepName = dtoData.lightSettingInfo.lightPleasantSleepName;
            lightPleasantSleepStatus = DeviceStatusType.getValue(dtoData.lightSettingInfo.lightPleasantSleepStatus);
        }

        airConditioningAuto = DeviceAutoControlType.getValue(dtoData.airConditioningAuto);
        lightAuto = DeviceAutoControlType.getValue(dtoData.lightAuto);
        // The server value is converted from UTC to a local "HH:mm" string;
        // UpdPleasantSleepReqModel applies the reverse conversion when sending.
        sleepEndTime = DateHelper.convertUtcToLocalString(dtoData.sleepEndTime, "HH:mm");
    }

    /**
     * Reads every column back from a flat row with no section checks, decoding ordinals through
     * each enum's getValue.
     */
    public void initWithEntity(DeviceEntry deviceInfo){
        pleasantSleepId = deviceInfo.pleasantSleepId;
        pleasantSleepName = deviceInfo.pleasantSleepName;
        pleasantSleepActionStatus = PleasantSleepOperationStatusType.getValue(deviceInfo.pleasantSleepActionStatus);

        sleepSensorDeviceId = deviceInfo.sleepSensorDeviceId;
        sleepSensorDeviceName = deviceInfo.sleepSensorDeviceName;
        sleepSensorStatus = DeviceStatusType.getValue(deviceInfo.sleepSensorStatus);

        airDeviceType = deviceInfo.airDeviceType;
        innovationDeviceId = deviceInfo.innovationDeviceId;
        innovationStatus = DeviceStatusType.getValue(deviceInfo.innovationStatus);

        airConditioningDeviceId = deviceInfo.airConditioningDeviceId;
        airConditioningName = deviceInfo.airConditioningName;
        airConditioningStatus = DeviceStatusType.getValue(deviceInfo.airConditioningStatus);

        lightGWDeviceId = deviceInfo.lightGWDeviceId;
        lightGWStatus = DeviceStatusType.getValue(deviceInfo.lightGWStatus);
        lightPleasantSleepId = deviceInfo.lightPleasantSleepId;
        lightPleasantSleepName = deviceInfo.lightPleasantSleepName;
        lightPleasantSleepStatus = DeviceStatusType.getValue(deviceInfo.lightPleasantSleepStatus);

        airConditioningAuto = DeviceAutoControlType.getValue(deviceInfo.airConditioningAuto);
        lightAuto = DeviceAutoControlType.getValue(deviceInfo.lightAuto);
        // Taken as stored, without the UTC conversion that initWithDto applies.
        sleepEndTime = deviceInfo.sleepEndTime;
        this.studyStatus = deviceInfo.studyStatus;
        this.studyEndPopUpFlag = deviceInfo.studyEndPopUpFlag;
        // Set to the fixed value 3 whatever the row holds; initWithDto does not touch this field.
        this.studyType = 3;
        mainAccountUserId = deviceInfo.mainAccountUserId;
    }

    /**
     * Copies only the editable values into a new setting model. The nested device holders are
     * created by PleasantSleepSettingModel's field initialisers, so writing into them here cannot
     * hit null. Statuses, device names and pleasantSleepId are not carried over.
     */
    public PleasantSleepSettingModel toUpdateModel(){
        PleasantSleepSettingModel pleasantSleepSettingModel = new PleasantSleepSettingModel();
        pleasantSleepSettingModel.airConditioningAuto = airConditioningAuto;
        pleasantSleepSettingModel.mainAccountUserId = mainAccountUserId;
        pleasantSleepSettingModel.sleepEndTime = sleepEndTime;
        pleasantSleepSettingModel.lightAuto = lightAuto;
        pleasantSleepSettingModel.sleepSensorDevice = sleepSensorDeviceId;
        pleasantSleepSettingModel.pleasantSleepName = pleasantSleepName;
        // The innovation device id becomes the air conditioning holder's deviceId, and the integer
        // device type is turned back into a DeviceType.
        pleasantSleepSettingModel.airConditioningDevice.deviceId = innovationDeviceId;
        pleasantSleepSettingModel.airConditioningDevice.deviceType = DeviceType.getValue(airDeviceType);
        pleasantSleepSettingModel.airConditioningDevice.airConditioningDeviceId = airConditioningDeviceId;
        pleasantSleepSettingModel.lightPleasantSleep.deviceId = lightGWDeviceId;
        pleasantSleepSettingModel.lightPleasantSleep.lightPleasantSleepId = lightPleasantSleepId;
        return pleasantSleepSettingModel;

    }
}
