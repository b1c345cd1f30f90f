/*
 * Stores and reads daily sleep reports in the SleepDataListTb table through Room. The constructor
 * builds one insertion adapter whose INSERT OR REPLACE statement is filled by
 * SettingDaoImpl.bindReport, and queryByDeviceAndRange fills each RecordEntity with
 * SettingDaoImpl.readReport. Column order and column names are therefore shared with the
 * SleepDataTb code in that class. Both public operations use the RoomDatabase held in __db: reads
 * run without an explicit transaction, while insertAll wraps the whole batch in one.
 */
package app.sleep.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.RecordEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for SleepDataListTb: one sleep report per device and day (manageDate, in
 * milliseconds).
 */
public final class RecordDao3Impl implements RecordDao3 {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<RecordEntity> __insertionAdapterOfRecordEntity;

    public RecordDao3Impl(RoomDatabase __db) {
        this.__db = __db;
        // Built once per DAO instance and reused by every insertAll call, which runs each record
        // through bind before executing the statement.
        this.__insertionAdapterOfRecordEntity = new EntityInsertionAdapter<RecordEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that clashes with a stored key deletes the old row and
                // takes its place, so saving a report again overwrites it instead of failing. The
                // 124 columns must stay in the order bindReport uses, because it binds by position
                // 1 to 124.
                return "INSERT OR REPLACE INTO `SleepDataListTb` (`deviceId`,`manageDate`,`reportTime`,`dataTime`,`openId`,`sleepQuality1`,`deepSleepDuration1`,`lightSleepDuration1`,`wakeDuration1`,`sleepDuration1`,`goToBedTime1`,`getUpTime1`,`breathRate1`,`heartRate1`,`turnOverTimes1`,`beatPercent1`,`timeOfSleeping`,`timeOfSleepingName`,`timeOfSleepingRangeFlag`,`timeOfSleepingReferRange`,`timeOfSleepingSuggest`,`bedTime`,`bedTimeName`,`bedTimeRangeFlag`,`bedTimeReferRange`,`bedTimeSuggest`,`percentageOfDeepSleep`,`percentageOfDeepSleepName`,`percentageOfDeepSleepRangeFlag`,`percentageOfDeepSleepReferRange`,`percentageOfDeepSleepSuggest`,`rateOfFallingAsleep`,`rateOfFallingAsleepName`,`rateOfFallingAsleepRangeFlag`,`rateOfFallingAsleepReferRange`,`rateOfFallingAsleepSuggest`,`sleepingBiorhythm`,`sleepingBiorhythmName`,`sleepingBiorhythmRangeFlag`,`sleepingBiorhythmReferRange`,`sleepingBiorhythmSuggest`,`biorhythmDuringSleep`,`biorhythmDuringSleepName`,`biorhythmDuringSleepRangeFlag`,`biorhythmDuringSleepReferRange`,`biorhythmDuringSleepSuggest`,`numberOfSnoring`,`numberOfSnoringName`,`numberOfSnoringRangeFlag`,`numberOfSnoringReferRange`,`numberOfSnoringSuggest`,`numberOfCoughs`,`numberOfCoughsName`,`numberOfCoughsRangeFlag`,`numberOfCoughsReferRange`,`numberOfCoughsSuggest`,`numberOfBruxism`,`numberOfBruxismName`,`numberOfBruxismRangeFlag`,`numberOfBruxismReferRange`,`numberOfBruxismSuggest`,`numberOfApneas`,`numberOfApneasName`,`numberOfApneasRangeFlag`,`numberOfApneasReferRange`,`numberOfApneasSuggest`,`insomniaTime`,`insomniaTimeName`,`insomniaTimeRangeFlag`,`insomniaTimeReferRange`,`insomniaTimeSuggest`,`numberOfTimesAwakenedSlightly`,`numberOfTimesAwakenedSlightlyName`,`numberOfTimesAwakenedSlightlyRangeFlag`,`numberOfTimesAwakenedSlightlyReferRange`,`numberOfTimesAwakenedSlightlySuggest`,`numberOfAwakenings`,`numberOfAwakeningsName`,`numberOfAwakeningsRangeFlag`,`numberOfAwakeningsReferRange`,`numberOfAwakeningsSuggest`,`durationOfNightAwakening`,`durationOfNightAwakeningName`,`durationOfNightAwakeningRangeFlag`,`durationOfNightAwakeningReferRange`,`durationOfNightAwakeningSuggest`,`sleepQuality`,`sleepQualityName`,`sleepQualityRangeFlag`,`sleepQualityReferRange`,`sleepQualitySuggest`,`numberOfHoursAwake`,`numberOfHoursAwakeName`,`numberOfHoursAwakeRangeFlag`,`numberOfHoursAwakeReferRange`,`numberOfHoursAwakeSuggest`,`getOutOfBed`,`getOutOfBedName`,`getOutOfBedRangeFlag`,`getOutOfBedReferRange`,`getOutOfBedSuggest`,`heartRate`,`heartRateName`,`heartRateRangeFlag`,`heartRateReferRange`,`heartRateSuggest`,`respiratoryRate`,`respiratoryRateName`,`respiratoryRateRangeFlag`,`respiratoryRateReferRange`,`respiratoryRateSuggest`,`fall`,`fallName`,`fallRangeFlag`,`fallReferRange`,`fallSuggest`,`timeOfFallingAsleep`,`timeOfFallingAsleepName`,`timeOfFallingAsleepRangeFlag`,`timeOfFallingAsleepReferRange`,`timeOfFallingAsleepSuggest`,`sleepType`,`sleepTypeName`,`sleepTypeTips`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RecordEntity value) {
                // RecordEntity is passed where bindReport expects a DeviceBaseInfo, so it must be
                // a subtype of it. Only the DeviceBaseInfo columns listed in the statement are
                // bound.
                SettingDaoImpl.bindReport(stmt, value);
            }
        };
    }

    @Override
    public List<RecordEntity> queryByDeviceAndRange(final String deviceId, final long startTime,
                                                    final long endTime) {
        // Both bounds are inclusive. With startTime 1000 and endTime 2000, rows whose manageDate
        // is 1000 or 2000 are both returned. If startTime is greater than endTime, no row matches.
        // Results come in ascending manageDate order.
        final String _sql = "SELECT * FROM SleepDataListTb WHERE deviceId = ? AND manageDate >= ? AND manageDate <= ? ORDER BY manageDate";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // A null deviceId is bound as SQL NULL. In SQL, deviceId = NULL is never true, so a null
        // id yields an empty list rather than an error.
        if (deviceId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, deviceId);
        }
        _statement.bindLong(2, startTime);
        _statement.bindLong(3, endTime);
        __db.assertNotSuspendingTransaction();
        // maybeCopy is false, so the live database cursor is read directly and must be closed in
        // the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The row count only sizes the list. An empty result gives an empty list, never null.
            final List<RecordEntity> _result = new ArrayList<RecordEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RecordEntity _item = new RecordEntity();
                SettingDaoImpl.readReport(_cursor, _item);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled statement released even when readReport throws,
            // for example on a missing column. The statement must not be used after release.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Long> insertAll(final List<RecordEntity> records) {
        __db.assertNotSuspendingTransaction();
        // All records go in one transaction. If any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row of the batch.
        __db.beginTransaction();
        try {
            // The row ids come back in the same order as the input list. An empty list gives an
            // empty result.
            List<Long> _result = __insertionAdapterOfRecordEntity.insertAndReturnIdsList(records);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }
}
