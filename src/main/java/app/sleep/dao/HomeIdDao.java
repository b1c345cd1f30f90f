/*
 * Declares Room queries over HomeIdInfoTb rows keyed by userId and homeId, plus default methods
 * that delegate to them under other names.
 */
package app.sleep.dao;

import java.util.List;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.data.model.FamilyHome;

@Dao
public interface HomeIdDao {
    /**
     * REPLACE makes an insert that clashes on the table's key overwrite the stored row; the return
     * value is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(FamilyHome Default);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<FamilyHome> Default);

    @Query("DELETE FROM HomeIdInfoTb where userId = :userId")
    int deleteByUserId(String userId);

    /**
     * Returns the count of rows changed, 0 when no row has both the homeId and the userId.
     */
    @Query("UPDATE HomeIdInfoTb SET familyName = :familyName where homeId = :homeId and userId = :userId")
    int updateFamilyName(String userId, String homeId, String familyName);

    @Query("SELECT familyName FROM HomeIdInfoTb where homeId = :homeId and userId = :userId")
    String getFamilyName(String userId, String homeId);

    @Query("SELECT homeLabel FROM HomeIdInfoTb where homeId = :homeId and userId = :userId")
    String getHomeLabel(String userId, String homeId);

    /**
     * ownerAuth holds text, and only rows whose value is exactly the string 'true' count as owned.
     */
    @Query("SELECT * FROM HomeIdInfoTb where userId = :userId and ownerAuth = 'true'")
    List<FamilyHome> getOwnerHomes(String userId);

    @Query("SELECT * FROM HomeIdInfoTb where userId = :userId")
    List<FamilyHome> getByUserId(String userId);

    default List<Long> saveFamilyHomes(List<FamilyHome> homes) {
        return insertAll(homes);
    }

    /**
     * The homes the user owns.
     */
    default List<FamilyHome> findByUserId(String userId) {
        return getOwnerHomes(userId);
    }

    /**
     * Returns the familyName of the first matching row, or null when none matches.
     */
    default String getCurrentHomeName(String userId, String homeId) {
        return getFamilyName(userId, homeId);
    }

    default String getSensorInfo(String userId, String homeId) {
        return getFamilyName(userId, homeId);
    }
}
