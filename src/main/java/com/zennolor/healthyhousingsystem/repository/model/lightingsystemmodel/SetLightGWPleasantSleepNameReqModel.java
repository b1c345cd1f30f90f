/*
 * Holds the module, pleasant-sleep id and new name for a rename request, and builds the matching
 * ReqSetLightGWPleasantSleepNameDto. The module is passed in or found through the lighting
 * presenter's findModule by device id. The caller sets lightPleasantSleepId and
 * lightPleasantSleepName before calling the builder, which adds the user and home ids from the
 * repository's account info at that moment.
 */
package com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSetLightGWPleasantSleepNameDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;


public class SetLightGWPleasantSleepNameReqModel extends BaseReqModel implements ReqModelDataBaseInterface {

    public final GWModuleInfoModel gwModuleInfoModel;
    public Integer lightPleasantSleepId;
    public String lightPleasantSleepName;

    public ReqSetLightGWPleasantSleepNameDto buildReqSetLightGWPleasantSleepNameDto() {
        ReqSetLightGWPleasantSleepNameDto reqSetLightGWPleasantSleepNameDto = new ReqSetLightGWPleasantSleepNameDto();
        reqSetLightGWPleasantSleepNameDto.params.usrId = Repository.getInstance().accountInfo.userId;
        reqSetLightGWPleasantSleepNameDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        // There is no fallback device id here, so a null module throws NullPointerException; an
        // unset id or name is sent as null.
        reqSetLightGWPleasantSleepNameDto.params.deviceId = gwModuleInfoModel.getDeviceId();
        reqSetLightGWPleasantSleepNameDto.params.lightPleasantSleepId = this.lightPleasantSleepId;
        reqSetLightGWPleasantSleepNameDto.params.lightPleasantSleepName = this.lightPleasantSleepName;

        return reqSetLightGWPleasantSleepNameDto;
    }

    @Override
    public void saveToDataBase() {

    }

    public SetLightGWPleasantSleepNameReqModel(String deviceId) {
        this.gwModuleInfoModel = Repository.getInstance().lightingPresenter.findModule(deviceId);
    }

    public SetLightGWPleasantSleepNameReqModel(GWModuleInfoModel gwModuleInfoModel) {
        this.gwModuleInfoModel = gwModuleInfoModel;
    }


}
