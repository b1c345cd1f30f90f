/*
 * Response model for the cloud unbinding request; it adds nothing to BaseResModel, and both
 * database hooks have empty bodies.
 */
package com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class CloudLightGWUnbindingResModel extends BaseResModel implements ResModelDataBaseInterface {

    @Override
    public void initWithDataBase() {

    }

    @Override
    public void saveToDataBase() {

    }
}
