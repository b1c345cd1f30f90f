/*
 * Empty response for deleting an integration: it adds no fields, and neither database hook stores
 * or restores anything.
 */
package com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class DelIntegrationResModel extends BaseResModel implements ResModelDataBaseInterface {
    @Override
    public void initWithDataBase() {

    }

    @Override
    public void saveToDataBase() {

    }
}
