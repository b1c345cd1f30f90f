/*
 * Filters a bound-device response down to sleeping sensors and turns each one into a
 * DeviceInfoModel; it has no local storage step.
 */
package com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetBindDevInfoDto;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceType;
import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;

import java.util.ArrayList;

public class GetSleepingSensorListResModel extends BaseResModel implements ResModelDataBaseInterface {
    public final ArrayList<DeviceInfoModel> sleepSensorList = new ArrayList<>();

    @Override
    public void saveToDataBase() {
        // not implement
    }

    @Override
    public void initWithDataBase() {
        // not implement
    }

    public void initWithDto(ResGetBindDevInfoDto responseDTO)
    {
        DeviceInfoModel deviceInfoModel;

        // Every device in the response is checked: its devType is mapped through
        // DeviceType.getValue, and only DeviceTypeSleepingSensor entries are kept, in response
        // order.
        for(ResGetBindDevInfoDto.DeviceList deviceInfo: responseDTO.results.deviceList)
        {
            if(DeviceType.getValue(deviceInfo.devType) == DeviceType.DeviceTypeSleepingSensor)
            {
                // A new model is created for each match, so list entries never share state.
                deviceInfoModel = new DeviceInfoModel();
                deviceInfoModel.initWithDto(deviceInfo);
                sleepSensorList.add(deviceInfoModel);
            }
        }
    }
}
