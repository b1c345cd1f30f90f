/*
 * Request model for fetching a lighting gateway's scene and sleep names. It holds the gateway
 * module, given directly or found by hashed id. From it, it builds a DTO with the account's user
 * id, current home id and the module's device id.
 */
package com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetLightSysNameDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;

import app.data2.LightGatewayManager;

public class GetLightSysNameReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public GWModuleInfoModel gwModuleInfoModel;

    public GetLightSysNameReqModel(GWModuleInfoModel gwModuleInfoModel) {
        this.gwModuleInfoModel = gwModuleInfoModel;
    }
    /**
     * The lookup needs lightingPresenter to be a LightGatewayManager; if findModule returns null,
     * gwModuleInfoModel is null and buildReqGetLightSysNameDto later throws NullPointerException.
     */
    public GetLightSysNameReqModel(String gwHashedDeviceId) {
        this.gwModuleInfoModel = ((LightGatewayManager) Repository.getInstance().lightingPresenter).findModule(gwHashedDeviceId);
    }
    public ReqGetLightSysNameDto buildReqGetLightSysNameDto(){
        ReqGetLightSysNameDto reqGetLightSysNameDto = new ReqGetLightSysNameDto();

        reqGetLightSysNameDto.params.usrId = Repository.getInstance().accountInfo.userId;
        reqGetLightSysNameDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        reqGetLightSysNameDto.params.deviceId = this.gwModuleInfoModel.getDeviceId();

        return reqGetLightSysNameDto;
    }

    @Override
    public void saveToDataBase() {

    }
}
