/*
 * Response model for setting sleep user info; it adds no fields to its base class, and both
 * database hooks are empty.
 */
package com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class SetSleepUserInfoResModel extends BaseResModel implements ResModelDataBaseInterface {

    @Override
    public void saveToDataBase() {
    }

    @Override
    public void initWithDataBase() {
    }
}
