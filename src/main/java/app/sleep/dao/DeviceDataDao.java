package app.sleep.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import app.data.model.DeviceDataEntity;

/**
 * insert has no conflict strategy, so a clashing row aborts the insert instead of replacing it.
 */
@Dao
public interface DeviceDataDao {
    //  插入数据
    @Insert
    Long insert(DeviceDataEntity info);

   //  清空设备列表
    @Query("DELETE FROM HealthDataDeviceDataTb")
    int deleteAll();

    @Query("SELECT * FROM HealthDataDeviceDataTb WHERE deviceId = :deviceId")
    DeviceDataEntity getByDeviceId(String deviceId);

     //  将该设备删除重组标识置为空
    @Query("UPDATE HealthDataDeviceDataTb SET virtualUsrNo = null where deviceId = :deviceId")
    int clearVirtualUsrNo(String deviceId);

    /**
     * Removes the stored row of one device; returns the number of rows deleted.
     */
    @Query("DELETE FROM HealthDataDeviceDataTb WHERE deviceId = :deviceId")
    int deleteById(String deviceId);
}
