/*
 * Immutable request model for a password reset. Phone number, new password and SMS code are final
 * and set once in the constructor; no DTO builder is defined in this class.
 */
package com.zennolor.healthyhousingsystem.repository.model.accountmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class ResetPwdReqModel extends BaseReqModel implements ReqModelDataBaseInterface {

    public final String phoneNum;
    public final String newPwd;
    public final String smsCode;

    public ResetPwdReqModel(String phoneNum, String newPwd, String smsCode) {
        this.phoneNum = phoneNum;
        this.newPwd = newPwd;
        this.smsCode = smsCode;
    }

    /**
     * Interface hook with an empty body.
     */
    @Override
    public void saveToDataBase() {

    }
}
