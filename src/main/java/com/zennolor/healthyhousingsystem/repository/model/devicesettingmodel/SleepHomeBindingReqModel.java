/*
 * Holds a sleep device's ID and name and builds two things from them: a DeviceInfoModel for local
 * use and the binding request DTO for the server. Both take the home ID from the shared Repository
 * account info when built, and the DTO also takes the user ID from it. Saving to the database does
 * nothing.
 */
package com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSleepHomeBindingDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceType;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

/**
 * SleepHome紐付けリクエスト
 */
public class SleepHomeBindingReqModel extends BaseReqModel implements ReqModelDataBaseInterface  {
    // デバイスID
    public String deviceId;
    // デバイス名
    public String deviceName;

    @Override
    public void saveToDataBase() {}
    /**
     * デバイス情報モデルを生成
     * @return デバイス情報モデル
     */
    public DeviceInfoModel buildDeviceInfoModel() {
        DeviceInfoModel model = new DeviceInfoModel();
        // The hashed ID is set explicitly rather than left null.
        model.hashedDeviceId = "";
        model.deviceId = deviceId;
        model.deviceName = deviceName;
        model.homeId = Repository.getInstance().accountInfo.currentHomeId;
        // The type is fixed to the sleeping sensor whatever device this model was filled with.
        model.devType = DeviceType.DeviceTypeSleepingSensor;

        return model;
    }
    /**
     * Sleepホーム紐付けリクエスト
     * @return Sleepホーム紐付けリクエスト
     */
    public ReqSleepHomeBindingDto buildReqSleepHomeBindingDto() {
        ReqSleepHomeBindingDto dto = new ReqSleepHomeBindingDto();
        dto.params.usrId = Repository.getInstance().accountInfo.userId;
        dto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        dto.params.deviceId = deviceId;
        dto.params.deviceName = deviceName;

        return  dto;
    }

}
