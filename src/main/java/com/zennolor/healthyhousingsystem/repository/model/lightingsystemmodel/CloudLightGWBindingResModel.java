/*
 * Response model for the cloud binding request that holds only the device id given to its
 * constructor; both database hooks have empty bodies, so nothing is loaded or stored.
 */
package com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class CloudLightGWBindingResModel extends BaseResModel implements ResModelDataBaseInterface {

    public String deviceId;

    public CloudLightGWBindingResModel(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public void initWithDataBase() {

    }

    @Override
    public void saveToDataBase() {

    }
}
