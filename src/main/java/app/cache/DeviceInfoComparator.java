/*
 * Orders device list entries by deviceName, returning 1 when obj1 sorts after obj2 and -1
 * otherwise; equal names are settled by deviceId, or by hashedDeviceId when both devices are
 * lighting.
 */
package app.cache;

import com.zennolor.healthyhousingsystem.repository.enums.DeviceType;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;

import java.util.Comparator;

/**
 * Comparator-機器一覧用比較
 */
public class DeviceInfoComparator implements Comparator {

  @Override
  public int compare(Object obj1, Object obj2) {
    // For example, with both names "Hall", both devices lighting and hashed ids "b" and "a", the
    // hashed ids decide and the result is 1; if either device is not lighting, deviceId decides
    // instead.
    return ((DeviceInfoModel) obj1).deviceName.compareTo(((DeviceInfoModel) obj2).deviceName) > 0
        || (((DeviceInfoModel) obj1).deviceName.compareTo(((DeviceInfoModel) obj2).deviceName) >= 0
        && (((DeviceInfoModel) obj1).devType != DeviceType.DeviceTypeLighting ||
        ((DeviceInfoModel) obj2).devType != DeviceType.DeviceTypeLighting ?
        ((DeviceInfoModel) obj1).deviceId.compareTo(((DeviceInfoModel) obj2).deviceId) > 0 :
        ((DeviceInfoModel) obj1).hashedDeviceId.compareTo(
            ((DeviceInfoModel) obj2).hashedDeviceId) > 0)) ? 1 : -1;
  }
}
