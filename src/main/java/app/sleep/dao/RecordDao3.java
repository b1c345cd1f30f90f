package app.sleep.dao;

import java.util.List;

import app.data.model.RecordEntity;

public interface RecordDao3 {

    /**
     * Returns the records of one device between the two given times.
     */
    List<RecordEntity> getRecords(String deviceId, long startTime, long endTime);

    List<Long> insertAll(List<RecordEntity> records);
}
