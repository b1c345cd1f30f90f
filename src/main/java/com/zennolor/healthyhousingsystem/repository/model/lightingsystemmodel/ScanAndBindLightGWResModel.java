/*
 * Response model holding GW module models in mGwModuleInfoModels, a final list that starts empty;
 * both database hooks have empty bodies, so the modules are not stored from here.
 */
package com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;

import java.util.ArrayList;

public class ScanAndBindLightGWResModel extends BaseResModel implements ResModelDataBaseInterface {

    public final ArrayList<GWModuleInfoModel> mGwModuleInfoModels = new ArrayList<>();

    @Override
    public void initWithDataBase() {

    }

    @Override
    public void saveToDataBase() {

    }
}
