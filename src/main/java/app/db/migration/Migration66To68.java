/*
 * Moves a Room database from schema version 66 straight to 68. It drops two tables, appends
 * nullable columns to three existing tables, creates two new tables, and then clears a set of
 * tables through ClearDataMigration. The steps run in the order written, and the clear comes last,
 * after every schema statement has succeeded on the same database handle.
 */
package app.db.migration;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration66To68 extends Migration {

    public Migration66To68() {
        // A single object covers 66 to 68, so a database at 66 is taken directly to 68 by this one
        // step.
        super(66, 68);
    }

    /**
     * This is used as a plain object: migrate calls onPostMigrate itself, because Room only
     * invokes an AutoMigrationSpec for auto-migrations, not for a manual Migration like this one.
     */
    public final AutoMigrationSpec callback = new ClearDataMigration();

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // There is no IF EXISTS here, so if either table is absent the statement throws and the
        // migration fails.
        database.execSQL("DROP TABLE `FamilyMemberInfoTb`");
        database.execSQL("DROP TABLE `HeartRateDataTb`");
        // SQLite's ALTER TABLE can only append columns. Each new column is nullable with a NULL
        // default, so existing rows get NULL in it.
        database.execSQL("ALTER TABLE `HomeIdInfoTb` ADD COLUMN `buildingName` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `HomeIdInfoTb` ADD COLUMN `communityName` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `HomeIdInfoTb` ADD COLUMN `userType` INTEGER DEFAULT NULL");
        database.execSQL("ALTER TABLE `HomeIdInfoTb` ADD COLUMN `ownerAuth` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `HealthDataTortevoTb` ADD COLUMN `measureTimeEcg` INTEGER DEFAULT NULL");
        database.execSQL("ALTER TABLE `HealthDataTortevoTb` ADD COLUMN `measureTimeUran` INTEGER DEFAULT NULL");
        database.execSQL("ALTER TABLE `HealthDataTortevoTb` ADD COLUMN `measureTimeBlood` INTEGER DEFAULT NULL");
        database.execSQL("ALTER TABLE `HealthDataTortevoTb` ADD COLUMN `measureTimeFat` INTEGER DEFAULT NULL");
        database.execSQL("ALTER TABLE `PleasantSleepInfoTb` ADD COLUMN `studyEndPopUpFlag` INTEGER DEFAULT NULL");
        database.execSQL("ALTER TABLE `PleasantSleepInfoTb` ADD COLUMN `mainAccountUserId` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `PleasantSleepInfoTb` ADD COLUMN `studyEndPopUpFlagReal` INTEGER DEFAULT NULL");
        database.execSQL("ALTER TABLE `PleasantSleepInfoTb` ADD COLUMN `studyStatus` INTEGER DEFAULT NULL");
        // IF NOT EXISTS lets these creates pass when the table is already present. Room checks the
        // resulting schema against its expectations after migrate, so these column definitions
        // have to line up with that.
        database.execSQL("CREATE TABLE IF NOT EXISTS `NotifyInfoEntityTb` (`noticeId` INTEGER NOT NULL, `noticeTime` INTEGER, `noticeAlreadyReadStatus` INTEGER, `noticeType` INTEGER, `noticeMessage` TEXT, `pleasantSleepId` INTEGER, `pleasantSleepName` TEXT, PRIMARY KEY(`noticeId`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `DeleteAccountTb` (`userId` TEXT NOT NULL, `phoneNum` TEXT, `deletingFlag` INTEGER, `deleteRetryFlag` INTEGER, `deleteCount` INTEGER, PRIMARY KEY(`userId`))");

        // Clears the tables only after all drops, alters and creates have run.
        callback.onPostMigrate(database);
    }
}
