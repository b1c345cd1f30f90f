package app.sleep.dao;

import app.data.model.DeviceEntry;

import java.util.List;

/**
 * Ids are boxed Integer, so callers may pass null. count and countByType return a plain int.
 */
public interface RecordDao2 {
    List<Long> insertAll(List<DeviceEntry> devList);
    Long insert(DeviceEntry deviceEntry);
    List<DeviceEntry> getAll();
    DeviceEntry getById(Integer devId);
    List<DeviceEntry> queryByHome(String homeId, Integer type);
    String getNameById(Integer recordId);
    Integer lookupId(Integer devId);
    int count();
    int countByType(int type);
}
