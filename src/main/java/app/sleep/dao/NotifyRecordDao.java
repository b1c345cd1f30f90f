/*
 * Room DAO for DeviceInfo4 rows in NotifyInfoTb: batch insert, delete all, and read all ordered by
 * date ascending.
 */
package app.sleep.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import app.data.model.DeviceInfo4;

@Dao
public interface NotifyRecordDao {
    //  插入设备数据表所有数据
    @Insert
    List<Long> insertAll(List<DeviceInfo4> info);

   //  清空设备列表
    @Query("DELETE FROM NotifyInfoTb")
    int deleteAll();

    //  查询所有数据
    @Query("SELECT * FROM NotifyInfoTb ORDER BY date asc")
    List<DeviceInfo4> getAll();

    /**
     * Same as deleteAll; returns the number of rows removed.
     */
    default int clear() {
        return deleteAll();
    }
}
