/*
 * Response model whose two database hooks both have empty bodies, so loading it from or saving it
 * to the database reads and writes nothing.
 */
package com.zennolor.healthyhousingsystem.repository.model.airqualitymodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class SetInnovationAirConditioningNameResModel extends BaseResModel
                   implements ResModelDataBaseInterface {
    @Override
    public void initWithDataBase() {

    }

    @Override
    public void saveToDataBase() {

    }
}
