/*
 * Response model whose only content is lightingInfo, a final list of DeviceInfoModel entries that
 * starts empty and whose contents, not reference, can change; both database hooks have empty
 * bodies.
 */
package com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;

import java.util.ArrayList;

public class GetLightGWListResModel extends BaseResModel implements ResModelDataBaseInterface {

    public final ArrayList<DeviceInfoModel> lightingInfo = new ArrayList<>();

    @Override
    public void initWithDataBase() {

    }

    @Override
    public void saveToDataBase() {

    }
}
