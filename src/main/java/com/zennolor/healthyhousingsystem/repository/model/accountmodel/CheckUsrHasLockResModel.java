/*
 * Response model for the user-lock check with no fields of its own; both database hooks have empty
 * bodies.
 */
package com.zennolor.healthyhousingsystem.repository.model.accountmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class CheckUsrHasLockResModel extends BaseResModel implements ResModelDataBaseInterface {
    @Override
    public void initWithDataBase() {

    }

    @Override
    public void saveToDataBase() {

    }
}
