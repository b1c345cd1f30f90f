/*
 * Request for integration setting info with no fields of its own; its saveToDataBase stores
 * nothing.
 */
package com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class GetIntegrationSettingInfoReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    @Override
    public void saveToDataBase() {

    }
}
