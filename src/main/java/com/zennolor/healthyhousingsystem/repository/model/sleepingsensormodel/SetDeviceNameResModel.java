/*
 * Response model for renaming a device; it adds no fields to its base class, and both database
 * hooks do nothing.
 */
package com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class SetDeviceNameResModel extends BaseResModel implements ResModelDataBaseInterface {

    @Override
    public void saveToDataBase() {
        //not implemented
    }

    @Override
    public void initWithDataBase() {
        //not implemented
    }
}
