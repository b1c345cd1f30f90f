/*
 * Builds the request for adding a pleasant-sleep setting. Callers fill the final
 * pleasantSleepSettingModel, and buildReqAddPleasantSleepDto then copies it into the request DTO
 * along with the session's user and current home. Enum settings are sent as ordinals, and the end
 * time goes through DateHelper with the HH:mm pattern. The device block and the light block are
 * each set to null unless the parts they need are present.
 */
package com.zennolor.healthyhousingsystem.repository.model.sleepController;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqAddPleasantSleepDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.helpers.DateHelper;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

import java.util.Optional;

public class AddPleasantSleepReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    /**
     * Final and created in the constructor, so callers fill its fields instead of replacing it.
     */
    public final PleasantSleepSettingModel pleasantSleepSettingModel;

    public AddPleasantSleepReqModel() {
        pleasantSleepSettingModel = new PleasantSleepSettingModel();
    }

    public ReqAddPleasantSleepDto buildReqAddPleasantSleepDto() {
        ReqAddPleasantSleepDto reqAddPleasantSleepDto = new ReqAddPleasantSleepDto();

        reqAddPleasantSleepDto.params.usrId = Repository.getInstance().session.userId;
        reqAddPleasantSleepDto.params.homeId = Repository.getInstance().session.currentHomeId;
        // A null enum stays null; otherwise its ordinal is sent, e.g. the first constant becomes
        // 0, so reordering the enum's constants changes the values sent.
        reqAddPleasantSleepDto.params.airConditioningAuto = Optional.ofNullable(this.pleasantSleepSettingModel.airConditioningAuto).map(Enum::ordinal).orElse(null);
        reqAddPleasantSleepDto.params.lightAuto = Optional.ofNullable(this.pleasantSleepSettingModel.lightAuto).map(Enum::ordinal).orElse(null);
        // The end time is expected in HH:mm form, matching the pattern passed to the local-to-UTC
        // conversion.
        reqAddPleasantSleepDto.params.sleepEndTime = DateHelper.LocalToUTC(this.pleasantSleepSettingModel.sleepEndTime, "HH:mm");
        reqAddPleasantSleepDto.params.pleasantSleepName = this.pleasantSleepSettingModel.pleasantSleepName;

        // innovationInfo and sleepSensorInfo travel together: both are filled only when the
        // air-conditioning device, its id and the sleep sensor are all non-null, and if any is
        // missing both become null.
        if (this.pleasantSleepSettingModel.airConditioningDevice != null && this.pleasantSleepSettingModel.airConditioningDevice.airConditioningDeviceId != null && this.pleasantSleepSettingModel.sleepSensorDevice != null) {
            reqAddPleasantSleepDto.params.innovationInfo.airConditioningDeviceId = this.pleasantSleepSettingModel.airConditioningDevice.airConditioningDeviceId;
            reqAddPleasantSleepDto.params.innovationInfo.deviceId = this.pleasantSleepSettingModel.airConditioningDevice.deviceId;
            reqAddPleasantSleepDto.params.innovationInfo.deviceType = Optional.ofNullable(this.pleasantSleepSettingModel.airConditioningDevice.deviceType).map(Enum::ordinal).orElse(null);
            // The sleepSensorDevice value itself is sent as the sensor id.
            reqAddPleasantSleepDto.params.sleepSensorInfo.sleepSensorDeviceId = this.pleasantSleepSettingModel.sleepSensorDevice;
        } else {
            reqAddPleasantSleepDto.params.innovationInfo = null;
            reqAddPleasantSleepDto.params.sleepSensorInfo = null;
        }

        // The light block is decided on its own, apart from the device block; a null
        // lightPleasantSleep sets lightSettingInfo to null.
        if (this.pleasantSleepSettingModel.lightPleasantSleep != null) {
            reqAddPleasantSleepDto.params.lightSettingInfo.lightPleasantSleepId = this.pleasantSleepSettingModel.lightPleasantSleep.lightPleasantSleepId;
            reqAddPleasantSleepDto.params.lightSettingInfo.deviceId = this.pleasantSleepSettingModel.lightPleasantSleep.deviceId;
        } else {
            reqAddPleasantSleepDto.params.lightSettingInfo = null;
        }

        return reqAddPleasantSleepDto;
    }

    @Override
    public void saveToDataBase() {
    }
}
