/*
 * Request for the integration list of the current home; it has no fields of its own, and its only
 * work is building the DTO from the user and home ids.
 */
package com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetIntegrationListDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class GetIntegrationListReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    @Override
    public void saveToDataBase() {

    }
    /**
     * Reads the ids at call time, so the DTO reflects whichever home is current when the request
     * is built.
     */
    public ReqGetIntegrationListDto buildReqGetIntegrationListDto(){
        ReqGetIntegrationListDto reqGetIntegrationListDto = new ReqGetIntegrationListDto();
        reqGetIntegrationListDto.params.usrId = Repository.getInstance().accountInfo.userId;
        reqGetIntegrationListDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        return reqGetIntegrationListDto;
    }
}
