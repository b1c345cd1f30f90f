/*
 * Request model for registering a lighting gateway; GWModuleInfoModel.registerLightGW builds one
 * around the module and passes it to the current state's registerLight.
 */
package com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class LightGWRegisterReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public GWModuleInfoModel gwModuleInfoModel;

    public LightGWRegisterReqModel(GWModuleInfoModel gwModuleInfoModel) {
        this.gwModuleInfoModel = gwModuleInfoModel;
    }

    @Override
    public void saveToDataBase() {

    }
}
