/*
 * Holds one device's settings record and fills it from one of several sources: a bound-device
 * response entry, a stored DeviceInfoEntity, a home-electronics or lighting gateway model, or a
 * bare sleep-sensor id. buildDeviceInfoEntity turns the record back into an entity for storage.
 * buildGetHealthDataInfoReqModel picks a health-data request model by device type and reads stored
 * user numbers for tortevo and body meter devices. Several initializers take homeId from the
 * Repository account's current home, so the account must be set before they run. Fields an
 * initializer does not touch keep their defaults or whatever an earlier call left there.
 */
package com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetBindDevInfoDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceType;
import com.zennolor.healthyhousingsystem.repository.enums.SubSysRegisterStatusType;
import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.BaseHealthDataInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.HealthDataBodyMeterInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.HealthDataSleepInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.HealthDataTortevoInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;

import app.data.model.DeviceRecord;
import app.data.model.DeviceInfoEntity;
import app.data2.SleepSensorService;

import java.util.Optional;

public class DeviceInfoModel {
    public String deviceId;
    public String deviceName;
    public String homeId;
    /**
     * Only initWithDeviceId sets this to true; every other initializer leaves it as it was.
     */
    public boolean isMy = false;
    /**
     * Registered by default; the Psc, gateway and sleep-sensor initializers set Unregistered, and
     * buildDeviceInfoEntity does not read this field.
     */
    public DeviceRegisterStatus registerStatus = DeviceRegisterStatus.Registered;
    public DeviceType devType = DeviceType.None;
    public String devSubType;
    public SubSysRegisterStatusType subSysRegisterStatus = SubSysRegisterStatusType.SubSysRegisterStatusTypeUnbind;

    public boolean isSelectBySleep;
    public String hashedDeviceId;

    public void initWithDto(ResGetBindDevInfoDto.DeviceList deviceList) {
        this.deviceId = deviceList.deviceId;
        this.deviceName = deviceList.deviceName;
        // The home comes from the current account, not from the DTO entry.
        this.homeId = Repository.getInstance().accountInfo.currentHomeId;
        this.devType = DeviceType.getValue(deviceList.devType);
        this.devSubType = deviceList.devSubType;
        this.subSysRegisterStatus = SubSysRegisterStatusType.getValue(deviceList.subSysRegisterStatus);
        this.hashedDeviceId = deviceList.hashedDeviceId;
    }

    /**
     * Copies the stored columns back, passing devType and subSysRegisterStatus through the enums'
     * getValue lookups; the entity's registerStatus is not read, so registerStatus and isMy keep
     * their defaults on a fresh model.
     */
    public void initWithEntity(DeviceInfoEntity deviceInfo) {
        this.deviceId = deviceInfo.deviceId;
        this.hashedDeviceId = deviceInfo.hashedDeviceId;
        this.deviceName = deviceInfo.deviceName;
        this.homeId = deviceInfo.homeId;
        this.devType = DeviceType.getValue(deviceInfo.devType);
        this.devSubType = deviceInfo.devSubType;
        this.subSysRegisterStatus = SubSysRegisterStatusType.getValue(deviceInfo.subSysRegisterStatus);
    }

    /**
     * hashedDeviceId and subSysRegisterStatus are not set here, so on a fresh model they stay null
     * and Unbind.
     */
    public void initWithDeviceModel(PscDeviceInfoModel pscDeviceInfoModel) {
        this.deviceId = pscDeviceInfoModel.deviceId;
        this.deviceName = pscDeviceInfoModel.deviceName;
        this.devType = pscDeviceInfoModel.devType;
        this.homeId = Repository.getInstance().accountInfo.currentHomeId;
        this.devSubType = pscDeviceInfoModel.devSubType;
        this.registerStatus = DeviceRegisterStatus.Unregistered;
    }

