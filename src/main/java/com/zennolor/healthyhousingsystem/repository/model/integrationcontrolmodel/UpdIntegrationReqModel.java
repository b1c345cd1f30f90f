/*
 * Carries an edited integration scene. It builds the update request DTO from the scene plus the
 * user id and current home id held by the Repository singleton, and it writes the scene locally as
 * a LinkageSettingInfo entity.
 */
package com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqUpdIntegrationForModeDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

import app.data.model.LinkageSettingInfo;

public class UpdIntegrationReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public IntegrationSceneInfoModel integrationSceneInfo;

    @Override
    public void saveToDataBase() {
        // Converts the scene and stores it with the group DAO's insert, the same call
        // AddIntegrationReqModel reaches through the scene's own saveToDataBase.
        LinkageSettingInfo linkageSettingInfo = integrationSceneInfo.buildIntegrationInfoEntity();
        DataManager.instance.getGroupDao().insert(linkageSettingInfo);
    }

    public UpdIntegrationReqModel() {
        // Created empty so callers edit this scene in place before building the request.
        integrationSceneInfo = new IntegrationSceneInfoModel();
    }

    public ReqUpdIntegrationForModeDto buildReqUpdIntegrationForModeDto(){
        ReqUpdIntegrationForModeDto reqUpdIntegrationForModeDto = new ReqUpdIntegrationForModeDto();
        reqUpdIntegrationForModeDto.params.usrId = Repository.getInstance().accountInfo.userId;
        reqUpdIntegrationForModeDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        reqUpdIntegrationForModeDto.params.integrationSceneInfo.initWithModel(integrationSceneInfo);
        return reqUpdIntegrationForModeDto;
    }
}
