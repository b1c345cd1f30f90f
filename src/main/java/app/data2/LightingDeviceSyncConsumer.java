/*
 * Reconciles device-info entries with the lighting gateway modules held by the repository's
 * LightGatewayManager. Entries that are not of the lighting type are ignored. A gateway that is
 * already known is renamed both in memory and in the user DAO. An unknown gateway is built from
 * the device info, saved, and then added to the manager.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceType;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;

import java.util.function.Consumer;

public final  class LightingDeviceSyncConsumer implements Consumer {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final LightingDeviceSyncConsumer INSTANCE = new LightingDeviceSyncConsumer();

    @Override 
    public final void accept(Object obj) {
        DeviceInfoModel deviceInfoModel = (DeviceInfoModel) obj;

        // Only lighting devices are reconciled; every other device type falls through and nothing
        // happens.
        if (deviceInfoModel.devType == DeviceType.DeviceTypeLighting) {
            String hashedDeviceId = deviceInfoModel.hashedDeviceId;
            // Looks up the module by hashed device id after casting lightingPresenter to
            // LightGatewayManager; a presenter of another type throws ClassCastException.
            GWModuleInfoModel module = ((LightGatewayManager) Repository.getInstance().lightingPresenter).findModule(hashedDeviceId);

            if (module != null) {
                // The in-memory module and the stored row both take the device name, keyed by the
                // same hashed device id.
                module.setGWName(deviceInfoModel.deviceName);
                DataManager instance = DataManager.instance;
                String gwDeviceId = deviceInfoModel.hashedDeviceId;
                String gwName = deviceInfoModel.deviceName;
                instance.getUserDao().updateDeviceName(gwDeviceId, gwName);
            } else {
                // For an unknown gateway, the module is first built from the device info and
                // persisted, and only then offered to the manager.
                GWModuleInfoModel gwModuleInfoModel = new GWModuleInfoModel(true);
                gwModuleInfoModel.initWithDeviceInfoModel(deviceInfoModel);
                gwModuleInfoModel.saveToDatabase();
                ((LightGatewayManager) Repository.getInstance().lightingPresenter).addModuleIfAbsent(gwModuleInfoModel);
            }
        }
    }
}
