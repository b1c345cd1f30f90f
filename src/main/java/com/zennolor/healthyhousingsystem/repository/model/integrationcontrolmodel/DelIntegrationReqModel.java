/*
 * Request for deleting one integration scene. buildReqDelIntegrationDto pairs the caller-set
 * integrationId with the user and current home read from the Repository singleton, and
 * saveToDataBase does nothing, so local storage is not changed here.
 */
package com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqDelIntegrationDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class DelIntegrationReqModel  extends BaseReqModel implements ReqModelDataBaseInterface {
    /**
     * Must be set before the DTO is built; it is copied as is, including null.
     */
    public Integer integrationId;

    @Override
    public void saveToDataBase() {

    }
    public ReqDelIntegrationDto buildReqDelIntegrationDto(){
        ReqDelIntegrationDto reqDelIntegrationDto = new ReqDelIntegrationDto();
        reqDelIntegrationDto.params.usrId = Repository.getInstance().accountInfo.userId;
        reqDelIntegrationDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        reqDelIntegrationDto.params.integrationId = integrationId;
        return reqDelIntegrationDto;
    }
}
