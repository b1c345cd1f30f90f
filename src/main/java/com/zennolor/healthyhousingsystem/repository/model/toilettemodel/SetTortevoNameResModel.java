/*
 * Response-side model for setting a device name. Both ResModelDataBaseInterface hooks have bodies
 * with no statements.
 */
package com.zennolor.healthyhousingsystem.repository.model.toilettemodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class SetTortevoNameResModel extends BaseResModel implements ResModelDataBaseInterface {

    @Override
    public void saveToDataBase() {

    }

    @Override
    public void initWithDataBase() {

    }
}
