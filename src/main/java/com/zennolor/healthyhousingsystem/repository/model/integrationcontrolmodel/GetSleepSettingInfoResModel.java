/*
 * Response for sleep settings that groups three lists: gateway models with their sleep light
 * settings, innovation device statuses, and sleep devices. The constructor creates all three empty
 * so callers can add to them without null checks. Neither database hook stores or reloads
 * anything.
 */
package com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationStatusAirDeviceResModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;

import java.util.ArrayList;
import java.util.List;

public class GetSleepSettingInfoResModel extends BaseResModel implements ResModelDataBaseInterface {
   public List<SleepLanvaTecGetWayModel> sleepLanvaTecGetWayModels;
  public ArrayList<GetInnovationStatusAirDeviceResModel>innovations;
    public ArrayList<DeviceInfoModel> sleepDeviceList;
  @Override
  public void saveToDataBase() {

  }

  @Override
  public void initWithDataBase() {

  }
  public GetSleepSettingInfoResModel(){
      sleepLanvaTecGetWayModels=new ArrayList<>();
      innovations=new ArrayList<>();
      sleepDeviceList=new ArrayList<>();
  }
}
