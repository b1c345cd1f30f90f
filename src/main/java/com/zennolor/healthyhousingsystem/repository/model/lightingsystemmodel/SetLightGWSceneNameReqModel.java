/*
 * Builds a ReqSetLightGWSceneNameDto to rename one scene on a GW module. The module comes from the
 * constructor or from the lighting presenter's findModule by device id. The caller sets sceneId
 * and sceneName afterwards, and the builder reads them, with the user and home ids from the
 * repository's account info, only when it is called.
 */
package com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSetLightGWSceneNameDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;


public class SetLightGWSceneNameReqModel extends BaseReqModel implements ReqModelDataBaseInterface {

    public final GWModuleInfoModel gwModuleInfoModel;
    public Integer sceneId;
    public String sceneName;

    public ReqSetLightGWSceneNameDto buildReqSetLightGWSceneNameDto() {
        ReqSetLightGWSceneNameDto reqSetLightGWSceneNameDto = new ReqSetLightGWSceneNameDto();
        reqSetLightGWSceneNameDto.params.usrId = Repository.getInstance().accountInfo.userId;
        reqSetLightGWSceneNameDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        // The module is used without a null check, so a null module throws NullPointerException; a
        // null sceneId or sceneName is passed through as null.
        reqSetLightGWSceneNameDto.params.deviceId = gwModuleInfoModel.getDeviceId();
        reqSetLightGWSceneNameDto.params.sceneId = this.sceneId;
        reqSetLightGWSceneNameDto.params.sceneName = this.sceneName;

        return reqSetLightGWSceneNameDto;
    }

    @Override
    public void saveToDataBase() {

    }

    public SetLightGWSceneNameReqModel(String deviceId) {
        this.gwModuleInfoModel = Repository.getInstance().lightingPresenter.findModule(deviceId);
    }

    public SetLightGWSceneNameReqModel(GWModuleInfoModel gwModuleInfoModel) {
        this.gwModuleInfoModel = gwModuleInfoModel;
    }


}
