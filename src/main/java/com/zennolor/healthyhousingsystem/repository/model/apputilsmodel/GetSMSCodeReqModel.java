/*
 * Request model for asking for an SMS code. It holds only the phone number passed to the
 * constructor, which nothing here validates.
 */
package com.zennolor.healthyhousingsystem.repository.model.apputilsmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

/**
 * Carries the phone number an SMS code is requested for; fixed at construction and never saved
 * locally.
 */
public class GetSMSCodeReqModel extends BaseReqModel implements ReqModelDataBaseInterface {

    public final String phoneNum;

    public GetSMSCodeReqModel(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    /**
     * The body is empty, so calling it has no effect.
     */
    @Override
    public void saveToDataBase() {

    }
}
