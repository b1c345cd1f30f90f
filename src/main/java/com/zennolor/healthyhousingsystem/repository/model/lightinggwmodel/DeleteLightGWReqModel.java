/*
 * Request model that carries the gateway module to delete. The module is either handed in directly
 * or looked up by hashed device id through the repository's lighting presenter.
 */
package com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;


public class DeleteLightGWReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public final GWModuleInfoModel gwModuleInfoModel;

    /**
     * Use this constructor when the caller already holds the module instance; no lookup is made.
     */
    public DeleteLightGWReqModel(GWModuleInfoModel gwModuleInfoModel) {
        this.gwModuleInfoModel = gwModuleInfoModel;
    }

    /**
     * Looks the module up by hashed device id; the field holds whatever findModule returns.
     */
    public DeleteLightGWReqModel(String hashedDeviceId) {
        gwModuleInfoModel =  Repository.getInstance().lightingPresenter.findModule(hashedDeviceId);
    }

    @Override
    public void saveToDataBase() {

    }
}
