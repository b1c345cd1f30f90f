/*
 * Request to run one integration scene. The constructor creates the scene empty for the caller to
 * fill, and saveToDataBase stores nothing.
 */
package com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class IntegrationExecuteReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public IntegrationSceneInfoModel integration;
    @Override
    public void saveToDataBase() {

    }

    public IntegrationExecuteReqModel() {
        integration = new IntegrationSceneInfoModel();
    }
}
