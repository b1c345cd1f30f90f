/*
 * Request model for logout with no fields; its database save hook has an empty body.
 */
package com.zennolor.healthyhousingsystem.repository.model.accountmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class UserLogoutReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    @Override
    public void saveToDataBase() {

    }
}
