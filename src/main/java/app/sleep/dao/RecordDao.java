package app.sleep.dao;

import app.data.model.DeviceInfo3;

import java.util.List;

/**
 * Apart from insertAll and getAll, every method takes one String key as its first argument.
 */
public interface RecordDao {
    List<Long> insertAll(List<DeviceInfo3> deviceInfo3s);

    List<DeviceInfo3> getAll();

    int deleteByOwner(String deviceDesc);

    int updateByKey(String myOwner, String values);

    List<DeviceInfo3> getByOwner(String myOwner);

    int countByOwner(String deviceName);

    String getValue(String myOwner);

    int updateValue(String myOwner, String values);
}
