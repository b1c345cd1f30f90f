/*
 * Response model that carries a list of device info models. Both database hooks have empty bodies,
 * so the list exists only in memory and is never stored or reloaded.
 */
package com.zennolor.healthyhousingsystem.repository.model.airqualitymodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;

import java.util.ArrayList;

public class GetInnovationListResModel extends BaseResModel implements ResModelDataBaseInterface {
    /**
     * Final reference, so callers fill or clear this one list rather than replace it.
     */
    public final ArrayList<DeviceInfoModel> innovationList = new ArrayList<>();

    @Override
    public void saveToDataBase() {

    }

    @Override
    public void initWithDataBase() {

    }
}
