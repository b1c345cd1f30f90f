/*
 * Response model for login-info lookup holding an approve code; its database hooks have empty
 * bodies.
 */
package com.zennolor.healthyhousingsystem.repository.model.accountmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class UsrLogInInfoResModel extends BaseResModel implements ResModelDataBaseInterface {
    /**
     * Boxed Integer, so it is null until assigned.
     */
    public Integer approveCode;

    @Override
    public void initWithDataBase() {

    }

    @Override
    public void saveToDataBase() {

    }
}
