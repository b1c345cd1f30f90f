/*
 * Request model for binding a home electronics device by id and name. It turns these into either a
 * server DTO carrying the account's user and current home ids, or a local DeviceInfoModel.
 */
package com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqHomeElectronicsBindingDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceType;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class HomeElectronicsBindingReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public String deviceName;
    public String deviceId;

    /**
     * The local model is typed Innovation with an empty, not null, hashedDeviceId; registerStatus,
     * isMy and subSysRegisterStatus keep DeviceInfoModel's defaults of Registered, false and
     * Unbind.
     */
    public DeviceInfoModel buildDeviceInfoModel() {
        DeviceInfoModel deviceInfoModel = new DeviceInfoModel();
        deviceInfoModel.hashedDeviceId = "";
        deviceInfoModel.deviceId = this.deviceId;
        deviceInfoModel.deviceName = this.deviceName;
        deviceInfoModel.homeId = Repository.getInstance().accountInfo.currentHomeId;
        deviceInfoModel.devType = DeviceType.DeviceTypeInnovation;
        return deviceInfoModel;
    }
    /**
     * The user and home ids are read from the Repository account at build time.
     */
    public ReqHomeElectronicsBindingDto buildReqHomeElectronicsBindingDto() {
        ReqHomeElectronicsBindingDto dto = new ReqHomeElectronicsBindingDto();
        dto.params.usrId = Repository.getInstance().accountInfo.userId;
        dto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        dto.params.deviceId = this.deviceId;
        dto.params.deviceName = this.deviceName;
        return dto;
    }

    @Override
    public void saveToDataBase() {
    }
}
