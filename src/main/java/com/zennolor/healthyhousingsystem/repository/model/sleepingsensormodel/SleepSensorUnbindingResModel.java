/*
 * Response model for unbinding a sleep sensor; it adds no fields to its base class, and both
 * database hooks do nothing.
 */
package com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class SleepSensorUnbindingResModel extends BaseResModel implements ResModelDataBaseInterface {

    @Override
    public void saveToDataBase() {
        // not implement
    }

    @Override
    public void initWithDataBase() {

    }
}
