/*
 * Holds the device list for a health device response in a final list, which callers fill in place.
 */
package com.zennolor.healthyhousingsystem.repository.model.healthdatamodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;

import java.util.ArrayList;
import java.util.List;

public class GetHealthDeviceListResModel extends BaseResModel {
  public final List<DeviceInfoModel> deviceInfoModels = new ArrayList<>();
}
