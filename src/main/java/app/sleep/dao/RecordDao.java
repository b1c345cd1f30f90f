package app.sleep.dao;

import app.data.model.DeviceInfoEntity;

import java.util.List;

/**
 * Apart from insertAll and getAll, every method takes one String key as its first argument:
 * deviceId, homeId or hashedDeviceId as named in the implementation.
 */
public interface RecordDao {
    List<Long> insertAll(List<DeviceInfoEntity> deviceInfo3s);

    List<DeviceInfoEntity> getAll();

    int deleteByOwner(String deviceDesc);

    int updateByKey(String myOwner, String values);

    List<DeviceInfoEntity> getByOwner(String myOwner);

    int countByOwner(String deviceName);

    String getValue(String myOwner);

    int updateValue(String myOwner, String values);

    default List<DeviceInfoEntity> getByHomeId(String homeId) {
        return getByOwner(homeId);
    }

    default String getDeviceName(String hashedDeviceId) {
        return getValue(hashedDeviceId);
    }
}
