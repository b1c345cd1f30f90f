/*
 * Response model for the study control request; it declares no fields and both database hooks have
 * empty bodies, so no local copy is kept.
 */
package com.zennolor.healthyhousingsystem.repository.model.smartstudymodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class ControlStudyResModel extends BaseResModel implements ResModelDataBaseInterface {
    @Override
    public void initWithDataBase() {}

    @Override
    public void saveToDataBase() {}
}
