/*
 * Response model for a scene-execution request that adds no fields to BaseResModel; both database
 * hooks have empty bodies.
 */
package com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class SceneExecuteResModel extends BaseResModel implements ResModelDataBaseInterface {


    @Override
    public void initWithDataBase() {

    }

    @Override
    public void saveToDataBase() {

    }

}
