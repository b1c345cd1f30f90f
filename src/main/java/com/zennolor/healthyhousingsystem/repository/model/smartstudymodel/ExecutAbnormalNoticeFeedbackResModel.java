/*
 * Response model for the abnormal-notice feedback request; it declares no fields and its two
 * database hooks have empty bodies, so nothing is loaded or stored.
 */
package com.zennolor.healthyhousingsystem.repository.model.smartstudymodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class ExecutAbnormalNoticeFeedbackResModel extends BaseResModel implements ResModelDataBaseInterface {
    @Override
    public void initWithDataBase() {

    }

    @Override
    public void saveToDataBase() {

    }
}
