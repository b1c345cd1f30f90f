/*
 * Request model pairing a phone number with an SMS code. Both fields are final and set once in the
 * constructor, and saving does nothing.
 */
package com.zennolor.healthyhousingsystem.repository.model.apputilsmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class SendSMSCodeReqModel extends BaseReqModel implements ReqModelDataBaseInterface{

    public final String phoneNum;

    public final String smsCode;

    public SendSMSCodeReqModel(String phoneNum, String smsCode) {
        this.phoneNum = phoneNum;
        this.smsCode = smsCode;
    }

    @Override
    public void saveToDataBase() {

    }
}
