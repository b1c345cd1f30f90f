/*
 * Response for running an integration scene, with one private status field and empty database
 * hooks, so nothing is stored or reloaded.
 */
package com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class IntegrationExecuteResModel extends BaseResModel implements ResModelDataBaseInterface {
    private String status;

    @Override
    public void saveToDataBase() {

    }

    @Override
    public void initWithDataBase() {

    }
}
