/*
 * Response model holding the SMS code check result; neither hook touches the database.
 */
package com.zennolor.healthyhousingsystem.repository.model.apputilsmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class SendSmsCodeResModel extends BaseResModel implements ResModelDataBaseInterface {
    /**
     * Starts at 0, so it is not null before a result is assigned.
     */
    public Integer checkResult = 0;//短信验证码校验结果

    @Override
    public void initWithDataBase() {

    }

    @Override
    public void saveToDataBase() {

    }
}
