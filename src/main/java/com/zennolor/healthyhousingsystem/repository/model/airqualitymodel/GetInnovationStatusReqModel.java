/*
 * Builds the innovation-status request from the set deviceId and the user and current home ids in
 * the Repository singleton.
 */
package com.zennolor.healthyhousingsystem.repository.model.airqualitymodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetInnovationStatusDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class GetInnovationStatusReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public String deviceId;

    /**
     * The account values are read at call time, so changing the current home before building
     * changes the home id sent; deviceId should be set beforehand.
     */
    public ReqGetInnovationStatusDto buildReqGetInnovationStatusDto () {
        ReqGetInnovationStatusDto reqGetInnovationStatusDto = new ReqGetInnovationStatusDto();
        reqGetInnovationStatusDto.params.usrId = Repository.getInstance().accountInfo.userId;
        reqGetInnovationStatusDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        reqGetInnovationStatusDto.params.deviceId = this.deviceId;
        return reqGetInnovationStatusDto;
    }

    @Override
    public void saveToDataBase() {

    }
}
