/*
 * Response model for gateway registration, carrying a RegistDeviceDto from which
 * GWModuleInfoModel.initWithRegisterDeviceDto reads device id, session and encryption settings.
 */
package com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

import httpapi.request.RegistDeviceDto;

public class LightGWRegisterResModel extends BaseResModel implements ResModelDataBaseInterface {
    public RegistDeviceDto registDeviceDto;

    @Override
    public void saveToDataBase() {

    }

    @Override
    public void initWithDataBase() {

    }
}
