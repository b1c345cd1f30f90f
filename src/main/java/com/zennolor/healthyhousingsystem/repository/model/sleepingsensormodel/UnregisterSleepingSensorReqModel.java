/*
 * Request model that builds the sleep-user unbinding DTO for one device; saving does nothing.
 */
package com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSleepUsrUnbindingDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class UnregisterSleepingSensorReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public String deviceId;
    @Override
    public void saveToDataBase() {
        // not implement
    }

    //dto creation
    public ReqSleepUsrUnbindingDto buildReqSleepUsrUnbindingDto(){
        ReqSleepUsrUnbindingDto requestDTO = new ReqSleepUsrUnbindingDto();
        // Only the current account's user id and the device id are sent; unlike the rename
        // request, no home id is included.
        requestDTO.params.usrId = Repository.getInstance().accountInfo.userId;
        requestDTO.params.deviceId = deviceId;
        return requestDTO;
    }
}
