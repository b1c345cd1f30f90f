/*
 * Keeps the latest sleep report per device in the SleepDataTb table through Room. It also holds
 * the two static helpers that map a report to and from SQL for both this table and
 * SleepDataListTb. The insertion adapter's INSERT OR REPLACE statement is filled by bindReport,
 * which binds the 124 DeviceBaseInfo columns by position. getByDeviceId reads one row back with
 * readReport, which finds the same columns by name. Whenever a report column is added, removed or
 * reordered, bindReport, readReport and both INSERT column lists in this package must change
 * together.
 */
package app.sleep.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.DeviceBaseInfo;
import app.data.model.Setting;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for SleepDataTb: the last sleep report of each device (one row per deviceId).
 */
public final class SettingDaoImpl implements SettingDao {
    /**
     * The Room database that getByDeviceId and insert run against. The insertion adapter below is
     * tied to the same instance, so its writes and this DAO's reads share one database.
     */
    public final RoomDatabase __db;
    /**
     * The single prepared insert for SleepDataTb. It is created in the constructor and reused by
     * each insert call rather than rebuilt per write.
     */
    public final EntityInsertionAdapter<Setting> __insertionAdapterOfSetting;

    public SettingDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSetting = new EntityInsertionAdapter<Setting>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a report whose key is already stored replaces that row, so a
                // device's report is overwritten rather than rejected. The column order here fixes
                // positions 1 to 124, which bindReport fills one by one.
                return "INSERT OR REPLACE INTO `SleepDataTb` (`deviceId`,`manageDate`,`reportTime`,`dataTime`,`openId`,`sleepQuality1`,`deepSleepDuration1`,`lightSleepDuration1`,`wakeDuration1`,`sleepDuration1`,`goToBedTime1`,`getUpTime1`,`breathRate1`,`heartRate1`,`turnOverTimes1`,`beatPercent1`,`timeOfSleeping`,`timeOfSleepingName`,`timeOfSleepingRangeFlag`,`timeOfSleepingReferRange`,`timeOfSleepingSuggest`,`bedTime`,`bedTimeName`,`bedTimeRangeFlag`,`bedTimeReferRange`,`bedTimeSuggest`,`percentageOfDeepSleep`,`percentageOfDeepSleepName`,`percentageOfDeepSleepRangeFlag`,`percentageOfDeepSleepReferRange`,`percentageOfDeepSleepSuggest`,`rateOfFallingAsleep`,`rateOfFallingAsleepName`,`rateOfFallingAsleepRangeFlag`,`rateOfFallingAsleepReferRange`,`rateOfFallingAsleepSuggest`,`sleepingBiorhythm`,`sleepingBiorhythmName`,`sleepingBiorhythmRangeFlag`,`sleepingBiorhythmReferRange`,`sleepingBiorhythmSuggest`,`biorhythmDuringSleep`,`biorhythmDuringSleepName`,`biorhythmDuringSleepRangeFlag`,`biorhythmDuringSleepReferRange`,`biorhythmDuringSleepSuggest`,`numberOfSnoring`,`numberOfSnoringName`,`numberOfSnoringRangeFlag`,`numberOfSnoringReferRange`,`numberOfSnoringSuggest`,`numberOfCoughs`,`numberOfCoughsName`,`numberOfCoughsRangeFlag`,`numberOfCoughsReferRange`,`numberOfCoughsSuggest`,`numberOfBruxism`,`numberOfBruxismName`,`numberOfBruxismRangeFlag`,`numberOfBruxismReferRange`,`numberOfBruxismSuggest`,`numberOfApneas`,`numberOfApneasName`,`numberOfApneasRangeFlag`,`numberOfApneasReferRange`,`numberOfApneasSuggest`,`insomniaTime`,`insomniaTimeName`,`insomniaTimeRangeFlag`,`insomniaTimeReferRange`,`insomniaTimeSuggest`,`numberOfTimesAwakenedSlightly`,`numberOfTimesAwakenedSlightlyName`,`numberOfTimesAwakenedSlightlyRangeFlag`,`numberOfTimesAwakenedSlightlyReferRange`,`numberOfTimesAwakenedSlightlySuggest`,`numberOfAwakenings`,`numberOfAwakeningsName`,`numberOfAwakeningsRangeFlag`,`numberOfAwakeningsReferRange`,`numberOfAwakeningsSuggest`,`durationOfNightAwakening`,`durationOfNightAwakeningName`,`durationOfNightAwakeningRangeFlag`,`durationOfNightAwakeningReferRange`,`durationOfNightAwakeningSuggest`,`sleepQuality`,`sleepQualityName`,`sleepQualityRangeFlag`,`sleepQualityReferRange`,`sleepQualitySuggest`,`numberOfHoursAwake`,`numberOfHoursAwakeName`,`numberOfHoursAwakeRangeFlag`,`numberOfHoursAwakeReferRange`,`numberOfHoursAwakeSuggest`,`getOutOfBed`,`getOutOfBedName`,`getOutOfBedRangeFlag`,`getOutOfBedReferRange`,`getOutOfBedSuggest`,`heartRate`,`heartRateName`,`heartRateRangeFlag`,`heartRateReferRange`,`heartRateSuggest`,`respiratoryRate`,`respiratoryRateName`,`respiratoryRateRangeFlag`,`respiratoryRateReferRange`,`respiratoryRateSuggest`,`fall`,`fallName`,`fallRangeFlag`,`fallReferRange`,`fallSuggest`,`timeOfFallingAsleep`,`timeOfFallingAsleepName`,`timeOfFallingAsleepRangeFlag`,`timeOfFallingAsleepReferRange`,`timeOfFallingAsleepSuggest`,`sleepType`,`sleepTypeName`,`sleepTypeTips`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Setting value) {
                // Delegates to the shared binder, so this statement and the one in RecordDao3Impl
                // must list the same columns in the same order.
                bindReport(stmt, value);
            }
        };
    }

    @Override
    public Setting getByDeviceId(final String deviceId) {
        // Only the first row of the cursor is read below. If several rows matched, the rest would
        // be ignored.
        final String _sql = "SELECT * FROM SleepDataTb WHERE deviceId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null deviceId binds SQL NULL. Since deviceId = NULL is never true in SQL, the query
        // matches nothing and the method returns null.
        if (deviceId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, deviceId);
        }
        __db.assertNotSuspendingTransaction();
        // maybeCopy is false, so the live cursor is read directly; the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Stays null when the cursor is empty, so a caller gets null, not a blank Setting, for
            // a device with no stored report.
            Setting _result = null;
            // moveToFirst returns false on an empty cursor, which leaves _result at null.
            // Otherwise it places the cursor on the row that readReport expects to read.
            if (_cursor.moveToFirst()) {
                final Setting _item = new Setting();
                readReport(_cursor, _item);
                _result = _item;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled statement returned in every case, including when
            // readReport throws because a column is missing. The statement must not be used after
            // release.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Long insert(final Setting setting) {
        // Room's guard against running this blocking write inside a suspending transaction. It
        // comes before beginTransaction so a misuse fails before anything is written.
        __db.assertNotSuspendingTransaction();
        // The single insert is wrapped in a transaction. If binding or executing throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
            // The returned primitive row id is boxed into the Long result, so insert never returns
            // null.
            long _result = __insertionAdapterOfSetting.insertAndReturnId(setting);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /** Binds one sleep report (the columns of DeviceBaseInfo) to the insert statement, in column order. */
    static void bindReport(SupportSQLiteStatement stmt, DeviceBaseInfo value) {
        // Position 1 is deviceId. Every nullable field below follows the same rule: SQL NULL when
        // the Java value is null, otherwise the typed bind. For numeric fields the check also
        // avoids unboxing a null Integer into bindLong, which would throw NullPointerException.
        if (value.deviceId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.deviceId);
        }
        // Positions 2 to 4 (manageDate, reportTime, dataTime) are bound with bindLong and no null
        // check, so these fields must always hold a value. manageDate is the column
        // queryByDeviceAndRange filters on with its inclusive bounds.
        stmt.bindLong(2, value.manageDate);
        stmt.bindLong(3, value.reportTime);
        stmt.bindLong(4, value.dataTime);
        // Position 5, openId, is stored as text or NULL. It is the last of the five leading
        // identification and time columns, before the per-night figures start at 6.
        if (value.openId == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.openId);
        }
        // Position 6, sleepQuality1, is bound as text. It is a separate column from sleepQuality
        // at position 87, and readReport reads them independently.
        if (value.sleepQuality1 == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.sleepQuality1);
        }
        // Positions 7 to 10 are integer durations. Each Integer is widened to long by bindLong: a
        // value of 90 is stored as the integer 90, and readReport reads it back with getInt.
        if (value.deepSleepDuration1 == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindLong(7, value.deepSleepDuration1);
        }
        if (value.lightSleepDuration1 == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindLong(8, value.lightSleepDuration1);
        }
        if (value.wakeDuration1 == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindLong(9, value.wakeDuration1);
        }
        if (value.sleepDuration1 == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindLong(10, value.sleepDuration1);
        }
        // Positions 11 and 12, goToBedTime1 and getUpTime1, are bound as strings, so any time
        // value they carry is kept as text rather than as a number.
        if (value.goToBedTime1 == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, value.goToBedTime1);
        }
        if (value.getUpTime1 == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, value.getUpTime1);
        }
        // Positions 13 to 15 are integers: breathRate1, heartRate1 and turnOverTimes1. heartRate1
        // here is distinct from the text column heartRate at position 102.
        if (value.breathRate1 == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindLong(13, value.breathRate1);
        }
        if (value.heartRate1 == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindLong(14, value.heartRate1);
        }
        if (value.turnOverTimes1 == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindLong(15, value.turnOverTimes1);
        }
        // Position 16, beatPercent1, is the only floating-point column. bindDouble widens the
        // stored float to double, and readReport reads it back with getFloat.
        if (value.beatPercent1 == null) {
            stmt.bindNull(16);
        } else {
            stmt.bindDouble(16, value.beatPercent1);
        }
        // From position 17 the report has 21 five-column groups, each ordered as value (text),
        // Name (text), RangeFlag (integer), ReferRange (text), Suggest (text). Group k starts at
        // 17 + 5k. This first group, timeOfSleeping, is k = 0 and covers positions 17 to 21.
        if (value.timeOfSleeping == null) {
            stmt.bindNull(17);
        } else {
            stmt.bindString(17, value.timeOfSleeping);
        }
        if (value.timeOfSleepingName == null) {
            stmt.bindNull(18);
        } else {
            stmt.bindString(18, value.timeOfSleepingName);
        }
        // RangeFlag is always the third slot of a group and the only integer in it. Here it is 17
        // + 2 = 19. A null flag is stored as NULL, not 0, so readReport can tell the two apart.
        if (value.timeOfSleepingRangeFlag == null) {
            stmt.bindNull(19);
        } else {
            stmt.bindLong(19, value.timeOfSleepingRangeFlag);
        }
        if (value.timeOfSleepingReferRange == null) {
            stmt.bindNull(20);
        } else {
            stmt.bindString(20, value.timeOfSleepingReferRange);
        }
        if (value.timeOfSleepingSuggest == null) {
            stmt.bindNull(21);
        } else {
            stmt.bindString(21, value.timeOfSleepingSuggest);
        }
        // bedTime is group k = 1, so 17 + 5 = 22 starts it, and its five columns run from 22 to
        // 26, with the flag at 24.
        if (value.bedTime == null) {
            stmt.bindNull(22);
        } else {
            stmt.bindString(22, value.bedTime);
        }
        if (value.bedTimeName == null) {
            stmt.bindNull(23);
        } else {
            stmt.bindString(23, value.bedTimeName);
        }
        if (value.bedTimeRangeFlag == null) {
            stmt.bindNull(24);
        } else {
            stmt.bindLong(24, value.bedTimeRangeFlag);
        }
        if (value.bedTimeReferRange == null) {
            stmt.bindNull(25);
        } else {
            stmt.bindString(25, value.bedTimeReferRange);
        }
        if (value.bedTimeSuggest == null) {
            stmt.bindNull(26);
        } else {
            stmt.bindString(26, value.bedTimeSuggest);
        }
        // percentageOfDeepSleep is group k = 2, positions 27 to 31. Its value is bound with
        // bindString, so the percentage is stored as text, not as a number.
        if (value.percentageOfDeepSleep == null) {
            stmt.bindNull(27);
        } else {
            stmt.bindString(27, value.percentageOfDeepSleep);
        }
        if (value.percentageOfDeepSleepName == null) {
            stmt.bindNull(28);
        } else {
            stmt.bindString(28, value.percentageOfDeepSleepName);
        }
        if (value.percentageOfDeepSleepRangeFlag == null) {
            stmt.bindNull(29);
        } else {
            stmt.bindLong(29, value.percentageOfDeepSleepRangeFlag);
        }
        if (value.percentageOfDeepSleepReferRange == null) {
            stmt.bindNull(30);
        } else {
            stmt.bindString(30, value.percentageOfDeepSleepReferRange);
        }
        if (value.percentageOfDeepSleepSuggest == null) {
            stmt.bindNull(31);
        } else {
            stmt.bindString(31, value.percentageOfDeepSleepSuggest);
        }
        // rateOfFallingAsleep is group k = 3, positions 32 to 36, with its integer flag at 34.
        // Like the other group values, the rate itself is bound as text.
        if (value.rateOfFallingAsleep == null) {
            stmt.bindNull(32);
        } else {
            stmt.bindString(32, value.rateOfFallingAsleep);
        }
        if (value.rateOfFallingAsleepName == null) {
            stmt.bindNull(33);
        } else {
            stmt.bindString(33, value.rateOfFallingAsleepName);
        }
        if (value.rateOfFallingAsleepRangeFlag == null) {
            stmt.bindNull(34);
        } else {
            stmt.bindLong(34, value.rateOfFallingAsleepRangeFlag);
        }
        if (value.rateOfFallingAsleepReferRange == null) {
            stmt.bindNull(35);
        } else {
            stmt.bindString(35, value.rateOfFallingAsleepReferRange);
        }
        if (value.rateOfFallingAsleepSuggest == null) {
            stmt.bindNull(36);
        } else {
            stmt.bindString(36, value.rateOfFallingAsleepSuggest);
        }
        // sleepingBiorhythm is group k = 4, positions 37 to 41. It is a different group from
        // biorhythmDuringSleep, which follows at 42.
        if (value.sleepingBiorhythm == null) {
            stmt.bindNull(37);
        } else {
            stmt.bindString(37, value.sleepingBiorhythm);
        }
        if (value.sleepingBiorhythmName == null) {
            stmt.bindNull(38);
        } else {
            stmt.bindString(38, value.sleepingBiorhythmName);
        }
        if (value.sleepingBiorhythmRangeFlag == null) {
            stmt.bindNull(39);
        } else {
            stmt.bindLong(39, value.sleepingBiorhythmRangeFlag);
        }
        if (value.sleepingBiorhythmReferRange == null) {
            stmt.bindNull(40);
        } else {
            stmt.bindString(40, value.sleepingBiorhythmReferRange);
        }
        if (value.sleepingBiorhythmSuggest == null) {
            stmt.bindNull(41);
        } else {
            stmt.bindString(41, value.sleepingBiorhythmSuggest);
        }
        // biorhythmDuringSleep is group k = 5, positions 42 to 46, with the flag at 44.
        if (value.biorhythmDuringSleep == null) {
            stmt.bindNull(42);
        } else {
            stmt.bindString(42, value.biorhythmDuringSleep);
        }
        if (value.biorhythmDuringSleepName == null) {
            stmt.bindNull(43);
        } else {
            stmt.bindString(43, value.biorhythmDuringSleepName);
        }
        if (value.biorhythmDuringSleepRangeFlag == null) {
            stmt.bindNull(44);
        } else {
            stmt.bindLong(44, value.biorhythmDuringSleepRangeFlag);
        }
        if (value.biorhythmDuringSleepReferRange == null) {
            stmt.bindNull(45);
        } else {
            stmt.bindString(45, value.biorhythmDuringSleepReferRange);
        }
        if (value.biorhythmDuringSleepSuggest == null) {
            stmt.bindNull(46);
        } else {
            stmt.bindString(46, value.biorhythmDuringSleepSuggest);
        }
        // numberOfSnoring is group k = 6, positions 47 to 51. The count is bound with bindString,
        // so it is stored and read back as a string even though it names a number.
        if (value.numberOfSnoring == null) {
            stmt.bindNull(47);
        } else {
            stmt.bindString(47, value.numberOfSnoring);
        }
        if (value.numberOfSnoringName == null) {
            stmt.bindNull(48);
        } else {
            stmt.bindString(48, value.numberOfSnoringName);
        }
        if (value.numberOfSnoringRangeFlag == null) {
            stmt.bindNull(49);
        } else {
            stmt.bindLong(49, value.numberOfSnoringRangeFlag);
        }
        if (value.numberOfSnoringReferRange == null) {
            stmt.bindNull(50);
        } else {
            stmt.bindString(50, value.numberOfSnoringReferRange);
        }
        if (value.numberOfSnoringSuggest == null) {
            stmt.bindNull(51);
        } else {
            stmt.bindString(51, value.numberOfSnoringSuggest);
        }
        // numberOfCoughs is group k = 7, positions 52 to 56. Its count is stored as text and its
        // flag at 54 as an integer.
        if (value.numberOfCoughs == null) {
            stmt.bindNull(52);
        } else {
            stmt.bindString(52, value.numberOfCoughs);
        }
        if (value.numberOfCoughsName == null) {
            stmt.bindNull(53);
        } else {
            stmt.bindString(53, value.numberOfCoughsName);
        }
        if (value.numberOfCoughsRangeFlag == null) {
            stmt.bindNull(54);
        } else {
            stmt.bindLong(54, value.numberOfCoughsRangeFlag);
        }
        if (value.numberOfCoughsReferRange == null) {
            stmt.bindNull(55);
        } else {
            stmt.bindString(55, value.numberOfCoughsReferRange);
        }
        if (value.numberOfCoughsSuggest == null) {
            stmt.bindNull(56);
        } else {
            stmt.bindString(56, value.numberOfCoughsSuggest);
        }
        // numberOfBruxism is group k = 8, positions 57 to 61, with the flag at 59.
        if (value.numberOfBruxism == null) {
            stmt.bindNull(57);
        } else {
            stmt.bindString(57, value.numberOfBruxism);
        }
        if (value.numberOfBruxismName == null) {
            stmt.bindNull(58);
        } else {
            stmt.bindString(58, value.numberOfBruxismName);
        }
        if (value.numberOfBruxismRangeFlag == null) {
            stmt.bindNull(59);
        } else {
            stmt.bindLong(59, value.numberOfBruxismRangeFlag);
        }
        if (value.numberOfBruxismReferRange == null) {
            stmt.bindNull(60);
        } else {
            stmt.bindString(60, value.numberOfBruxismReferRange);
        }
        if (value.numberOfBruxismSuggest == null) {
            stmt.bindNull(61);
        } else {
            stmt.bindString(61, value.numberOfBruxismSuggest);
        }
        // numberOfApneas is group k = 9. Worked through the formula, 17 + 5 × 9 = 62, so the group
        // covers 62 to 66 and the flag sits at 64.
        if (value.numberOfApneas == null) {
            stmt.bindNull(62);
        } else {
            stmt.bindString(62, value.numberOfApneas);
        }
        if (value.numberOfApneasName == null) {
            stmt.bindNull(63);
        } else {
            stmt.bindString(63, value.numberOfApneasName);
        }
        if (value.numberOfApneasRangeFlag == null) {
            stmt.bindNull(64);
        } else {
            stmt.bindLong(64, value.numberOfApneasRangeFlag);
        }
        if (value.numberOfApneasReferRange == null) {
            stmt.bindNull(65);
        } else {
            stmt.bindString(65, value.numberOfApneasReferRange);
        }
        if (value.numberOfApneasSuggest == null) {
            stmt.bindNull(66);
        } else {
            stmt.bindString(66, value.numberOfApneasSuggest);
        }
        // insomniaTime is group k = 10, positions 67 to 71. The value is text, as in every group.
        if (value.insomniaTime == null) {
            stmt.bindNull(67);
        } else {
            stmt.bindString(67, value.insomniaTime);
        }
        if (value.insomniaTimeName == null) {
            stmt.bindNull(68);
        } else {
            stmt.bindString(68, value.insomniaTimeName);
        }
        if (value.insomniaTimeRangeFlag == null) {
            stmt.bindNull(69);
        } else {
            stmt.bindLong(69, value.insomniaTimeRangeFlag);
        }
        if (value.insomniaTimeReferRange == null) {
            stmt.bindNull(70);
        } else {
            stmt.bindString(70, value.insomniaTimeReferRange);
        }
        if (value.insomniaTimeSuggest == null) {
            stmt.bindNull(71);
        } else {
            stmt.bindString(71, value.insomniaTimeSuggest);
        }
        // numberOfTimesAwakenedSlightly is group k = 11, positions 72 to 76, with the flag at 74.
        if (value.numberOfTimesAwakenedSlightly == null) {
            stmt.bindNull(72);
        } else {
            stmt.bindString(72, value.numberOfTimesAwakenedSlightly);
        }
        if (value.numberOfTimesAwakenedSlightlyName == null) {
            stmt.bindNull(73);
        } else {
            stmt.bindString(73, value.numberOfTimesAwakenedSlightlyName);
        }
        if (value.numberOfTimesAwakenedSlightlyRangeFlag == null) {
            stmt.bindNull(74);
        } else {
            stmt.bindLong(74, value.numberOfTimesAwakenedSlightlyRangeFlag);
        }
        if (value.numberOfTimesAwakenedSlightlyReferRange == null) {
            stmt.bindNull(75);
        } else {
            stmt.bindString(75, value.numberOfTimesAwakenedSlightlyReferRange);
        }
        if (value.numberOfTimesAwakenedSlightlySuggest == null) {
            stmt.bindNull(76);
        } else {
            stmt.bindString(76, value.numberOfTimesAwakenedSlightlySuggest);
        }
        // numberOfAwakenings is group k = 12, positions 77 to 81. It is a separate group from
        // numberOfTimesAwakenedSlightly just before it.
        if (value.numberOfAwakenings == null) {
            stmt.bindNull(77);
        } else {
            stmt.bindString(77, value.numberOfAwakenings);
        }
        if (value.numberOfAwakeningsName == null) {
            stmt.bindNull(78);
        } else {
            stmt.bindString(78, value.numberOfAwakeningsName);
        }
        if (value.numberOfAwakeningsRangeFlag == null) {
            stmt.bindNull(79);
        } else {
            stmt.bindLong(79, value.numberOfAwakeningsRangeFlag);
        }
        if (value.numberOfAwakeningsReferRange == null) {
            stmt.bindNull(80);
        } else {
            stmt.bindString(80, value.numberOfAwakeningsReferRange);
        }
        if (value.numberOfAwakeningsSuggest == null) {
            stmt.bindNull(81);
        } else {
            stmt.bindString(81, value.numberOfAwakeningsSuggest);
        }
        // durationOfNightAwakening is group k = 13, positions 82 to 86. The duration is bound as
        // text, unlike the integer durations at 7 to 10.
        if (value.durationOfNightAwakening == null) {
            stmt.bindNull(82);
        } else {
            stmt.bindString(82, value.durationOfNightAwakening);
        }
        if (value.durationOfNightAwakeningName == null) {
            stmt.bindNull(83);
        } else {
            stmt.bindString(83, value.durationOfNightAwakeningName);
        }
        if (value.durationOfNightAwakeningRangeFlag == null) {
            stmt.bindNull(84);
        } else {
            stmt.bindLong(84, value.durationOfNightAwakeningRangeFlag);
        }
        if (value.durationOfNightAwakeningReferRange == null) {
            stmt.bindNull(85);
        } else {
            stmt.bindString(85, value.durationOfNightAwakeningReferRange);
        }
        if (value.durationOfNightAwakeningSuggest == null) {
            stmt.bindNull(86);
        } else {
            stmt.bindString(86, value.durationOfNightAwakeningSuggest);
        }
        // sleepQuality is group k = 14, positions 87 to 91. It is stored apart from the single
        // sleepQuality1 text column at position 6.
        if (value.sleepQuality == null) {
            stmt.bindNull(87);
        } else {
            stmt.bindString(87, value.sleepQuality);
        }
        if (value.sleepQualityName == null) {
            stmt.bindNull(88);
        } else {
            stmt.bindString(88, value.sleepQualityName);
        }
        if (value.sleepQualityRangeFlag == null) {
            stmt.bindNull(89);
        } else {
            stmt.bindLong(89, value.sleepQualityRangeFlag);
        }
        if (value.sleepQualityReferRange == null) {
            stmt.bindNull(90);
        } else {
            stmt.bindString(90, value.sleepQualityReferRange);
        }
        if (value.sleepQualitySuggest == null) {
            stmt.bindNull(91);
        } else {
            stmt.bindString(91, value.sleepQualitySuggest);
        }
        // numberOfHoursAwake is group k = 15, positions 92 to 96, with the flag at 94.
        if (value.numberOfHoursAwake == null) {
            stmt.bindNull(92);
        } else {
            stmt.bindString(92, value.numberOfHoursAwake);
        }
        if (value.numberOfHoursAwakeName == null) {
            stmt.bindNull(93);
        } else {
            stmt.bindString(93, value.numberOfHoursAwakeName);
        }
        if (value.numberOfHoursAwakeRangeFlag == null) {
            stmt.bindNull(94);
        } else {
            stmt.bindLong(94, value.numberOfHoursAwakeRangeFlag);
        }
        if (value.numberOfHoursAwakeReferRange == null) {
            stmt.bindNull(95);
        } else {
            stmt.bindString(95, value.numberOfHoursAwakeReferRange);
        }
        if (value.numberOfHoursAwakeSuggest == null) {
            stmt.bindNull(96);
        } else {
            stmt.bindString(96, value.numberOfHoursAwakeSuggest);
        }
        // getOutOfBed is group k = 16, positions 97 to 101. Reordering any group here without
        // changing the INSERT column lists would silently store values in the wrong columns.
        if (value.getOutOfBed == null) {
            stmt.bindNull(97);
        } else {
            stmt.bindString(97, value.getOutOfBed);
        }
        if (value.getOutOfBedName == null) {
            stmt.bindNull(98);
        } else {
            stmt.bindString(98, value.getOutOfBedName);
        }
        if (value.getOutOfBedRangeFlag == null) {
            stmt.bindNull(99);
        } else {
            stmt.bindLong(99, value.getOutOfBedRangeFlag);
        }
        if (value.getOutOfBedReferRange == null) {
            stmt.bindNull(100);
        } else {
            stmt.bindString(100, value.getOutOfBedReferRange);
        }
        if (value.getOutOfBedSuggest == null) {
            stmt.bindNull(101);
        } else {
            stmt.bindString(101, value.getOutOfBedSuggest);
        }
        // heartRate is group k = 17, positions 102 to 106. Its value is text, while the integer
        // heartRate1 lives at position 14.
        if (value.heartRate == null) {
            stmt.bindNull(102);
        } else {
            stmt.bindString(102, value.heartRate);
        }
        if (value.heartRateName == null) {
            stmt.bindNull(103);
        } else {
            stmt.bindString(103, value.heartRateName);
        }
        if (value.heartRateRangeFlag == null) {
            stmt.bindNull(104);
        } else {
            stmt.bindLong(104, value.heartRateRangeFlag);
        }
        if (value.heartRateReferRange == null) {
            stmt.bindNull(105);
        } else {
            stmt.bindString(105, value.heartRateReferRange);
        }
        if (value.heartRateSuggest == null) {
            stmt.bindNull(106);
        } else {
            stmt.bindString(106, value.heartRateSuggest);
        }
        // respiratoryRate is group k = 18, positions 107 to 111. It is separate from the integer
        // breathRate1 at position 13.
        if (value.respiratoryRate == null) {
            stmt.bindNull(107);
        } else {
            stmt.bindString(107, value.respiratoryRate);
        }
        if (value.respiratoryRateName == null) {
            stmt.bindNull(108);
        } else {
            stmt.bindString(108, value.respiratoryRateName);
        }
        if (value.respiratoryRateRangeFlag == null) {
            stmt.bindNull(109);
        } else {
            stmt.bindLong(109, value.respiratoryRateRangeFlag);
        }
        if (value.respiratoryRateReferRange == null) {
            stmt.bindNull(110);
        } else {
            stmt.bindString(110, value.respiratoryRateReferRange);
        }
        if (value.respiratoryRateSuggest == null) {
            stmt.bindNull(111);
        } else {
            stmt.bindString(111, value.respiratoryRateSuggest);
        }
        // fall is group k = 19, positions 112 to 116, with the flag at 114.
        if (value.fall == null) {
            stmt.bindNull(112);
        } else {
            stmt.bindString(112, value.fall);
        }
        if (value.fallName == null) {
            stmt.bindNull(113);
        } else {
            stmt.bindString(113, value.fallName);
        }
        if (value.fallRangeFlag == null) {
            stmt.bindNull(114);
        } else {
            stmt.bindLong(114, value.fallRangeFlag);
        }
        if (value.fallReferRange == null) {
            stmt.bindNull(115);
        } else {
            stmt.bindString(115, value.fallReferRange);
        }
        if (value.fallSuggest == null) {
            stmt.bindNull(116);
        } else {
            stmt.bindString(116, value.fallSuggest);
        }
        // timeOfFallingAsleep is the last full group, k = 20: 17 + 100 = 117, so it covers 117 to
        // 121.
        if (value.timeOfFallingAsleep == null) {
            stmt.bindNull(117);
        } else {
            stmt.bindString(117, value.timeOfFallingAsleep);
        }
        if (value.timeOfFallingAsleepName == null) {
            stmt.bindNull(118);
        } else {
            stmt.bindString(118, value.timeOfFallingAsleepName);
        }
        if (value.timeOfFallingAsleepRangeFlag == null) {
            stmt.bindNull(119);
        } else {
            stmt.bindLong(119, value.timeOfFallingAsleepRangeFlag);
        }
        if (value.timeOfFallingAsleepReferRange == null) {
            stmt.bindNull(120);
        } else {
            stmt.bindString(120, value.timeOfFallingAsleepReferRange);
        }
        if (value.timeOfFallingAsleepSuggest == null) {
            stmt.bindNull(121);
        } else {
            stmt.bindString(121, value.timeOfFallingAsleepSuggest);
        }
        // The last three columns are not a five-column group. sleepType at 122 is an integer,
        // followed by the two text columns sleepTypeName and sleepTypeTips.
        if (value.sleepType == null) {
            stmt.bindNull(122);
        } else {
            stmt.bindLong(122, value.sleepType);
        }
        if (value.sleepTypeName == null) {
            stmt.bindNull(123);
        } else {
            stmt.bindString(123, value.sleepTypeName);
        }
        // Position 124 is the final placeholder. The total works out as 16 leading columns + 21
        // groups × 5 + 3 trailing = 124, which must equal the number of ? marks in both INSERT
        // statements.
        if (value.sleepTypeTips == null) {
            stmt.bindNull(124);
        } else {
            stmt.bindString(124, value.sleepTypeTips);
        }
    }

    /** Reads the sleep report at the cursor's row into the item. */
    static void readReport(Cursor _cursor, DeviceBaseInfo _item) {
        // Column positions are looked up by name, not assumed, so reading does not depend on the
        // column order of SELECT *. getColumnIndexOrThrow throws IllegalArgumentException for a
        // missing name, so every query passed here must return all 124 columns. The lookups run on
        // every call, and queryByDeviceAndRange repeats them for each row.
        final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
        final int _cursorIndexOfManageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "manageDate");
        final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reportTime");
        // The indices for the three time columns feed the unchecked getLong reads below. Their
        // names must match the ones bound at positions 2 to 4.
        final int _cursorIndexOfDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTime");
        final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
        final int _cursorIndexOfSleepQuality1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepQuality1");
        final int _cursorIndexOfDeepSleepDuration1 = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleepDuration1");
        final int _cursorIndexOfLightSleepDuration1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleepDuration1");
        final int _cursorIndexOfWakeDuration1 = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeDuration1");
        final int _cursorIndexOfSleepDuration1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDuration1");
        final int _cursorIndexOfGoToBedTime1 = CursorUtil.getColumnIndexOrThrow(_cursor, "goToBedTime1");
        final int _cursorIndexOfGetUpTime1 = CursorUtil.getColumnIndexOrThrow(_cursor, "getUpTime1");
        final int _cursorIndexOfBreathRate1 = CursorUtil.getColumnIndexOrThrow(_cursor, "breathRate1");
        final int _cursorIndexOfHeartRate1 = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate1");
        final int _cursorIndexOfTurnOverTimes1 = CursorUtil.getColumnIndexOrThrow(_cursor, "turnOverTimes1");
        // The index for beatPercent1, the only column later read with getFloat.
        final int _cursorIndexOfBeatPercent1 = CursorUtil.getColumnIndexOrThrow(_cursor, "beatPercent1");
        // From here the lookups follow the same 21 five-column groups that bindReport binds from
        // position 17. Only the names matter here, not the positions.
        final int _cursorIndexOfTimeOfSleeping = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOfSleeping");
        final int _cursorIndexOfTimeOfSleepingName = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOfSleepingName");
        final int _cursorIndexOfTimeOfSleepingRangeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOfSleepingRangeFlag");
        final int _cursorIndexOfTimeOfSleepingReferRange = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOfSleepingReferRange");
        final int _cursorIndexOfTimeOfSleepingSuggest = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOfSleepingSuggest");
        final int _cursorIndexOfBedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bedTime");
        final int _cursorIndexOfBedTimeName = CursorUtil.getColumnIndexOrThrow(_cursor, "bedTimeName");
        final int _cursorIndexOfBedTimeRangeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "bedTimeRangeFlag");
        final int _cursorIndexOfBedTimeReferRange = CursorUtil.getColumnIndexOrThrow(_cursor, "bedTimeReferRange");
        final int _cursorIndexOfBedTimeSuggest = CursorUtil.getColumnIndexOrThrow(_cursor, "bedTimeSuggest");
        final int _cursorIndexOfPercentageOfDeepSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "percentageOfDeepSleep");
        final int _cursorIndexOfPercentageOfDeepSleepName = CursorUtil.getColumnIndexOrThrow(_cursor, "percentageOfDeepSleepName");
        final int _cursorIndexOfPercentageOfDeepSleepRangeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "percentageOfDeepSleepRangeFlag");
        final int _cursorIndexOfPercentageOfDeepSleepReferRange = CursorUtil.getColumnIndexOrThrow(_cursor, "percentageOfDeepSleepReferRange");
        final int _cursorIndexOfPercentageOfDeepSleepSuggest = CursorUtil.getColumnIndexOrThrow(_cursor, "percentageOfDeepSleepSuggest");
        final int _cursorIndexOfRateOfFallingAsleep = CursorUtil.getColumnIndexOrThrow(_cursor, "rateOfFallingAsleep");
        final int _cursorIndexOfRateOfFallingAsleepName = CursorUtil.getColumnIndexOrThrow(_cursor, "rateOfFallingAsleepName");
        final int _cursorIndexOfRateOfFallingAsleepRangeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "rateOfFallingAsleepRangeFlag");
        final int _cursorIndexOfRateOfFallingAsleepReferRange = CursorUtil.getColumnIndexOrThrow(_cursor, "rateOfFallingAsleepReferRange");
        final int _cursorIndexOfRateOfFallingAsleepSuggest = CursorUtil.getColumnIndexOrThrow(_cursor, "rateOfFallingAsleepSuggest");
        final int _cursorIndexOfSleepingBiorhythm = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepingBiorhythm");
        final int _cursorIndexOfSleepingBiorhythmName = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepingBiorhythmName");
        final int _cursorIndexOfSleepingBiorhythmRangeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepingBiorhythmRangeFlag");
        final int _cursorIndexOfSleepingBiorhythmReferRange = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepingBiorhythmReferRange");
        final int _cursorIndexOfSleepingBiorhythmSuggest = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepingBiorhythmSuggest");
        final int _cursorIndexOfBiorhythmDuringSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "biorhythmDuringSleep");
        final int _cursorIndexOfBiorhythmDuringSleepName = CursorUtil.getColumnIndexOrThrow(_cursor, "biorhythmDuringSleepName");
        final int _cursorIndexOfBiorhythmDuringSleepRangeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "biorhythmDuringSleepRangeFlag");
        final int _cursorIndexOfBiorhythmDuringSleepReferRange = CursorUtil.getColumnIndexOrThrow(_cursor, "biorhythmDuringSleepReferRange");
        final int _cursorIndexOfBiorhythmDuringSleepSuggest = CursorUtil.getColumnIndexOrThrow(_cursor, "biorhythmDuringSleepSuggest");
        final int _cursorIndexOfNumberOfSnoring = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfSnoring");
        final int _cursorIndexOfNumberOfSnoringName = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfSnoringName");
        final int _cursorIndexOfNumberOfSnoringRangeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfSnoringRangeFlag");
        final int _cursorIndexOfNumberOfSnoringReferRange = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfSnoringReferRange");
        final int _cursorIndexOfNumberOfSnoringSuggest = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfSnoringSuggest");
        final int _cursorIndexOfNumberOfCoughs = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfCoughs");
        final int _cursorIndexOfNumberOfCoughsName = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfCoughsName");
        final int _cursorIndexOfNumberOfCoughsRangeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfCoughsRangeFlag");
        final int _cursorIndexOfNumberOfCoughsReferRange = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfCoughsReferRange");
        final int _cursorIndexOfNumberOfCoughsSuggest = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfCoughsSuggest");
        final int _cursorIndexOfNumberOfBruxism = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfBruxism");
        final int _cursorIndexOfNumberOfBruxismName = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfBruxismName");
        final int _cursorIndexOfNumberOfBruxismRangeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfBruxismRangeFlag");
        final int _cursorIndexOfNumberOfBruxismReferRange = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfBruxismReferRange");
        final int _cursorIndexOfNumberOfBruxismSuggest = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfBruxismSuggest");
        final int _cursorIndexOfNumberOfApneas = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfApneas");
        final int _cursorIndexOfNumberOfApneasName = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfApneasName");
        final int _cursorIndexOfNumberOfApneasRangeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfApneasRangeFlag");
        final int _cursorIndexOfNumberOfApneasReferRange = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfApneasReferRange");
        final int _cursorIndexOfNumberOfApneasSuggest = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfApneasSuggest");
        final int _cursorIndexOfInsomniaTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insomniaTime");
        final int _cursorIndexOfInsomniaTimeName = CursorUtil.getColumnIndexOrThrow(_cursor, "insomniaTimeName");
        final int _cursorIndexOfInsomniaTimeRangeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "insomniaTimeRangeFlag");
        final int _cursorIndexOfInsomniaTimeReferRange = CursorUtil.getColumnIndexOrThrow(_cursor, "insomniaTimeReferRange");
        final int _cursorIndexOfInsomniaTimeSuggest = CursorUtil.getColumnIndexOrThrow(_cursor, "insomniaTimeSuggest");
        final int _cursorIndexOfNumberOfTimesAwakenedSlightly = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfTimesAwakenedSlightly");
        final int _cursorIndexOfNumberOfTimesAwakenedSlightlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfTimesAwakenedSlightlyName");
        final int _cursorIndexOfNumberOfTimesAwakenedSlightlyRangeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfTimesAwakenedSlightlyRangeFlag");
        final int _cursorIndexOfNumberOfTimesAwakenedSlightlyReferRange = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfTimesAwakenedSlightlyReferRange");
        final int _cursorIndexOfNumberOfTimesAwakenedSlightlySuggest = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfTimesAwakenedSlightlySuggest");
        final int _cursorIndexOfNumberOfAwakenings = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfAwakenings");
        final int _cursorIndexOfNumberOfAwakeningsName = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfAwakeningsName");
        final int _cursorIndexOfNumberOfAwakeningsRangeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfAwakeningsRangeFlag");
        final int _cursorIndexOfNumberOfAwakeningsReferRange = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfAwakeningsReferRange");
        final int _cursorIndexOfNumberOfAwakeningsSuggest = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfAwakeningsSuggest");
        final int _cursorIndexOfDurationOfNightAwakening = CursorUtil.getColumnIndexOrThrow(_cursor, "durationOfNightAwakening");
        final int _cursorIndexOfDurationOfNightAwakeningName = CursorUtil.getColumnIndexOrThrow(_cursor, "durationOfNightAwakeningName");
        final int _cursorIndexOfDurationOfNightAwakeningRangeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "durationOfNightAwakeningRangeFlag");
        final int _cursorIndexOfDurationOfNightAwakeningReferRange = CursorUtil.getColumnIndexOrThrow(_cursor, "durationOfNightAwakeningReferRange");
        final int _cursorIndexOfDurationOfNightAwakeningSuggest = CursorUtil.getColumnIndexOrThrow(_cursor, "durationOfNightAwakeningSuggest");
        final int _cursorIndexOfSleepQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepQuality");
        final int _cursorIndexOfSleepQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepQualityName");
        final int _cursorIndexOfSleepQualityRangeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepQualityRangeFlag");
        final int _cursorIndexOfSleepQualityReferRange = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepQualityReferRange");
        final int _cursorIndexOfSleepQualitySuggest = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepQualitySuggest");
        final int _cursorIndexOfNumberOfHoursAwake = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfHoursAwake");
        final int _cursorIndexOfNumberOfHoursAwakeName = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfHoursAwakeName");
        final int _cursorIndexOfNumberOfHoursAwakeRangeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfHoursAwakeRangeFlag");
        final int _cursorIndexOfNumberOfHoursAwakeReferRange = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfHoursAwakeReferRange");
        final int _cursorIndexOfNumberOfHoursAwakeSuggest = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfHoursAwakeSuggest");
        final int _cursorIndexOfGetOutOfBed = CursorUtil.getColumnIndexOrThrow(_cursor, "getOutOfBed");
        final int _cursorIndexOfGetOutOfBedName = CursorUtil.getColumnIndexOrThrow(_cursor, "getOutOfBedName");
        final int _cursorIndexOfGetOutOfBedRangeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "getOutOfBedRangeFlag");
        final int _cursorIndexOfGetOutOfBedReferRange = CursorUtil.getColumnIndexOrThrow(_cursor, "getOutOfBedReferRange");
        final int _cursorIndexOfGetOutOfBedSuggest = CursorUtil.getColumnIndexOrThrow(_cursor, "getOutOfBedSuggest");
        final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
        final int _cursorIndexOfHeartRateName = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRateName");
        final int _cursorIndexOfHeartRateRangeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRateRangeFlag");
        final int _cursorIndexOfHeartRateReferRange = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRateReferRange");
        final int _cursorIndexOfHeartRateSuggest = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRateSuggest");
        final int _cursorIndexOfRespiratoryRate = CursorUtil.getColumnIndexOrThrow(_cursor, "respiratoryRate");
        final int _cursorIndexOfRespiratoryRateName = CursorUtil.getColumnIndexOrThrow(_cursor, "respiratoryRateName");
        final int _cursorIndexOfRespiratoryRateRangeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "respiratoryRateRangeFlag");
        final int _cursorIndexOfRespiratoryRateReferRange = CursorUtil.getColumnIndexOrThrow(_cursor, "respiratoryRateReferRange");
        final int _cursorIndexOfRespiratoryRateSuggest = CursorUtil.getColumnIndexOrThrow(_cursor, "respiratoryRateSuggest");
        final int _cursorIndexOfFall = CursorUtil.getColumnIndexOrThrow(_cursor, "fall");
        final int _cursorIndexOfFallName = CursorUtil.getColumnIndexOrThrow(_cursor, "fallName");
        final int _cursorIndexOfFallRangeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "fallRangeFlag");
        final int _cursorIndexOfFallReferRange = CursorUtil.getColumnIndexOrThrow(_cursor, "fallReferRange");
        final int _cursorIndexOfFallSuggest = CursorUtil.getColumnIndexOrThrow(_cursor, "fallSuggest");
        final int _cursorIndexOfTimeOfFallingAsleep = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOfFallingAsleep");
        final int _cursorIndexOfTimeOfFallingAsleepName = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOfFallingAsleepName");
        final int _cursorIndexOfTimeOfFallingAsleepRangeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOfFallingAsleepRangeFlag");
        final int _cursorIndexOfTimeOfFallingAsleepReferRange = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOfFallingAsleepReferRange");
        final int _cursorIndexOfTimeOfFallingAsleepSuggest = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOfFallingAsleepSuggest");
        // The three trailing columns are looked up last. sleepType is read as an integer, and the
        // other two are read as text.
        final int _cursorIndexOfSleepType = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepType");
        final int _cursorIndexOfSleepTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepTypeName");
        final int _cursorIndexOfSleepTypeTips = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepTypeTips");
        // Values are read only after all indices are known. The cursor must already be on a row,
        // which both callers guarantee with moveToFirst or moveToNext. A SQL NULL deviceId stays
        // null in the item.
        _item.deviceId = _cursor.isNull(_cursorIndexOfDeviceId) ? null : _cursor.getString(_cursorIndexOfDeviceId);
        // The three time columns are read with getLong and no isNull check, matching the
        // unconditional bindLong in bindReport. A NULL in these columns is therefore not turned
        // into a Java null here.
        _item.manageDate = _cursor.getLong(_cursorIndexOfManageDate);
        _item.reportTime = _cursor.getLong(_cursorIndexOfReportTime);
        _item.dataTime = _cursor.getLong(_cursorIndexOfDataTime);
        _item.openId = _cursor.isNull(_cursorIndexOfOpenId) ? null : _cursor.getString(_cursorIndexOfOpenId);
        _item.sleepQuality1 = _cursor.isNull(_cursorIndexOfSleepQuality1) ? null : _cursor.getString(_cursorIndexOfSleepQuality1);
        // Integer columns are read with getInt and boxed. The isNull check first keeps SQL NULL as
        // Java null instead of a number: a stored 90 becomes Integer 90, and a NULL stays null.
        _item.deepSleepDuration1 = _cursor.isNull(_cursorIndexOfDeepSleepDuration1) ? null : _cursor.getInt(_cursorIndexOfDeepSleepDuration1);
        _item.lightSleepDuration1 = _cursor.isNull(_cursorIndexOfLightSleepDuration1) ? null : _cursor.getInt(_cursorIndexOfLightSleepDuration1);
        _item.wakeDuration1 = _cursor.isNull(_cursorIndexOfWakeDuration1) ? null : _cursor.getInt(_cursorIndexOfWakeDuration1);
        _item.sleepDuration1 = _cursor.isNull(_cursorIndexOfSleepDuration1) ? null : _cursor.getInt(_cursorIndexOfSleepDuration1);
        _item.goToBedTime1 = _cursor.isNull(_cursorIndexOfGoToBedTime1) ? null : _cursor.getString(_cursorIndexOfGoToBedTime1);
        _item.getUpTime1 = _cursor.isNull(_cursorIndexOfGetUpTime1) ? null : _cursor.getString(_cursorIndexOfGetUpTime1);
        _item.breathRate1 = _cursor.isNull(_cursorIndexOfBreathRate1) ? null : _cursor.getInt(_cursorIndexOfBreathRate1);
        _item.heartRate1 = _cursor.isNull(_cursorIndexOfHeartRate1) ? null : _cursor.getInt(_cursorIndexOfHeartRate1);
        _item.turnOverTimes1 = _cursor.isNull(_cursorIndexOfTurnOverTimes1) ? null : _cursor.getInt(_cursorIndexOfTurnOverTimes1);
        // beatPercent1 was bound as a double and is read back with getFloat, so the item gets the
        // float nearest to the stored value.
        _item.beatPercent1 = _cursor.isNull(_cursorIndexOfBeatPercent1) ? null : _cursor.getFloat(_cursorIndexOfBeatPercent1);
        _item.timeOfSleeping = _cursor.isNull(_cursorIndexOfTimeOfSleeping) ? null : _cursor.getString(_cursorIndexOfTimeOfSleeping);
        _item.timeOfSleepingName = _cursor.isNull(_cursorIndexOfTimeOfSleepingName) ? null : _cursor.getString(_cursorIndexOfTimeOfSleepingName);
        // Each group's RangeFlag is read with getInt after an isNull check, so an unset flag comes
        // back as null and is never confused with 0.
        _item.timeOfSleepingRangeFlag = _cursor.isNull(_cursorIndexOfTimeOfSleepingRangeFlag) ? null : _cursor.getInt(_cursorIndexOfTimeOfSleepingRangeFlag);
        _item.timeOfSleepingReferRange = _cursor.isNull(_cursorIndexOfTimeOfSleepingReferRange) ? null : _cursor.getString(_cursorIndexOfTimeOfSleepingReferRange);
        _item.timeOfSleepingSuggest = _cursor.isNull(_cursorIndexOfTimeOfSleepingSuggest) ? null : _cursor.getString(_cursorIndexOfTimeOfSleepingSuggest);
        _item.bedTime = _cursor.isNull(_cursorIndexOfBedTime) ? null : _cursor.getString(_cursorIndexOfBedTime);
        _item.bedTimeName = _cursor.isNull(_cursorIndexOfBedTimeName) ? null : _cursor.getString(_cursorIndexOfBedTimeName);
        _item.bedTimeRangeFlag = _cursor.isNull(_cursorIndexOfBedTimeRangeFlag) ? null : _cursor.getInt(_cursorIndexOfBedTimeRangeFlag);
        _item.bedTimeReferRange = _cursor.isNull(_cursorIndexOfBedTimeReferRange) ? null : _cursor.getString(_cursorIndexOfBedTimeReferRange);
        _item.bedTimeSuggest = _cursor.isNull(_cursorIndexOfBedTimeSuggest) ? null : _cursor.getString(_cursorIndexOfBedTimeSuggest);
        _item.percentageOfDeepSleep = _cursor.isNull(_cursorIndexOfPercentageOfDeepSleep) ? null : _cursor.getString(_cursorIndexOfPercentageOfDeepSleep);
        _item.percentageOfDeepSleepName = _cursor.isNull(_cursorIndexOfPercentageOfDeepSleepName) ? null : _cursor.getString(_cursorIndexOfPercentageOfDeepSleepName);
        _item.percentageOfDeepSleepRangeFlag = _cursor.isNull(_cursorIndexOfPercentageOfDeepSleepRangeFlag) ? null : _cursor.getInt(_cursorIndexOfPercentageOfDeepSleepRangeFlag);
        _item.percentageOfDeepSleepReferRange = _cursor.isNull(_cursorIndexOfPercentageOfDeepSleepReferRange) ? null : _cursor.getString(_cursorIndexOfPercentageOfDeepSleepReferRange);
        _item.percentageOfDeepSleepSuggest = _cursor.isNull(_cursorIndexOfPercentageOfDeepSleepSuggest) ? null : _cursor.getString(_cursorIndexOfPercentageOfDeepSleepSuggest);
        _item.rateOfFallingAsleep = _cursor.isNull(_cursorIndexOfRateOfFallingAsleep) ? null : _cursor.getString(_cursorIndexOfRateOfFallingAsleep);
        _item.rateOfFallingAsleepName = _cursor.isNull(_cursorIndexOfRateOfFallingAsleepName) ? null : _cursor.getString(_cursorIndexOfRateOfFallingAsleepName);
        _item.rateOfFallingAsleepRangeFlag = _cursor.isNull(_cursorIndexOfRateOfFallingAsleepRangeFlag) ? null : _cursor.getInt(_cursorIndexOfRateOfFallingAsleepRangeFlag);
        _item.rateOfFallingAsleepReferRange = _cursor.isNull(_cursorIndexOfRateOfFallingAsleepReferRange) ? null : _cursor.getString(_cursorIndexOfRateOfFallingAsleepReferRange);
        _item.rateOfFallingAsleepSuggest = _cursor.isNull(_cursorIndexOfRateOfFallingAsleepSuggest) ? null : _cursor.getString(_cursorIndexOfRateOfFallingAsleepSuggest);
        _item.sleepingBiorhythm = _cursor.isNull(_cursorIndexOfSleepingBiorhythm) ? null : _cursor.getString(_cursorIndexOfSleepingBiorhythm);
        _item.sleepingBiorhythmName = _cursor.isNull(_cursorIndexOfSleepingBiorhythmName) ? null : _cursor.getString(_cursorIndexOfSleepingBiorhythmName);
        _item.sleepingBiorhythmRangeFlag = _cursor.isNull(_cursorIndexOfSleepingBiorhythmRangeFlag) ? null : _cursor.getInt(_cursorIndexOfSleepingBiorhythmRangeFlag);
        _item.sleepingBiorhythmReferRange = _cursor.isNull(_cursorIndexOfSleepingBiorhythmReferRange) ? null : _cursor.getString(_cursorIndexOfSleepingBiorhythmReferRange);
        _item.sleepingBiorhythmSuggest = _cursor.isNull(_cursorIndexOfSleepingBiorhythmSuggest) ? null : _cursor.getString(_cursorIndexOfSleepingBiorhythmSuggest);
        _item.biorhythmDuringSleep = _cursor.isNull(_cursorIndexOfBiorhythmDuringSleep) ? null : _cursor.getString(_cursorIndexOfBiorhythmDuringSleep);
        _item.biorhythmDuringSleepName = _cursor.isNull(_cursorIndexOfBiorhythmDuringSleepName) ? null : _cursor.getString(_cursorIndexOfBiorhythmDuringSleepName);
        _item.biorhythmDuringSleepRangeFlag = _cursor.isNull(_cursorIndexOfBiorhythmDuringSleepRangeFlag) ? null : _cursor.getInt(_cursorIndexOfBiorhythmDuringSleepRangeFlag);
        _item.biorhythmDuringSleepReferRange = _cursor.isNull(_cursorIndexOfBiorhythmDuringSleepReferRange) ? null : _cursor.getString(_cursorIndexOfBiorhythmDuringSleepReferRange);
        _item.biorhythmDuringSleepSuggest = _cursor.isNull(_cursorIndexOfBiorhythmDuringSleepSuggest) ? null : _cursor.getString(_cursorIndexOfBiorhythmDuringSleepSuggest);
        // Group values such as numberOfSnoring are read with getString, matching the bindString
        // calls that stored them, so callers receive these counts as strings.
        _item.numberOfSnoring = _cursor.isNull(_cursorIndexOfNumberOfSnoring) ? null : _cursor.getString(_cursorIndexOfNumberOfSnoring);
        _item.numberOfSnoringName = _cursor.isNull(_cursorIndexOfNumberOfSnoringName) ? null : _cursor.getString(_cursorIndexOfNumberOfSnoringName);
        _item.numberOfSnoringRangeFlag = _cursor.isNull(_cursorIndexOfNumberOfSnoringRangeFlag) ? null : _cursor.getInt(_cursorIndexOfNumberOfSnoringRangeFlag);
        _item.numberOfSnoringReferRange = _cursor.isNull(_cursorIndexOfNumberOfSnoringReferRange) ? null : _cursor.getString(_cursorIndexOfNumberOfSnoringReferRange);
        _item.numberOfSnoringSuggest = _cursor.isNull(_cursorIndexOfNumberOfSnoringSuggest) ? null : _cursor.getString(_cursorIndexOfNumberOfSnoringSuggest);
        _item.numberOfCoughs = _cursor.isNull(_cursorIndexOfNumberOfCoughs) ? null : _cursor.getString(_cursorIndexOfNumberOfCoughs);
        _item.numberOfCoughsName = _cursor.isNull(_cursorIndexOfNumberOfCoughsName) ? null : _cursor.getString(_cursorIndexOfNumberOfCoughsName);
        _item.numberOfCoughsRangeFlag = _cursor.isNull(_cursorIndexOfNumberOfCoughsRangeFlag) ? null : _cursor.getInt(_cursorIndexOfNumberOfCoughsRangeFlag);
        _item.numberOfCoughsReferRange = _cursor.isNull(_cursorIndexOfNumberOfCoughsReferRange) ? null : _cursor.getString(_cursorIndexOfNumberOfCoughsReferRange);
        _item.numberOfCoughsSuggest = _cursor.isNull(_cursorIndexOfNumberOfCoughsSuggest) ? null : _cursor.getString(_cursorIndexOfNumberOfCoughsSuggest);
        _item.numberOfBruxism = _cursor.isNull(_cursorIndexOfNumberOfBruxism) ? null : _cursor.getString(_cursorIndexOfNumberOfBruxism);
        _item.numberOfBruxismName = _cursor.isNull(_cursorIndexOfNumberOfBruxismName) ? null : _cursor.getString(_cursorIndexOfNumberOfBruxismName);
        _item.numberOfBruxismRangeFlag = _cursor.isNull(_cursorIndexOfNumberOfBruxismRangeFlag) ? null : _cursor.getInt(_cursorIndexOfNumberOfBruxismRangeFlag);
        _item.numberOfBruxismReferRange = _cursor.isNull(_cursorIndexOfNumberOfBruxismReferRange) ? null : _cursor.getString(_cursorIndexOfNumberOfBruxismReferRange);
        _item.numberOfBruxismSuggest = _cursor.isNull(_cursorIndexOfNumberOfBruxismSuggest) ? null : _cursor.getString(_cursorIndexOfNumberOfBruxismSuggest);
        _item.numberOfApneas = _cursor.isNull(_cursorIndexOfNumberOfApneas) ? null : _cursor.getString(_cursorIndexOfNumberOfApneas);
        _item.numberOfApneasName = _cursor.isNull(_cursorIndexOfNumberOfApneasName) ? null : _cursor.getString(_cursorIndexOfNumberOfApneasName);
        _item.numberOfApneasRangeFlag = _cursor.isNull(_cursorIndexOfNumberOfApneasRangeFlag) ? null : _cursor.getInt(_cursorIndexOfNumberOfApneasRangeFlag);
        _item.numberOfApneasReferRange = _cursor.isNull(_cursorIndexOfNumberOfApneasReferRange) ? null : _cursor.getString(_cursorIndexOfNumberOfApneasReferRange);
        _item.numberOfApneasSuggest = _cursor.isNull(_cursorIndexOfNumberOfApneasSuggest) ? null : _cursor.getString(_cursorIndexOfNumberOfApneasSuggest);
        _item.insomniaTime = _cursor.isNull(_cursorIndexOfInsomniaTime) ? null : _cursor.getString(_cursorIndexOfInsomniaTime);
        _item.insomniaTimeName = _cursor.isNull(_cursorIndexOfInsomniaTimeName) ? null : _cursor.getString(_cursorIndexOfInsomniaTimeName);
        _item.insomniaTimeRangeFlag = _cursor.isNull(_cursorIndexOfInsomniaTimeRangeFlag) ? null : _cursor.getInt(_cursorIndexOfInsomniaTimeRangeFlag);
        _item.insomniaTimeReferRange = _cursor.isNull(_cursorIndexOfInsomniaTimeReferRange) ? null : _cursor.getString(_cursorIndexOfInsomniaTimeReferRange);
        _item.insomniaTimeSuggest = _cursor.isNull(_cursorIndexOfInsomniaTimeSuggest) ? null : _cursor.getString(_cursorIndexOfInsomniaTimeSuggest);
        _item.numberOfTimesAwakenedSlightly = _cursor.isNull(_cursorIndexOfNumberOfTimesAwakenedSlightly) ? null : _cursor.getString(_cursorIndexOfNumberOfTimesAwakenedSlightly);
        _item.numberOfTimesAwakenedSlightlyName = _cursor.isNull(_cursorIndexOfNumberOfTimesAwakenedSlightlyName) ? null : _cursor.getString(_cursorIndexOfNumberOfTimesAwakenedSlightlyName);
        _item.numberOfTimesAwakenedSlightlyRangeFlag = _cursor.isNull(_cursorIndexOfNumberOfTimesAwakenedSlightlyRangeFlag) ? null : _cursor.getInt(_cursorIndexOfNumberOfTimesAwakenedSlightlyRangeFlag);
        _item.numberOfTimesAwakenedSlightlyReferRange = _cursor.isNull(_cursorIndexOfNumberOfTimesAwakenedSlightlyReferRange) ? null : _cursor.getString(_cursorIndexOfNumberOfTimesAwakenedSlightlyReferRange);
        _item.numberOfTimesAwakenedSlightlySuggest = _cursor.isNull(_cursorIndexOfNumberOfTimesAwakenedSlightlySuggest) ? null : _cursor.getString(_cursorIndexOfNumberOfTimesAwakenedSlightlySuggest);
        _item.numberOfAwakenings = _cursor.isNull(_cursorIndexOfNumberOfAwakenings) ? null : _cursor.getString(_cursorIndexOfNumberOfAwakenings);
        _item.numberOfAwakeningsName = _cursor.isNull(_cursorIndexOfNumberOfAwakeningsName) ? null : _cursor.getString(_cursorIndexOfNumberOfAwakeningsName);
        _item.numberOfAwakeningsRangeFlag = _cursor.isNull(_cursorIndexOfNumberOfAwakeningsRangeFlag) ? null : _cursor.getInt(_cursorIndexOfNumberOfAwakeningsRangeFlag);
        _item.numberOfAwakeningsReferRange = _cursor.isNull(_cursorIndexOfNumberOfAwakeningsReferRange) ? null : _cursor.getString(_cursorIndexOfNumberOfAwakeningsReferRange);
        _item.numberOfAwakeningsSuggest = _cursor.isNull(_cursorIndexOfNumberOfAwakeningsSuggest) ? null : _cursor.getString(_cursorIndexOfNumberOfAwakeningsSuggest);
        _item.durationOfNightAwakening = _cursor.isNull(_cursorIndexOfDurationOfNightAwakening) ? null : _cursor.getString(_cursorIndexOfDurationOfNightAwakening);
        _item.durationOfNightAwakeningName = _cursor.isNull(_cursorIndexOfDurationOfNightAwakeningName) ? null : _cursor.getString(_cursorIndexOfDurationOfNightAwakeningName);
        _item.durationOfNightAwakeningRangeFlag = _cursor.isNull(_cursorIndexOfDurationOfNightAwakeningRangeFlag) ? null : _cursor.getInt(_cursorIndexOfDurationOfNightAwakeningRangeFlag);
        _item.durationOfNightAwakeningReferRange = _cursor.isNull(_cursorIndexOfDurationOfNightAwakeningReferRange) ? null : _cursor.getString(_cursorIndexOfDurationOfNightAwakeningReferRange);
        _item.durationOfNightAwakeningSuggest = _cursor.isNull(_cursorIndexOfDurationOfNightAwakeningSuggest) ? null : _cursor.getString(_cursorIndexOfDurationOfNightAwakeningSuggest);
        _item.sleepQuality = _cursor.isNull(_cursorIndexOfSleepQuality) ? null : _cursor.getString(_cursorIndexOfSleepQuality);
        _item.sleepQualityName = _cursor.isNull(_cursorIndexOfSleepQualityName) ? null : _cursor.getString(_cursorIndexOfSleepQualityName);
        _item.sleepQualityRangeFlag = _cursor.isNull(_cursorIndexOfSleepQualityRangeFlag) ? null : _cursor.getInt(_cursorIndexOfSleepQualityRangeFlag);
        _item.sleepQualityReferRange = _cursor.isNull(_cursorIndexOfSleepQualityReferRange) ? null : _cursor.getString(_cursorIndexOfSleepQualityReferRange);
        _item.sleepQualitySuggest = _cursor.isNull(_cursorIndexOfSleepQualitySuggest) ? null : _cursor.getString(_cursorIndexOfSleepQualitySuggest);
        _item.numberOfHoursAwake = _cursor.isNull(_cursorIndexOfNumberOfHoursAwake) ? null : _cursor.getString(_cursorIndexOfNumberOfHoursAwake);
        _item.numberOfHoursAwakeName = _cursor.isNull(_cursorIndexOfNumberOfHoursAwakeName) ? null : _cursor.getString(_cursorIndexOfNumberOfHoursAwakeName);
        _item.numberOfHoursAwakeRangeFlag = _cursor.isNull(_cursorIndexOfNumberOfHoursAwakeRangeFlag) ? null : _cursor.getInt(_cursorIndexOfNumberOfHoursAwakeRangeFlag);
        _item.numberOfHoursAwakeReferRange = _cursor.isNull(_cursorIndexOfNumberOfHoursAwakeReferRange) ? null : _cursor.getString(_cursorIndexOfNumberOfHoursAwakeReferRange);
        _item.numberOfHoursAwakeSuggest = _cursor.isNull(_cursorIndexOfNumberOfHoursAwakeSuggest) ? null : _cursor.getString(_cursorIndexOfNumberOfHoursAwakeSuggest);
        _item.getOutOfBed = _cursor.isNull(_cursorIndexOfGetOutOfBed) ? null : _cursor.getString(_cursorIndexOfGetOutOfBed);
        _item.getOutOfBedName = _cursor.isNull(_cursorIndexOfGetOutOfBedName) ? null : _cursor.getString(_cursorIndexOfGetOutOfBedName);
        _item.getOutOfBedRangeFlag = _cursor.isNull(_cursorIndexOfGetOutOfBedRangeFlag) ? null : _cursor.getInt(_cursorIndexOfGetOutOfBedRangeFlag);
        _item.getOutOfBedReferRange = _cursor.isNull(_cursorIndexOfGetOutOfBedReferRange) ? null : _cursor.getString(_cursorIndexOfGetOutOfBedReferRange);
        _item.getOutOfBedSuggest = _cursor.isNull(_cursorIndexOfGetOutOfBedSuggest) ? null : _cursor.getString(_cursorIndexOfGetOutOfBedSuggest);
        // heartRate is read as a string from its own column, independent of the integer heartRate1
        // read earlier from its separate index.
        _item.heartRate = _cursor.isNull(_cursorIndexOfHeartRate) ? null : _cursor.getString(_cursorIndexOfHeartRate);
        _item.heartRateName = _cursor.isNull(_cursorIndexOfHeartRateName) ? null : _cursor.getString(_cursorIndexOfHeartRateName);
        _item.heartRateRangeFlag = _cursor.isNull(_cursorIndexOfHeartRateRangeFlag) ? null : _cursor.getInt(_cursorIndexOfHeartRateRangeFlag);
        _item.heartRateReferRange = _cursor.isNull(_cursorIndexOfHeartRateReferRange) ? null : _cursor.getString(_cursorIndexOfHeartRateReferRange);
        _item.heartRateSuggest = _cursor.isNull(_cursorIndexOfHeartRateSuggest) ? null : _cursor.getString(_cursorIndexOfHeartRateSuggest);
        _item.respiratoryRate = _cursor.isNull(_cursorIndexOfRespiratoryRate) ? null : _cursor.getString(_cursorIndexOfRespiratoryRate);
        _item.respiratoryRateName = _cursor.isNull(_cursorIndexOfRespiratoryRateName) ? null : _cursor.getString(_cursorIndexOfRespiratoryRateName);
        _item.respiratoryRateRangeFlag = _cursor.isNull(_cursorIndexOfRespiratoryRateRangeFlag) ? null : _cursor.getInt(_cursorIndexOfRespiratoryRateRangeFlag);
        _item.respiratoryRateReferRange = _cursor.isNull(_cursorIndexOfRespiratoryRateReferRange) ? null : _cursor.getString(_cursorIndexOfRespiratoryRateReferRange);
        _item.respiratoryRateSuggest = _cursor.isNull(_cursorIndexOfRespiratoryRateSuggest) ? null : _cursor.getString(_cursorIndexOfRespiratoryRateSuggest);
        _item.fall = _cursor.isNull(_cursorIndexOfFall) ? null : _cursor.getString(_cursorIndexOfFall);
        _item.fallName = _cursor.isNull(_cursorIndexOfFallName) ? null : _cursor.getString(_cursorIndexOfFallName);
        _item.fallRangeFlag = _cursor.isNull(_cursorIndexOfFallRangeFlag) ? null : _cursor.getInt(_cursorIndexOfFallRangeFlag);
        _item.fallReferRange = _cursor.isNull(_cursorIndexOfFallReferRange) ? null : _cursor.getString(_cursorIndexOfFallReferRange);
        _item.fallSuggest = _cursor.isNull(_cursorIndexOfFallSuggest) ? null : _cursor.getString(_cursorIndexOfFallSuggest);
        _item.timeOfFallingAsleep = _cursor.isNull(_cursorIndexOfTimeOfFallingAsleep) ? null : _cursor.getString(_cursorIndexOfTimeOfFallingAsleep);
        _item.timeOfFallingAsleepName = _cursor.isNull(_cursorIndexOfTimeOfFallingAsleepName) ? null : _cursor.getString(_cursorIndexOfTimeOfFallingAsleepName);
        _item.timeOfFallingAsleepRangeFlag = _cursor.isNull(_cursorIndexOfTimeOfFallingAsleepRangeFlag) ? null : _cursor.getInt(_cursorIndexOfTimeOfFallingAsleepRangeFlag);
        _item.timeOfFallingAsleepReferRange = _cursor.isNull(_cursorIndexOfTimeOfFallingAsleepReferRange) ? null : _cursor.getString(_cursorIndexOfTimeOfFallingAsleepReferRange);
        _item.timeOfFallingAsleepSuggest = _cursor.isNull(_cursorIndexOfTimeOfFallingAsleepSuggest) ? null : _cursor.getString(_cursorIndexOfTimeOfFallingAsleepSuggest);
        // sleepType is the only integer among the trailing three. Like the other boxed fields, a
        // NULL stays null.
        _item.sleepType = _cursor.isNull(_cursorIndexOfSleepType) ? null : _cursor.getInt(_cursorIndexOfSleepType);
        _item.sleepTypeName = _cursor.isNull(_cursorIndexOfSleepTypeName) ? null : _cursor.getString(_cursorIndexOfSleepTypeName);
        // sleepTypeTips is the last of the 124 fields. Any column added to bindReport needs a
        // matching lookup and assignment here, or the item field stays at its default after a
        // read.
        _item.sleepTypeTips = _cursor.isNull(_cursorIndexOfSleepTypeTips) ? null : _cursor.getString(_cursorIndexOfSleepTypeTips);
    }
}
