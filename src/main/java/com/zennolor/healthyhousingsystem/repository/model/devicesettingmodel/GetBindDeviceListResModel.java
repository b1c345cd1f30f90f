/*
 * Response model for the bound-device list: it fills deviceInfoModels from the server DTO or from
 * the stored entities of the current home, and saveToDataBase writes the list back. Saving first
 * clears the current home id on every stored device entity, then inserts one entity per model. For
 * lighting gateways it also pushes the server device id into the matching gateway module and the
 * user table. Both init methods append to the same list, so calling one twice duplicates entries.
 */
package com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetBindDevInfoDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceType;
import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;

import app.data.model.DeviceInfoEntity;
import app.data2.LightGatewayManager;

import java.util.ArrayList;
import java.util.List;

public class GetBindDeviceListResModel extends BaseResModel implements ResModelDataBaseInterface {

    public final ArrayList<DeviceInfoModel> deviceInfoModels = new ArrayList();


    public void initWithDto(ResGetBindDevInfoDto resGetBindDevInfoDto) {

        // A null results or deviceList throws NullPointerException; there is no empty fallback.
        for (ResGetBindDevInfoDto.DeviceList deviceList : resGetBindDevInfoDto.results.deviceList) {
            DeviceInfoModel deviceInfoModel = new DeviceInfoModel();
            deviceInfoModel.initWithDto(deviceList);
            this.deviceInfoModels.add(deviceInfoModel);
        }
    }

    @Override
    public void initWithDataBase() {
        List<DeviceInfoEntity> deviceInfoEntities = DataManager.instance.getCodeQueryDao().getByHomeId(Repository.getInstance().accountInfo.currentHomeId);
        for (DeviceInfoEntity deviceInfoEntity : deviceInfoEntities) {
            DeviceInfoModel deviceInfoModel = new DeviceInfoModel();
            deviceInfoModel.initWithEntity(deviceInfoEntity);
            this.deviceInfoModels.add(deviceInfoModel);
        }
    }

    @Override
    public void saveToDataBase() {
        List<DeviceInfoEntity> dataBaseInfos = DataManager.instance.getCodeQueryDao().getAll();
        List<DeviceInfoEntity> newDataBaseInfos = new ArrayList<>();

        // Detach stored devices from the current home before saving the new list
        for (DeviceInfoEntity entity : dataBaseInfos) {
            // A stored entity with a null homeId makes this equals call throw, stopping the save
            // before anything is written.
            if (entity.homeId.equals(Repository.getInstance().accountInfo.currentHomeId)) {
                entity.homeId = "";
            }
        }

        // The blanked rows are written before the fresh list, so for a device present in both, the
        // fresh entity is the later write.
        DataManager.instance.getCodeQueryDao().insertAll(dataBaseInfos);

        for(DeviceInfoModel deviceInfoModel : this.deviceInfoModels) {
            DeviceInfoEntity newEntity = deviceInfoModel.buildDeviceInfoEntity();
            newDataBaseInfos.add(newEntity);
            if(deviceInfoModel.devType == DeviceType.DeviceTypeLighting) {
                // lightingPresenter must be a LightGatewayManager or the cast throws; a gateway
                // not found by hashed id is skipped, though its entity is still saved.
                GWModuleInfoModel gwModuleInfoModel = ((LightGatewayManager) Repository.getInstance().lightingPresenter).findModule(deviceInfoModel.hashedDeviceId);
                if(gwModuleInfoModel != null){
                    gwModuleInfoModel.setDeviceId(deviceInfoModel.deviceId);
                    DataManager.instance.getUserDao().updateDeviceId(gwModuleInfoModel.hashedDeviceId, gwModuleInfoModel.getDeviceId());
                }
            }
        }

        DataManager.instance.getCodeQueryDao().insertAll(newDataBaseInfos);
    }
}
