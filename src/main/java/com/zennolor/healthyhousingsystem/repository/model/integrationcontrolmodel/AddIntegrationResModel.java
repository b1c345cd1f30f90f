/*
 * Response for adding an integration: it holds only the returned integrationId, and both database
 * hooks are empty, so nothing is stored or reloaded.
 */
package com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class AddIntegrationResModel extends BaseResModel implements ResModelDataBaseInterface {
    public Integer integrationId;

    @Override
    public void saveToDataBase() {
    }

    @Override
    public void initWithDataBase() {

    }
}
