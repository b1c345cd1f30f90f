/*
 * Request model for querying a gateway module's version; it holds the module as a final field set
 * once at construction.
 */
package com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class GetLightGWInfoVersionReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public final GWModuleInfoModel gwModuleInfoModel;

    public GetLightGWInfoVersionReqModel(GWModuleInfoModel gwModuleInfoModel) {
        this.gwModuleInfoModel = gwModuleInfoModel;
    }

    @Override
    public void saveToDataBase() {

    }
}
