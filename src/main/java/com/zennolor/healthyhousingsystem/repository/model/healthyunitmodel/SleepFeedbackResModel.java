/*
 * Response model for sleep feedback; both interface methods are empty, so nothing is cached or
 * restored from the database.
 */
package com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class SleepFeedbackResModel extends BaseResModel implements ResModelDataBaseInterface {

    @Override
    public void saveToDataBase() {

    }

    @Override
    public void initWithDataBase() {

    }
}
