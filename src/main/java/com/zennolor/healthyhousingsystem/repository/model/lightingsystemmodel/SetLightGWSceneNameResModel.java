/*
 * Both database hooks are empty, so this response model adds nothing to the inherited response
 * state and never reads or writes local storage.
 */
package com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class SetLightGWSceneNameResModel extends BaseResModel implements ResModelDataBaseInterface {

    @Override
    public void initWithDataBase() {

    }

    @Override
    public void saveToDataBase() {

    }
}
