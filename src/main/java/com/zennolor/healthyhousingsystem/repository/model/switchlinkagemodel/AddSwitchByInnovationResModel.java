/*
 * Gives the add-by-innovation response the database hooks its interface requires; both are empty,
 * so the response stores and loads nothing locally.
 */
package com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class AddSwitchByInnovationResModel extends BaseResModel implements ResModelDataBaseInterface {


    @Override
    public void initWithDataBase() {

    }

    @Override
    public void saveToDataBase() {

    }
}
