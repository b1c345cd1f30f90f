/*
 * Response model that holds an SMS code in smsCode; both persistence hooks are empty, so nothing
 * is loaded or saved.
 */
package com.zennolor.healthyhousingsystem.repository.model.apputilsmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class GetSmsCodeResModel extends BaseResModel implements ResModelDataBaseInterface{

    public String smsCode;

    @Override
    public void initWithDataBase() {

    }

    @Override
    public void saveToDataBase() {

    }

}
