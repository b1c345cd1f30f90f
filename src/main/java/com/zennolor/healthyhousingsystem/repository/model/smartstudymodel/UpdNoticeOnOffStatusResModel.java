/*
 * Response model for the notice on/off update; it declares no fields, and both database hooks are
 * empty, so no state is cached.
 */
package com.zennolor.healthyhousingsystem.repository.model.smartstudymodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class UpdNoticeOnOffStatusResModel extends BaseResModel implements ResModelDataBaseInterface {
    @Override
    public void initWithDataBase() {}

    @Override
    public void saveToDataBase() {}
}
