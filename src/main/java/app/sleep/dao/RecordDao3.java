/*
 * Declares reading records for one device within a time range and bulk inserts, with saveAll
 * delegating straight to insertAll.
 */
package app.sleep.dao;

import java.util.List;

import app.data.model.RecordEntity;

public interface RecordDao3 {

    List<RecordEntity> queryByDeviceAndRange(String deviceId, long startTime, long endTime);

    List<Long> insertAll(List<RecordEntity> records);

    default List<Long> saveAll(List<RecordEntity> records) {
        return insertAll(records);
    }
}
