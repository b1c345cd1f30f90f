/*
 * Request model for login-info lookup that carries only a phone number; its save hook has an empty
 * body.
 */
package com.zennolor.healthyhousingsystem.repository.model.accountmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class UsrLogInInfoReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public String phoneNum;

    @Override
    public void saveToDataBase() {

    }
}
