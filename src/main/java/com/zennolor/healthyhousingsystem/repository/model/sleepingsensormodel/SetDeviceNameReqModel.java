/*
 * Request model that builds the DTO to rename a device. It combines the caller-set device id and
 * name with the user and home ids from the account info; nothing is saved locally.
 */
package com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSetDeviceNameDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class SetDeviceNameReqModel extends BaseReqModel implements ReqModelDataBaseInterface {

    public String deviceId;
    public String deviceName;

    @Override
    public void saveToDataBase() {
        // not implement
    }

    public ReqSetDeviceNameDto buildReqSetDeviceNameDto(){
        ReqSetDeviceNameDto requestDTO = new ReqSetDeviceNameDto();
        requestDTO.params.deviceId = deviceId;
        requestDTO.params.deviceName = deviceName;
        // Account ids are read when the DTO is built, so they reflect the home that is current at
        // that moment.
        requestDTO.params.usrId = Repository.getInstance().accountInfo.userId;
        requestDTO.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        return requestDTO;
    }
}
