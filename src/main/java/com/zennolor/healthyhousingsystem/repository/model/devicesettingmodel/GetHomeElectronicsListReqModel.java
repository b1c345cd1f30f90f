/*
 * Request model for the home electronics list; it carries no fields of its own and its database
 * hook does nothing.
 */
package com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class GetHomeElectronicsListReqModel extends BaseReqModel implements ReqModelDataBaseInterface {

    @Override
    public void saveToDataBase() {

    }
}
