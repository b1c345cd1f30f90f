/*
 * Response counterpart of the set-status request; both database hooks required by
 * ResModelDataBaseInterface have empty bodies, so calling them does nothing.
 */
package com.zennolor.healthyhousingsystem.repository.model.airqualitymodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class SetInnovationStatusResModel extends BaseResModel implements ResModelDataBaseInterface {
    @Override
    public void initWithDataBase() {

    }

    @Override
    public void saveToDataBase() {

    }
}
