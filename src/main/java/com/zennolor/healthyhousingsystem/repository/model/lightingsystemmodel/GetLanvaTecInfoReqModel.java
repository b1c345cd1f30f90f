/*
 * Request model that identifies the GW module whose LanvaTec info is wanted. It keeps the module,
 * either given directly or found by hashed device id through the lighting presenter, and passes it
 * on. buildGetLightSysNameReqModel wraps the same module in a GetLightSysNameReqModel, and
 * getHashedDeviceId reads its hashed id.
 */
package com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetLightSysNameReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;


public class GetLanvaTecInfoReqModel extends BaseReqModel implements ReqModelDataBaseInterface {

    public GWModuleInfoModel gwModuleInfoModel = null;

    public GetLanvaTecInfoReqModel(GWModuleInfoModel gwModuleInfoModel) {
        this.gwModuleInfoModel = gwModuleInfoModel;
    }

    @Override
    public void saveToDataBase() {

    }

    public GetLightSysNameReqModel buildGetLightSysNameReqModel() {
        return new GetLightSysNameReqModel(gwModuleInfoModel);
    }


    public GetLanvaTecInfoReqModel(String hashedDeviceId) {
        gwModuleInfoModel = Repository.getInstance().lightingPresenter.findModule(hashedDeviceId);
    }


    /**
     * Requires gwModuleInfoModel to be non-null; otherwise it throws NullPointerException.
     */
    public String getHashedDeviceId() {
        return gwModuleInfoModel.hashedDeviceId;
    }
}
