/*
 * Writes and reads per-device sleep-sensor readings in HealthDataSleepSensorTb through Room. The
 * constructor prepares an INSERT OR REPLACE adapter and a reusable delete-all statement on the
 * shared RoomDatabase. insert and deleteAll each run inside their own transaction, which commits
 * only after setTransactionSuccessful and ends in finally. findByDeviceId borrows a pooled
 * one-argument query and maps the first matching row into a SleepSensorEntity, or returns null. It
 * then closes the cursor and releases the query in finally.
 */
package app.sleep.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.SleepSensorEntity;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SleepSensorDaoImpl implements SleepSensorDao {
    /**
     * Database shared by every statement and transaction in this class.
     */
    public final RoomDatabase __db;

    /**
     * Insert SQL and binding for SleepSensorEntity, reused by every insert.
     */
    public final EntityInsertionAdapter<SleepSensorEntity> __insertionAdapterOfSleepSensorEntity;

    /**
     * Reusable compiled delete. acquire() must be paired with release() so the cached statement
     * can be handed out again.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public SleepSensorDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSleepSensorEntity = new EntityInsertionAdapter<SleepSensorEntity>(__db) {
            @Override
            public String createQuery() {
                // Eleven placeholders, in the order bind() fills them: breathRate is 1, reportTime
                // is 4 and checkTime is 11. OR REPLACE swaps out a row that conflicts on a key
                // instead of failing.
                return "INSERT OR REPLACE INTO `HealthDataSleepSensorTb` (`breathRate`,`sleepQuality`,`sleepDuration`,`reportTime`,`deviceId`,`virtualUsrNo`,`virtualUsrName`,`subSysRegisterStatus`,`homeId`,`measureTime`,`checkTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SleepSensorEntity value) {
                if (value.breathRate == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.breathRate);
                }
                if (value.sleepQuality == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.sleepQuality);
                }
                if (value.sleepDuration == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.sleepDuration);
                }
                // reportTime, like measureTime and checkTime, is bound without a null check.
                statement.bindLong(4, value.reportTime);
                if (value.deviceId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.deviceId);
                }
                if (value.virtualUsrNo == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.virtualUsrNo);
                }
                if (value.virtualUsrName == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.virtualUsrName);
                }
                if (value.subSysRegisterStatus == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, value.subSysRegisterStatus);
                }
                if (value.homeId == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.homeId);
                }
                statement.bindLong(10, value.measureTime);
                statement.bindLong(11, value.checkTime);
            }
        };
        // created and discarded; has no effect
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM HealthDataSleepSensorTb";
                return _query;
            }
        };
    }

    @Override
    public Long insert(final SleepSensorEntity info) {
        // Room's guard against running this blocking call inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row id SQLite reports for the new row.
            long _result = __insertionAdapterOfSleepSensorEntity.insertAndReturnId(info);
            // If the insert throws, this line is skipped and endTransaction in finally rolls back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Borrowed statement; it is released in finally after endTransaction, even if the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Returns how many rows were removed, 0 on an empty table.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Looks up the readings row for one device; returns null when no row matches.
     */
    @Override
    public SleepSensorEntity findByDeviceId(final String deviceId) {
        final String _sql = "SELECT * FROM HealthDataSleepSensorTb where deviceId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null deviceId binds NULL. Because deviceId = NULL is never true in SQL, the lookup
        // then returns null.
        if (deviceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, deviceId);
        }
        __db.assertNotSuspendingTransaction();
        // The cursor is read directly, with no copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are resolved by name before reading; a missing column throws instead of
            // filling the wrong fields.
            final int _cursorIndexOfBreathRate = CursorUtil.getColumnIndexOrThrow(_cursor, "breathRate");
            final int _cursorIndexOfSleepQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepQuality");
            final int _cursorIndexOfSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDuration");
            final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reportTime");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfVirtualUsrNo = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualUsrNo");
            final int _cursorIndexOfVirtualUsrName = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualUsrName");
            final int _cursorIndexOfSubSysRegisterStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subSysRegisterStatus");
            final int _cursorIndexOfHomeId = CursorUtil.getColumnIndexOrThrow(_cursor, "homeId");
            final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
            final int _cursorIndexOfCheckTime = CursorUtil.getColumnIndexOrThrow(_cursor, "checkTime");
            final SleepSensorEntity _result;
            // Only the first matching row is mapped; further rows with the same deviceId are
            // ignored.
            if (_cursor.moveToFirst()) {
                _result = new SleepSensorEntity();
                // isNull checks keep stored NULLs as null fields rather than values from the typed
                // getters.
                if (_cursor.isNull(_cursorIndexOfBreathRate)) {
                    _result.breathRate = null;
                } else {
                    _result.breathRate = _cursor.getInt(_cursorIndexOfBreathRate);
                }
                if (_cursor.isNull(_cursorIndexOfSleepQuality)) {
                    _result.sleepQuality = null;
                } else {
                    _result.sleepQuality = _cursor.getString(_cursorIndexOfSleepQuality);
                }
                if (_cursor.isNull(_cursorIndexOfSleepDuration)) {
                    _result.sleepDuration = null;
                } else {
                    _result.sleepDuration = _cursor.getInt(_cursorIndexOfSleepDuration);
                }
                // reportTime is read with getLong without an isNull check, matching how it is
                // written.
                _result.reportTime = _cursor.getLong(_cursorIndexOfReportTime);
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _result.deviceId = null;
                } else {
                    _result.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                if (_cursor.isNull(_cursorIndexOfVirtualUsrNo)) {
                    _result.virtualUsrNo = null;
                } else {
                    _result.virtualUsrNo = _cursor.getInt(_cursorIndexOfVirtualUsrNo);
                }
                if (_cursor.isNull(_cursorIndexOfVirtualUsrName)) {
                    _result.virtualUsrName = null;
                } else {
                    _result.virtualUsrName = _cursor.getString(_cursorIndexOfVirtualUsrName);
                }
                if (_cursor.isNull(_cursorIndexOfSubSysRegisterStatus)) {
                    _result.subSysRegisterStatus = null;
                } else {
                    _result.subSysRegisterStatus = _cursor.getInt(_cursorIndexOfSubSysRegisterStatus);
                }
                if (_cursor.isNull(_cursorIndexOfHomeId)) {
                    _result.homeId = null;
                } else {
                    _result.homeId = _cursor.getString(_cursorIndexOfHomeId);
                }
                _result.measureTime = _cursor.getLong(_cursorIndexOfMeasureTime);
                _result.checkTime = _cursor.getLong(_cursorIndexOfCheckTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to the pool on every path, found or not.
            _cursor.close();
            _statement.release();
        }
    }
}
