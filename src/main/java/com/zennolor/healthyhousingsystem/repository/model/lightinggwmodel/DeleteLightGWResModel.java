/*
 * Response model for deleting a lighting gateway; it declares no fields of its own beyond those of
 * BaseResModel.
 */
package com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class DeleteLightGWResModel extends BaseResModel implements ResModelDataBaseInterface {

    @Override
    public void saveToDataBase() {

    }

    @Override
    public void initWithDataBase() {

    }
}
