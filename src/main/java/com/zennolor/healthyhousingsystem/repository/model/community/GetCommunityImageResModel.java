/*
 * Response model with no fields; both persistence hooks are empty, so it carries no data and
 * neither loads nor saves anything.
 */
package com.zennolor.healthyhousingsystem.repository.model.community;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class GetCommunityImageResModel extends BaseResModel implements ResModelDataBaseInterface {
    @Override
    public void initWithDataBase() {

    }

    @Override
    public void saveToDataBase() {

    }
}
