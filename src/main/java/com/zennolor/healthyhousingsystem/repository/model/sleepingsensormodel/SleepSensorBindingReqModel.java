/*
 * Request model holding the inputs for binding a sleep sensor: an Activity, an application id and
 * a product id. It builds no DTO, and saving does nothing.
 */
package com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel;

import android.app.Activity;

import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class SleepSensorBindingReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public Activity context;
    public String applicationId;
    public Integer productId;

    @Override
    public void saveToDataBase() {
        // not implement
    }

}
