/*
 * Feeds DeviceSettingRepository.mergeDeviceLists a home list, a platform ownership list and a
 * sleep-sensor list built by hand. It then looks devices up by id to check which ones survive and
 * with what status, type and ownership flag.
 */
package app.data2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceType;
import com.zennolor.healthyhousingsystem.repository.enums.SubSysRegisterStatusType;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetBindDeviceListResModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetHomeElectronicsListResModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.PscDeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.GetSleepSensorListResModel;

import org.junit.Test;
import org.junit.runner.RunWith;

import testsupport.AppTestRunner;

/** The devices-in-use list is the home's bound list merged with what the user owns on the platform and the user's sleep sensors. */
@RunWith(AppTestRunner.class)
public class DeviceListMergeTest {

    /**
     * Home entries take the id as their name too, and carry the sub-system status that the merge
     * reads.
     */
    private static DeviceInfoModel bound(String id, DeviceType type, SubSysRegisterStatusType subSys) {
        DeviceInfoModel device = new DeviceInfoModel();
        device.deviceId = id;
        device.deviceName = id;
        device.devType = type;
        device.subSysRegisterStatus = subSys;
        return device;
    }

    /**
     * Platform entries carry only an id, a name and a type.
     */
    private static PscDeviceInfoModel owned(String id, DeviceType type) {
        PscDeviceInfoModel device = new PscDeviceInfoModel();
        device.deviceId = id;
        device.deviceName = id;
        device.devType = type;
        return device;
    }

    /**
     * Null means the merge left the id out, which the second test asserts for "gone".
     */
    private static DeviceInfoModel find(GetBindDeviceListResModel list, String id) {
        for (DeviceInfoModel device : list.deviceInfoModels) {
            if (id.equals(device.deviceId)) {
                return device;
            }
        }
        return null;
    }

    @Test
    public void ownedDevicesNotInTheHomeAreAddedAsUnregistered() {
        GetBindDeviceListResModel home = new GetBindDeviceListResModel();
        home.deviceInfoModels.add(bound("toilet", DeviceType.DeviceTypeTortevo, SubSysRegisterStatusType.SubSysRegisterStatusTypeBind));
        GetHomeElectronicsListResModel platform = new GetHomeElectronicsListResModel();
        platform.pscDeviceInfoModels.add(owned("toilet", DeviceType.DeviceTypeTortevo));
        platform.pscDeviceInfoModels.add(owned("meter", DeviceType.DeviceTypeBodyMeter));
        GetSleepSensorListResModel sensors = new GetSleepSensorListResModel();
        sensors.sleepSensorList.add("sensor");

        // Traced: "toilet" is in the home and owned, so it is Registered. "meter" is owned but not
        // in the home, so it is added as Unregistered. "sensor" comes only from the sensor list
        // and is added as a sleeping sensor with isMy true. That makes three entries in all.
        GetBindDeviceListResModel merged = DeviceSettingRepository.mergeDeviceLists(null, home, platform, sensors);

        assertEquals(3, merged.deviceInfoModels.size());
        assertEquals(DeviceRegisterStatus.Registered, find(merged, "toilet").registerStatus);
        assertEquals(DeviceRegisterStatus.Unregistered, find(merged, "meter").registerStatus);
        assertEquals(DeviceType.DeviceTypeSleepingSensor, find(merged, "sensor").devType);
        assertTrue(find(merged, "sensor").isMy);
    }

    @Test
    public void boundDevicesTheUserNoLongerOwnsAreDroppedOrMarkedOffline() {
        GetBindDeviceListResModel home = new GetBindDeviceListResModel();
        home.deviceInfoModels.add(bound("gone", DeviceType.DeviceTypeInnovation, SubSysRegisterStatusType.SubSysRegisterStatusTypeBind));
        home.deviceInfoModels.add(bound("unbound", DeviceType.DeviceTypeInnovation, SubSysRegisterStatusType.SubSysRegisterStatusTypeUnbind));
        home.deviceInfoModels.add(bound("kept", DeviceType.DeviceTypeBodyMeter, SubSysRegisterStatusType.SubSysRegisterStatusTypeUnbind));
        home.deviceInfoModels.add(bound("bedroom", DeviceType.DeviceTypeSleepingSensor, SubSysRegisterStatusType.SubSysRegisterStatusTypeBind));
        GetHomeElectronicsListResModel platform = new GetHomeElectronicsListResModel();
        platform.pscDeviceInfoModels.add(owned("kept", DeviceType.DeviceTypeBodyMeter));

        // A null sensor list is accepted.
        GetBindDeviceListResModel merged = DeviceSettingRepository.mergeDeviceLists(null, home, platform, null);

        // "gone" is bound in the home with Bind status but is not owned, so it is dropped.
        assertEquals(null, find(merged, "gone"));
        // An entry with Unbind status and no ownership is kept, marked Zombie.
        assertEquals(DeviceRegisterStatus.Zombie, find(merged, "unbound").registerStatus);
        // Owning the device does not save an Unbind entry: "kept" is Zombie too.
        assertEquals(DeviceRegisterStatus.Zombie, find(merged, "kept").registerStatus);
        // Unlike "gone", the bound sleeping sensor is kept although the platform does not list it,
        // but with isMy false because no sensor list names it.
        assertFalse(find(merged, "bedroom").isMy);
    }
}
