/*
 * Room DAO contract for HealthDataBodyMeterTb. It covers an insert that replaces conflicting rows,
 * a lookup by deviceId, deleting every row, deleting one device's row, and clearing virtualUsrNo
 * for one device, all implemented by BodyMeterDaoImpl with the same SQL.
 */
package app.sleep.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.data.model.BodyMeterEntity;

@Dao
public interface BodyMeterDao {
    //  插入数据
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(BodyMeterEntity info);

    @Query("SELECT * FROM HealthDataBodyMeterTb where deviceId = :deviceId")
    BodyMeterEntity getByDeviceId(String deviceId);

    @Query("DELETE FROM HealthDataBodyMeterTb")
    int deleteAll();

    @Query("UPDATE HealthDataBodyMeterTb SET virtualUsrNo = null where deviceId = :deviceId ")
    int clearVirtualUsrNo(String deviceId);

    /**
     * Removes the stored row of one device; returns the number of rows deleted.
     */
    int deleteById(String deviceId);
}
