/*
 * Carries a new integration scene to be created. It builds the add request DTO from that scene
 * plus the signed-in user id and current home id held by the Repository singleton. It can also
 * store the scene locally by delegating to the scene's own saveToDataBase.
 */
package com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqAddIntegrationForModeDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class AddIntegrationReqModel extends BaseReqModel implements ReqModelDataBaseInterface{
    /**
     * Created empty in the constructor, so callers fill this scene in place rather than assigning
     * a new one before building the DTO.
     */
    public IntegrationSceneInfoModel integrationSceneInfo;
    @Override
    public void saveToDataBase() {
        integrationSceneInfo.saveToDataBase();
    }

    public AddIntegrationReqModel() {
        integrationSceneInfo = new IntegrationSceneInfoModel();
    }
    public ReqAddIntegrationForModeDto buildReqAddIntegrationForModeDto(){
        ReqAddIntegrationForModeDto reqAddIntegrationForModeDto = new ReqAddIntegrationForModeDto();
        reqAddIntegrationForModeDto.params.usrId = Repository.getInstance().accountInfo.userId;
        reqAddIntegrationForModeDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        reqAddIntegrationForModeDto.params.integrationSceneInfo.initWithModel(integrationSceneInfo);
        return reqAddIntegrationForModeDto;
    }
}
