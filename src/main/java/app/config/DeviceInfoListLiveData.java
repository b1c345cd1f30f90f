/*
 * Shared LiveData holding a list of device info models. The private constructor means the holder's
 * INSTANCE is the only instance, so every observer and writer works on the same object.
 */
package app.config;

import androidx.lifecycle.MutableLiveData;

import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;

import java.util.ArrayList;

public class DeviceInfoListLiveData extends MutableLiveData<ArrayList<DeviceInfoModel>> {
    /**
     * Private so that code outside this class cannot create instances; the nested holder calls it
     * once.
     */
    private DeviceInfoListLiveData() {
    }

    public static class DeviceInfoHolder {
        public static final DeviceInfoListLiveData INSTANCE = new DeviceInfoListLiveData();
    }
}
