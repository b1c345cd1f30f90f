/*
 * Request model that holds only the device id to unbind; it builds no DTO, and saving does
 * nothing.
 */
package com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class SleepSensorUnbindingReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public String deviceId;

    @Override
    public void saveToDataBase() {
        // not implement
    }

}
