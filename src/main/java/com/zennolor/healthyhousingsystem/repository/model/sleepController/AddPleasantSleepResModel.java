/*
 * Result of adding a pleasant-sleep setting: pleasantSleepId is not assigned anywhere in this
 * class, and both database hooks are empty, so nothing is stored locally.
 */
package com.zennolor.healthyhousingsystem.repository.model.sleepController;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class AddPleasantSleepResModel extends BaseResModel implements ResModelDataBaseInterface {
    public Integer pleasantSleepId;

    @Override
    public void initWithDataBase() {
    }

    @Override
    public void saveToDataBase() {
    }
}
