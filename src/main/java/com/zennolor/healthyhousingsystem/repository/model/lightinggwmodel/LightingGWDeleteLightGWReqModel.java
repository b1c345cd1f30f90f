/*
 * Request model for deleting a lighting gateway by wrapping a module passed in; unlike
 * DeleteLightGWReqModel, its field is not final and it has no id-based constructor.
 */
package com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class LightingGWDeleteLightGWReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public GWModuleInfoModel gwModuleInfoModel;

    public LightingGWDeleteLightGWReqModel(GWModuleInfoModel gwModuleInfoModel) {
        this.gwModuleInfoModel = gwModuleInfoModel;
    }

    @Override
    public void saveToDataBase() {
    }
}
