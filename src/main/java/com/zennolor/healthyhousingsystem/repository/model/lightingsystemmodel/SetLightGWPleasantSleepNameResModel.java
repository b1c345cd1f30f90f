/*
 * Response model for the pleasant-sleep rename request; it adds nothing to BaseResModel, and both
 * database hooks have empty bodies.
 */
package com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class SetLightGWPleasantSleepNameResModel extends BaseResModel implements ResModelDataBaseInterface {

    @Override
    public void initWithDataBase() {

    }

    @Override
    public void saveToDataBase() {

    }
}
