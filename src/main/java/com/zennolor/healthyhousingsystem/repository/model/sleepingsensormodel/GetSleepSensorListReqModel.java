/*
 * Request model for fetching the sleep sensor list; it stores nothing locally and its only work is
 * building the outgoing request DTO.
 */
package com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetSleepSensorListDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class GetSleepSensorListReqModel extends BaseReqModel implements ReqModelDataBaseInterface {

    @Override
    public void saveToDataBase() {
        //not implemented
    }

    //dto creation
    public ReqGetSleepSensorListDto buildReqGetSleepSensorListDto(){
        ReqGetSleepSensorListDto requestDTO = new ReqGetSleepSensorListDto();
        // The user id is read from the Repository singleton's account info when the DTO is built,
        // so the account must already be loaded; no other parameter is set.
        requestDTO.params.usrId = Repository.getInstance().accountInfo.userId;
        return requestDTO;
    }
}
