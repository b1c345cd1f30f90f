/*
 * Gives the add-by-pleasant-sleep response its required database hooks; both are empty, so nothing
 * is stored or loaded locally.
 */
package com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class AddSwitchByPleasantSleepResModel extends BaseResModel implements ResModelDataBaseInterface {
    @Override
    public void initWithDataBase() {

    }

    @Override
    public void saveToDataBase() {

    }
}