    /**
     * homeId and devSubType are left untouched, so on a fresh model they stay null and
     * buildDeviceInfoEntity writes them as null.
     */
    public void initWithDeviceModel(GWModuleInfoModel gwModuleInfoModel) {
        this.deviceId = gwModuleInfoModel.getDeviceId();
        this.hashedDeviceId = gwModuleInfoModel.hashedDeviceId;
        this.deviceName = gwModuleInfoModel.getGWName();
        this.devType = DeviceType.DeviceTypeLighting;
        this.subSysRegisterStatus = SubSysRegisterStatusType.SubSysRegisterStatusTypeBind;
        this.registerStatus = DeviceRegisterStatus.Unregistered;
    }

    /**
     * Builds a sleep sensor owned by this user from its id alone; the name is the fixed sensor tag
     * and hashedDeviceId stays unset.
     */
    public void initWithDeviceId(String deviceId) {
        this.deviceId = deviceId;
        this.deviceName = SleepSensorService.SLEEP_SENSOR_TAG;
        this.homeId = Repository.getInstance().accountInfo.currentHomeId;
        this.devType = DeviceType.DeviceTypeSleepingSensor;
        this.isMy = true;
        this.subSysRegisterStatus = SubSysRegisterStatusType.SubSysRegisterStatusTypeBind;
        this.registerStatus = DeviceRegisterStatus.Unregistered;
    }

    public DeviceInfoEntity buildDeviceInfoEntity() {
        DeviceInfoEntity deviceInfoEntity = new DeviceInfoEntity();
        deviceInfoEntity.deviceId = this.deviceId;
        deviceInfoEntity.hashedDeviceId = this.hashedDeviceId;
        deviceInfoEntity.deviceName = this.deviceName;
        deviceInfoEntity.homeId = this.homeId;
        // Enums are stored as their ordinal, so inserting or reordering DeviceType constants
        // changes what stored numbers mean; for example a type declared third is stored as 2. A
        // null devType becomes a null column rather than throwing.
        deviceInfoEntity.devType = Optional.ofNullable(this.devType)
                .map(DeviceType::ordinal)
                .orElse(null);
        deviceInfoEntity.devSubType = this.devSubType;
        deviceInfoEntity.subSysRegisterStatus = Optional.ofNullable(this.subSysRegisterStatus)
                .map(SubSysRegisterStatusType::ordinal)
                .orElse(null);
        // Always written as 1, whatever the model's registerStatus holds.
        deviceInfoEntity.registerStatus = 1;
        return deviceInfoEntity;
    }

    /**
     * Returns null for every type other than sleep sensor, tortevo and body meter. devType must
     * not be null, because switching on a null enum throws NullPointerException.
     */
    public BaseHealthDataInfoModel buildGetHealthDataInfoReqModel() {
        BaseHealthDataInfoModel baseHealthDataInfoModel = null;
        switch (this.devType) {
            case DeviceTypeSleepingSensor:
                baseHealthDataInfoModel = new HealthDataSleepInfoModel(this);
                break;
            case DeviceTypeTortevo:
                baseHealthDataInfoModel = new HealthDataTortevoInfoModel(this);
                // Tortevo devices take their virtual user number and name from the record found by
                // device id through getSceneDao; without a record both stay as the constructor
                // left them.
                DeviceRecord tortevoRecord = DataManager.instance.getSceneDao().getByDeviceId(this.deviceId);
                if (tortevoRecord != null) {
                    baseHealthDataInfoModel.setVirtualUsrNo(tortevoRecord.virtualUsrNo);
                    baseHealthDataInfoModel.virtualUsrName = tortevoRecord.virtualUsrName;
                }
                break;
            case DeviceTypeBodyMeter:
                baseHealthDataInfoModel = new HealthDataBodyMeterInfoModel(this);
                // Same lookup for body meters, but through getDeviceDao.
                DeviceRecord deviceRecord = DataManager.instance.getDeviceDao().getByDeviceId(this.deviceId);
                if (deviceRecord != null) {
                    baseHealthDataInfoModel.setVirtualUsrNo(deviceRecord.virtualUsrNo);
                    baseHealthDataInfoModel.virtualUsrName = deviceRecord.virtualUsrName;
                }
                break;
            default:
                break;
        }
        return baseHealthDataInfoModel;
    }
}
