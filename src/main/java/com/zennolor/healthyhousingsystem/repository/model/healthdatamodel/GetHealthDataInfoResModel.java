package com.zennolor.healthyhousingsystem.repository.model.healthdatamodel;

import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

import app.health.data.BodyMeterDataFilter;
import app.health.data.DeviceNameComparator;
import app.health.data.SleepSensorDataFilter;
import app.health.data.TortevoDataFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * 取得多個設備資料對應要呈現的 ResModel。
 */
public class GetHealthDataInfoResModel extends BaseResModel implements ResModelDataBaseInterface {
  /**
   * Final list, filled and reordered in place.
   */
  public final List<BaseHealthDataInfoModel> healthDataInfoModels = new ArrayList<>();

  @Override
  public void initWithDataBase() {
  }

  @Override
  public void saveToDataBase() {
    // Empties the device, entity and scene tables before inserting, so only the current models
    // remain stored. Keep the deletes before the inserts.
    DataManager.instance.getDeviceDao().deleteAll();
    DataManager.instance.getEntityDao().deleteAll();
    DataManager.instance.getSceneDao().deleteAll();

    healthDataInfoModels.forEach(BaseHealthDataInfoModel::saveToDatabase);
  }

  public GetHealthDataInfoResModel sort() {
    // Works from a sorted copy because the list is cleared before the filter passes, which receive
    // this model. Pass order is tortevo, then sleep sensor, then body meter.
    ArrayList<BaseHealthDataInfoModel> temp = new ArrayList<>(healthDataInfoModels);
    temp.sort(DeviceNameComparator.INSTANCE);
    healthDataInfoModels.clear();
    temp.forEach(new TortevoDataFilter(this));
    temp.forEach(new SleepSensorDataFilter(this));
    temp.forEach(new BodyMeterDataFilter(this));
    return this;
  }
}
