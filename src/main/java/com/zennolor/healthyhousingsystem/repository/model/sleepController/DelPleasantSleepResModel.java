/*
 * Both database hooks are empty, so a delete response leaves local storage unchanged.
 */
package com.zennolor.healthyhousingsystem.repository.model.sleepController;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class DelPleasantSleepResModel extends BaseResModel implements ResModelDataBaseInterface {

    @Override
    public void initWithDataBase() {
    }

    @Override
    public void saveToDataBase() {
    }
}
