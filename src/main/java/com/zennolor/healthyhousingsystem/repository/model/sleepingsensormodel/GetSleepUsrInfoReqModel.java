/*
 * Request model that builds the DTO asking for the user info tied to one sleep sensor; nothing is
 * saved locally.
 */
package com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetSleepUsrInfoDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class GetSleepUsrInfoReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    /**
     * Device to query; copied into the DTO as it stands, so set it before building.
     */
    public String deviceId;

    @Override
    public void saveToDataBase() {
        //not implemented
    }

    //dto creation
    public ReqGetSleepUsrInfoDto buildReqGetSleepUsrInfoDto(){
        ReqGetSleepUsrInfoDto requestDTO = new ReqGetSleepUsrInfoDto();
        requestDTO.params.deviceId = deviceId;
        // User and home ids come from the Repository account info at build time.
        requestDTO.params.usrId = Repository.getInstance().accountInfo.userId;
        requestDTO.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        return requestDTO;
    }
}
