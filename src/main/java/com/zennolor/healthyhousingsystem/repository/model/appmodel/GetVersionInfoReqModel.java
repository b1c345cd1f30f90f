/*
 * Request model for the version check that carries only the account id and an optional background
 * flag, and persists nothing.
 */
package com.zennolor.healthyhousingsystem.repository.model.appmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class GetVersionInfoReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public String userId; //当前登录账号ID

    public GetVersionInfoReqModel() {
    }

    /**
     * Sets the inherited isBackgroundInvoke flag; the no-argument constructor leaves it untouched.
     */
    public GetVersionInfoReqModel(boolean isBackgroundInvoke) {
        super.isBackgroundInvoke = isBackgroundInvoke;
    }

    @Override
    public void saveToDataBase() {
    }
}
