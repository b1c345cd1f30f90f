/*
 * Builds the update request for one sleep setting from its id and an embedded
 * PleasantSleepSettingModel, adding the current user and home from the Repository singleton.
 * Device sections are either filled or set to null as a whole, depending on which devices are
 * present. Enum choices are sent as ordinals, and the end time is sent in UTC. saveToDataBase is
 * empty, so the request leaves no local trace.
 */
package com.zennolor.healthyhousingsystem.repository.model.sleepController;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqUpdPleasantSleepDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceAutoControlType;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceType;
import com.zennolor.healthyhousingsystem.repository.helpers.DateHelper;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

import java.util.Optional;

public class UpdPleasantSleepReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public Integer pleasantSleepId;

    public PleasantSleepSettingModel pleasantSleepSettingModel = new PleasantSleepSettingModel();

    /**
     * @see ReqUpdPleasantSleepDto
     */
    public ReqUpdPleasantSleepDto buildReqUpdPleasantSleepDto() {
        // The DTO's nested sections are written into directly below, so the DTO must create them
        // itself; setting a section to null removes it from the request.
        ReqUpdPleasantSleepDto reqUpdPleasantSleepDto = new ReqUpdPleasantSleepDto();
        reqUpdPleasantSleepDto.params.usrId = Repository.getInstance().accountInfo.userId;
        reqUpdPleasantSleepDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;

        reqUpdPleasantSleepDto.params.pleasantSleepId = pleasantSleepId;
        reqUpdPleasantSleepDto.params.pleasantSleepName = pleasantSleepSettingModel.pleasantSleepName;
        // The sensor and innovation sections are sent only together, and only when the sensor
        // device and the air conditioning device id are both non-null. For example, a sensor with
        // a null air conditioning device id sends neither section.
        if (pleasantSleepSettingModel.airConditioningDevice != null &&
                pleasantSleepSettingModel.airConditioningDevice.airConditioningDeviceId != null &&
                pleasantSleepSettingModel.sleepSensorDevice != null) {
            reqUpdPleasantSleepDto.params.sleepSensorInfo.sleepSensorDeviceId = pleasantSleepSettingModel.sleepSensorDevice;
            reqUpdPleasantSleepDto.params.innovationInfo.airConditioningDeviceId = pleasantSleepSettingModel.airConditioningDevice.airConditioningDeviceId;
            reqUpdPleasantSleepDto.params.innovationInfo.deviceId = pleasantSleepSettingModel.airConditioningDevice.deviceId;
            reqUpdPleasantSleepDto.params.innovationInfo.deviceType = Optional.ofNullable(pleasantSleepSettingModel.airConditioningDevice.deviceType)
                    .map(DeviceType::ordinal)
                    .orElse(null);
        }else{
            reqUpdPleasantSleepDto.params.innovationInfo = null;
            reqUpdPleasantSleepDto.params.sleepSensorInfo = null;
        }

        // The light section is dropped only when the holder itself is null; a holder whose fields
        // are null still sends the section with null values.
        if (pleasantSleepSettingModel.lightPleasantSleep != null) {
            reqUpdPleasantSleepDto.params.lightSettingInfo.deviceId = pleasantSleepSettingModel.lightPleasantSleep.deviceId;
            reqUpdPleasantSleepDto.params.lightSettingInfo.lightPleasantSleepId = pleasantSleepSettingModel.lightPleasantSleep.lightPleasantSleepId;
        }else{
            reqUpdPleasantSleepDto.params.lightSettingInfo = null;
        }

        // A null auto-control choice is sent as null rather than failing on ordinal().
        reqUpdPleasantSleepDto.params.airConditioningAuto = Optional.ofNullable(pleasantSleepSettingModel.airConditioningAuto)
                .map(DeviceAutoControlType::ordinal)
                .orElse(null);
        reqUpdPleasantSleepDto.params.lightAuto = Optional.ofNullable(pleasantSleepSettingModel.lightAuto)
                .map(DeviceAutoControlType::ordinal)
                .orElse(null);
        // Converts the local "HH:mm" end time to UTC, reversing the conversion that
        // PleasantSleepSettingInfoModel.initWithDto applies on reading.
        reqUpdPleasantSleepDto.params.sleepEndTime = DateHelper.LocalToUTC(pleasantSleepSettingModel.sleepEndTime, "HH:mm");
        return reqUpdPleasantSleepDto;
    }

    @Override
    public void saveToDataBase() {

    }
}
