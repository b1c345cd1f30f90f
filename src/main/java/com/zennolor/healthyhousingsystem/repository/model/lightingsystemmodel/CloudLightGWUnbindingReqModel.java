/*
 * Builds the ReqLightGWUnbindingDto that removes a GW module from the current user's home. The
 * module comes from the constructor argument or from the lighting presenter's findModule by device
 * id. buildReqLightGWUnbindingDto reads the module's device id, plus the user and home ids from
 * the repository's account info, when it is called.
 */
package com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqLightGWUnbindingDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;


public class CloudLightGWUnbindingReqModel extends BaseReqModel implements ReqModelDataBaseInterface {

    public GWModuleInfoModel gwModuleInfoModel = null;

    public CloudLightGWUnbindingReqModel(GWModuleInfoModel gwModuleInfoModel) {
        this.gwModuleInfoModel = gwModuleInfoModel;
    }

    @Override
    public void saveToDataBase() {

    }

    public ReqLightGWUnbindingDto buildReqLightGWUnbindingDto() {
        ReqLightGWUnbindingDto reqLightGWUnbindingDto = new ReqLightGWUnbindingDto();
        // This sends the plain device id, not the hashed one used for binding, and nothing catches
        // exceptions, so a null module throws NullPointerException to the caller.
        reqLightGWUnbindingDto.params.deviceId = gwModuleInfoModel.getDeviceId();
        reqLightGWUnbindingDto.params.usrId = Repository.getInstance().accountInfo.userId;
        reqLightGWUnbindingDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        return reqLightGWUnbindingDto;
    }

    public CloudLightGWUnbindingReqModel(String deviceId) {
        gwModuleInfoModel = Repository.getInstance().lightingPresenter.findModule(deviceId);
    }
}
