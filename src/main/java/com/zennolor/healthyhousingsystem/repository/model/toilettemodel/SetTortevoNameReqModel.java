/*
 * Request model for renaming a device: callers set deviceId and deviceName, then
 * buildReqSetDeviceNameDto produces the outgoing DTO.
 */
package com.zennolor.healthyhousingsystem.repository.model.toilettemodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSetDeviceNameDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class SetTortevoNameReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public String deviceId;

    public String deviceName;

    /**
     * Reads the user id and current home id from the Repository singleton's account info when this
     * method runs. The DTO therefore reflects the home that is current at build time, not at the
     * time the fields were set.
     */
    public ReqSetDeviceNameDto buildReqSetDeviceNameDto() {
        ReqSetDeviceNameDto reqDto = new ReqSetDeviceNameDto();
        reqDto.params.usrId = Repository.getInstance().accountInfo.userId;
        reqDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        reqDto.params.deviceId = deviceId;
        reqDto.params.deviceName = deviceName;
        return reqDto;
    }

    @Override
    public void saveToDataBase() {

    }
}
