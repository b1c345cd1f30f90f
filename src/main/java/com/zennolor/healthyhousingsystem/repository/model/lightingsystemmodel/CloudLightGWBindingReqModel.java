/*
 * Builds the ReqLightGWBindingDto that binds a GW module to the current user's home. The module is
 * either passed in or looked up by hashed device id through the repository's lighting presenter.
 * buildReqLightGWBindingDto copies the module's hashed id and parsed system info, then adds the
 * user and home ids from the account info.
 */
package com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel;

import com.google.gson.JsonParser;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqLightGWBindingDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;


public class CloudLightGWBindingReqModel extends BaseReqModel implements ReqModelDataBaseInterface {

    public GWModuleInfoModel gwModuleInfoModel = null;

    public CloudLightGWBindingReqModel(GWModuleInfoModel gwModuleInfoModel) {
        this.gwModuleInfoModel = gwModuleInfoModel;
    }

    public ReqLightGWBindingDto buildReqLightGWBindingDto() {
        ReqLightGWBindingDto reqLightGWBindingDto = new ReqLightGWBindingDto();
        // Any exception in this block is caught, and the DTO is returned with only the fields set
        // before the throw; a null module leaves every field unset.
        try {
            reqLightGWBindingDto.params.hashedDeviceId = gwModuleInfoModel.hashedDeviceId;

            if (gwModuleInfoModel.systemInfo != null) {
                // systemInfo is a JSON string; Gson throws on malformed text, and getAsJsonObject
                // throws unless the top level is an object, so an array or primitive ends the
                // block here.
                reqLightGWBindingDto.params.systemInfo = new JsonParser().parse(gwModuleInfoModel.systemInfo).getAsJsonObject();
            }
            reqLightGWBindingDto.params.usrId = Repository.getInstance().accountInfo.userId;
            reqLightGWBindingDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        } catch (Exception e) {
        }
        return reqLightGWBindingDto;
    }

    @Override
    public void saveToDataBase() {

    }

    public CloudLightGWBindingReqModel(String hashedDeviceId) {
        gwModuleInfoModel = Repository.getInstance().lightingPresenter.findModule(hashedDeviceId);
    }
}
