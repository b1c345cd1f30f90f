/*
 * Response model that only holds an openId string; both database hooks are empty, so the value
 * lives only in this object and is never stored or reloaded.
 */
package com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class GetOpenIdResModel extends BaseResModel implements ResModelDataBaseInterface {
    public String openId;

    @Override
    public void saveToDataBase() {}

    @Override
    public void initWithDataBase() {}

}
