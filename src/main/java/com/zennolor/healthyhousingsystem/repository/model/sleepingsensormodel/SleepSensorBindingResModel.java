/*
 * Response model for a sleep sensor binding that holds the resulting device id and name; both
 * database hooks are empty, so nothing is persisted.
 */
package com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class SleepSensorBindingResModel extends BaseResModel implements ResModelDataBaseInterface {
    public String deviceId;
    public  String deviceName;

    @Override
    public void saveToDataBase() {

    }

    @Override
    public void initWithDataBase() {

    }
}
