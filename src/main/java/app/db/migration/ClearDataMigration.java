/*
 * Empties a fixed list of tables once Room finishes a schema change, through its onPostMigrate
 * hook; the schemas stay in place and only the rows go. It holds no state, and Migration66To68
 * also calls it directly at the end of its own migrate step.
 */
package app.db.migration;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class ClearDataMigration implements AutoMigrationSpec {
    public ClearDataMigration() {
    }

    @Override
    public void onPostMigrate(@NonNull SupportSQLiteDatabase database) {
        // The DELETEs run one by one in list order. A DELETE on a table that does not exist
        // throws, which stops the tables after it from being cleared.
        database.execSQL("delete from AirConditioningStatusInfoTb");
        database.execSQL("delete from RoomInfoEntity");
        database.execSQL("delete from DeviceInfoTb");
        database.execSQL("delete from InnovationStatusInfoTb");
        database.execSQL("delete from IntegrationInfoTb");
        database.execSQL("delete from LightPleasantSleepInfoTb");
        database.execSQL("delete from OpenIdInfoTb");
        database.execSQL("delete from PleasantSleepInfoTb");
        database.execSQL("delete from SleepSensorTb");
        database.execSQL("delete from SwitchInfoTb");
        database.execSQL("delete from TimeoutInfoTb");
        database.execSQL("delete from HealthInfoTb");
        database.execSQL("delete from HealthHistoryGraphInfoDb");
        database.execSQL("delete from HealthHistoryTb");
        database.execSQL("delete from PSCDeviceInfoTb");
        database.execSQL("delete from SleepDataTb");
        database.execSQL("delete from SleepDataListTb");
        database.execSQL("delete from IgnoreVersionInfoTb");
    }
}
