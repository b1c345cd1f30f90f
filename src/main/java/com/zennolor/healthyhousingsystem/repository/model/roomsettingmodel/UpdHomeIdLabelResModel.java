/*
 * The constructor and both database hooks are empty, so this response adds nothing to the
 * inherited state and touches no storage.
 */
package com.zennolor.healthyhousingsystem.repository.model.roomsettingmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class UpdHomeIdLabelResModel extends BaseResModel implements ResModelDataBaseInterface {

    public UpdHomeIdLabelResModel(){

    }

    @Override
    public void initWithDataBase() {
    }

    @Override
    public void saveToDataBase() {

    }
}
