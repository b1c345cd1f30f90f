/*
 * Response model for deleting a notice; it has no fields and neither reads from nor writes to the
 * local database.
 */
package com.zennolor.healthyhousingsystem.repository.model.smartstudymodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class DelNoticeResModel extends BaseResModel implements ResModelDataBaseInterface {
    @Override
    public void initWithDataBase() {}

    @Override
    public void saveToDataBase() {}
}
