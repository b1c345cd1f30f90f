/*
 * Plain holder for a final list of GW module models that starts empty, with no persistence hooks.
 */
package com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel;

import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;

import java.util.ArrayList;

public class ScanStartModel {
    public final ArrayList<GWModuleInfoModel> mGwModuleInfoModels = new ArrayList<>();
}
