/*
 * Response model for the binding call with no fields of its own; both database hooks are empty, so
 * nothing is loaded or stored.
 */
package com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class HomeElectronicsBindingResModel extends BaseResModel implements ResModelDataBaseInterface {

    @Override
    public void initWithDataBase() {

    }

    @Override
    public void saveToDataBase() {

    }
}
