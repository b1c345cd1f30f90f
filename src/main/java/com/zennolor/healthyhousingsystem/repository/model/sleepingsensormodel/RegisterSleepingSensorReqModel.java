/*
 * Request model that builds the sleep-user binding DTO for one device; saving does nothing.
 */
package com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSleepUsrBindingDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class RegisterSleepingSensorReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public String deviceId;
    /**
     * deviceName is held here but is not copied into the DTO.
     */
    public String deviceName;

    @Override
    public void saveToDataBase() {
        // not implement
    }

    //dto creation
    public ReqSleepUsrBindingDto buildReqSleepUsrBindingDto(){
        ReqSleepUsrBindingDto requestDTO = new ReqSleepUsrBindingDto();
        requestDTO.params.deviceId = deviceId;
        // Only deviceId and the current account's user id are sent.
        requestDTO.params.usrId = Repository.getInstance().accountInfo.userId;
        return  requestDTO;
    }
}
