/*
 * Room DAO for HealthDataSleepSensorTb: a replacing insert, a lookup by deviceId and delete-all.
 */
package app.sleep.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.data.model.SleepSensorEntity;

@Dao
public interface SleepSensorDao {
    //  插入数据
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(SleepSensorEntity info);

    @Query("SELECT * FROM HealthDataSleepSensorTb where deviceId = :deviceId")
    SleepSensorEntity findByDeviceId(String deviceId);

    @Query("DELETE FROM HealthDataSleepSensorTb")
    int deleteAll();

    /**
     * Delegates to insert, so it also replaces a conflicting row and returns its row id.
     */
    default Long save(SleepSensorEntity info) {
        return insert(info);
    }

}
