/*
 * Response model for a gateway version query; version is a boxed Integer, so it is null until
 * something assigns it.
 */
package com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class GetLightGWInfoVersionResModel extends BaseResModel implements ResModelDataBaseInterface {

    public Integer version;
    @Override
    public void saveToDataBase() {

    }

    @Override
    public void initWithDataBase() {

    }
}
