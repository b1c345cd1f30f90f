/*
 * Response model for marking a notice as read; it has no fields, and loading from or saving to the
 * database does nothing.
 */
package com.zennolor.healthyhousingsystem.repository.model.smartstudymodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class SetNoticeAlreadyReadStatusResModel extends BaseResModel implements ResModelDataBaseInterface {
    @Override
    public void initWithDataBase() {}

    @Override
    public void saveToDataBase() {}

}
