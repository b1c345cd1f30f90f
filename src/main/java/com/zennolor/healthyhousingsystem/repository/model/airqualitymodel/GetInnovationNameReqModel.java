/*
 * Builds the request for an innovation's air conditioner names from the set deviceId and the user
 * and current home ids in the Repository singleton.
 */
package com.zennolor.healthyhousingsystem.repository.model.airqualitymodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetInnovationNameDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class GetInnovationNameReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public String deviceId;

    /**
     * Reads the account info at call time, so deviceId and the current home should be set first; a
     * null deviceId is copied into the request as is.
     */
    public ReqGetInnovationNameDto buildReqGetInnovationNameDto () {
        ReqGetInnovationNameDto reqGetInnovationNameDto = new ReqGetInnovationNameDto();
        reqGetInnovationNameDto.params.usrId = Repository.getInstance().accountInfo.userId;
        reqGetInnovationNameDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        reqGetInnovationNameDto.params.deviceId = deviceId;
        return reqGetInnovationNameDto;
    }

    @Override
    public void saveToDataBase() {

    }
}
