/*
 * Response carrying the gateway list and the integration innovation settings. The constructor
 * creates both lists empty so callers can add to them without null checks, and the database hooks
 * are empty, so nothing is persisted.
 */
package com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

import java.io.Serializable;
import java.util.ArrayList;

public class GetIntegrationSettingInfoResModel extends BaseResModel implements ResModelDataBaseInterface, Serializable {
  public ArrayList<LanvaTecGateWayModel> lanvaTecGetWayModels;
  public ArrayList<IntegrationInnovationSettingInfoModel> integrationInnovationSettingInfoModel;
  @Override
  public void saveToDataBase() {

  }

  @Override
  public void initWithDataBase() {

  }

  public GetIntegrationSettingInfoResModel() {
    lanvaTecGetWayModels = new ArrayList<>();
    integrationInnovationSettingInfoModel = new ArrayList<>();
  }
}
