/*
 * Room DAO mapping a user id to its stored open id. insert replaces a conflicting row, and
 * queryOpenId returns null when no row matches.
 */
package app.sleep.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.data.model.OpenIdInfoEntity;

@Dao
public interface OpenIdDao {
    //  插入数据
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(OpenIdInfoEntity info);

    @Query("SELECT openId FROM OpenIdInfoTb where userId = :userId")
    String queryOpenId(String userId);

}
