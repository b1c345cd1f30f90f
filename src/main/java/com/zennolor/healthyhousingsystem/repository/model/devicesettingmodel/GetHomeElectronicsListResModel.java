/*
 * Response model for home electronics, kept as a list of PscDeviceInfoModel filled from the server
 * DTO or from the cache table. saveToDataBase writes it back by clearing that table and inserting
 * the list. findModelByDeviceId searches the list by id. Both init methods append, so running
 * either twice yields duplicates.
 */
package com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHomeElectronicsListDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceType;
import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

import app.data.model.DeviceInfo4;

import java.util.ArrayList;
import java.util.List;

public class GetHomeElectronicsListResModel extends BaseResModel implements ResModelDataBaseInterface {

    public final ArrayList<PscDeviceInfoModel> pscDeviceInfoModels = new ArrayList();

    /**
     * Linear scan returning the first match; items with a null id are skipped, and a null argument
     * matches nothing, so the result is null.
     */
    public PscDeviceInfoModel findModelByDeviceId(String deviceId) {
        for (PscDeviceInfoModel item : this.pscDeviceInfoModels) {
            if (item.deviceId != null && item.deviceId.equals(deviceId)) {
                return item;
            }
        }
        return null;
    }

    public void initWithDto(ResGetHomeElectronicsListDto resGetHomeElectronicsListDto) {

        for (ResGetHomeElectronicsListDto.PscBindDeviceList pscBindDeviceList : resGetHomeElectronicsListDto.results.pscBindDeviceList) {
            PscDeviceInfoModel pscDeviceInfoModel = new PscDeviceInfoModel();
            pscDeviceInfoModel.deviceId = pscBindDeviceList.deviceId;
            pscDeviceInfoModel.deviceName = pscBindDeviceList.deviceName;
            // The home id comes from the current account, not from the DTO entry.
            pscDeviceInfoModel.homeId = Repository.getInstance().accountInfo.currentHomeId;
            pscDeviceInfoModel.devType = DeviceType.getValue(pscBindDeviceList.devType);
            pscDeviceInfoModel.devSubType = pscBindDeviceList.devSubType;
            this.pscDeviceInfoModels.add(pscDeviceInfoModel);
        }
    }

    @Override
    public void initWithDataBase() {
        List<DeviceInfo4> deviceInfoList = DataManager.instance.getCacheDao().getAll();
        for (DeviceInfo4 pscDeviceInfoEntity : deviceInfoList) {
            // Cached rows with a null or empty device id are dropped on load, so the model never
            // holds them.
            if (pscDeviceInfoEntity.deviceId == null || pscDeviceInfoEntity.deviceId.isEmpty()) {
                continue;
            }
            PscDeviceInfoModel pscDeviceInfoModel = new PscDeviceInfoModel();
            pscDeviceInfoModel.initWithEntity(pscDeviceInfoEntity);
            this.pscDeviceInfoModels.add(pscDeviceInfoModel);
        }
    }

    @Override
    public void saveToDataBase() {
        ArrayList<DeviceInfo4> deviceInfos = new ArrayList<>();
        for(PscDeviceInfoModel model: pscDeviceInfoModels) {
            DeviceInfo4 entity = model.buildPscDeviceInfoEntity();
            deviceInfos.add(entity);
        }
        // Entities are built before the clear, so a failure while building leaves the table
        // untouched; an empty list inserts nothing after the clear.
        DataManager.instance.getCacheDao().clear();
        DataManager.instance.getCacheDao().insertAll(deviceInfos);

    }
}
