/*
 * Declares how version records in IgnoreVersionInfoTb are saved, replacing any row that clashes on
 * the key, and how the highest-version record is read back.
 */
package app.sleep.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.data.model.IgnoreVersionInfoEntity;

/**
 * app更新dao类
 */
@Dao
public interface IgnoreVersionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(IgnoreVersionInfoEntity bean);

    @Query("SELECT max(version) version, level, url, msg, versionName FROM IgnoreVersionInfoTb")
    IgnoreVersionInfoEntity getVersionInfo();
}
