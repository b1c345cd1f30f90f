package app.config;

import c.o.r_2;

import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;

import java.util.ArrayList;

/**
 * The private constructor makes DeviceInfoHolder.INSTANCE the only instance of this device list
 * holder.
 */
public class DeviceInfoListLiveData extends r_2<ArrayList<DeviceInfoModel>> {
    private DeviceInfoListLiveData() {
    }

    public static class DeviceInfoHolder {
        public static final DeviceInfoListLiveData INSTANCE = new DeviceInfoListLiveData();
    }
}
