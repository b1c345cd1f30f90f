/*
 * Stores and reads per-device body-meter readings in HealthDataBodyMeterTb through Room. The
 * constructor builds one insertion adapter and three reusable statements against the shared
 * RoomDatabase. Each write method binds its argument, runs in its own transaction and hands the
 * statement back in finally. getByDeviceId borrows a pooled query, maps at most one row into a
 * BodyMeterEntity and returns null when nothing matches. Inserts use INSERT OR REPLACE, so writing
 * a row that conflicts on a key swaps the old row out instead of failing.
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

import app.data.model.BodyMeterEntity;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BodyMeterDaoImpl implements BodyMeterDao {
    /**
     * Database that every statement, query and transaction in this class runs against.
     */
    public final RoomDatabase __db;

    /**
     * Holds the insert SQL and the field-to-parameter binding, reused by every insert call.
     */
    public final EntityInsertionAdapter<BodyMeterEntity> __insertionAdapterOfBodyMeterEntity;

    /**
     * Reusable compiled statements. acquire() hands out the cached statement and must be paired
     * with release(); while one is still held, every further acquire compiles a fresh statement.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public final SharedSQLiteStatement __preparedStmtOfClearVirtualUsrNo;

    public final SharedSQLiteStatement __preparedStmtOfDeleteById;

    /**
     * Every statement is built here against the same database, so one DAO instance reuses them for
     * its whole life.
     */
    public BodyMeterDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBodyMeterEntity = new EntityInsertionAdapter<BodyMeterEntity>(__db) {
            @Override
            public String createQuery() {
                // The placeholder order must match the indexes used in bind(): usrWeight is 1 and
                // checkTime is 10. OR REPLACE deletes a row that conflicts on a key and then
                // inserts the new one.
                return "INSERT OR REPLACE INTO `HealthDataBodyMeterTb` (`usrWeight`,`usrBMI`,`usrBFR`,`deviceId`,`virtualUsrNo`,`virtualUsrName`,`subSysRegisterStatus`,`homeId`,`measureTime`,`checkTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BodyMeterEntity value) {
                if (value.usrWeight == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.usrWeight);
                }
                if (value.usrBMI == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.usrBMI);
                }
                if (value.usrBFR == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.usrBFR);
                }
                if (value.deviceId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.deviceId);
                }
                if (value.virtualUsrNo == null) {
                    statement.bindNull(5);
                } else {
                    // virtualUsrNo is widened to long for binding, and getByDeviceId reads it back
                    // with getInt.
                    statement.bindLong(5, value.virtualUsrNo);
                }
                if (value.virtualUsrName == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.virtualUsrName);
                }
                if (value.subSysRegisterStatus == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.subSysRegisterStatus);
                }
                if (value.homeId == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.homeId);
                }
                // measureTime and checkTime are bound without the null check the fields above use.
                statement.bindLong(9, value.measureTime);
                statement.bindLong(10, value.checkTime);
            }
        };
        // created and discarded; has no effect
        new AtomicBoolean(false);
        // Has no parameters, so deleteAll acquires and runs it without binding anything.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM HealthDataBodyMeterTb";
                return _query;
            }
        };
        // The single placeholder is filled by clearVirtualUsrNo each time the statement is
        // acquired.
        this.__preparedStmtOfClearVirtualUsrNo = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE HealthDataBodyMeterTb SET virtualUsrNo = null where deviceId = ? ";
                return _query;
            }
        };
        // The deviceId placeholder is bound per call by deleteById.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM HealthDataBodyMeterTb where deviceId = ?";
            }
        };
    }

    @Override
    public Long insert(final BodyMeterEntity info) {
        // Room's check that this blocking call is not made inside a suspending transaction; it
        // runs before the transaction opens.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row id SQLite reports for the newly written row.
            long _result = __insertionAdapterOfBodyMeterEntity.insertAndReturnId(info);
            // Marking success before returning is what lets endTransaction commit. If the insert
            // throws, this line is skipped and endTransaction in finally rolls back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Borrowed statement; it is released in finally after endTransaction, even when the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Returns the number of rows removed. For example, three stored devices give 3 and an
            // empty table gives 0.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public int clearVirtualUsrNo(String deviceId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearVirtualUsrNo.acquire();
        // A null deviceId binds NULL. Because deviceId = NULL is never true in SQL, the update
        // then touches no rows and returns 0.
        if (deviceId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, deviceId);
        }
        __db.beginTransaction();
        try {
            // Only virtualUsrNo is set to NULL; the readings and the other columns of the row stay
            // as they were.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearVirtualUsrNo.release(_stmt);
        }
    }

    /**
     * Builds a BodyMeterEntity from the row for one device. Returns null when no row matches,
     * which includes a null deviceId.
     */
    @Override
    public BodyMeterEntity getByDeviceId(final String deviceId) {
        final String _sql = "SELECT * FROM HealthDataBodyMeterTb where deviceId = ?";
        // Borrows a pooled query sized for one argument; release() in finally returns it to the
        // pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (deviceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, deviceId);
        }
        __db.assertNotSuspendingTransaction();
        // maybeCopy is false and no cancellation signal is passed, so the cursor is read directly
        // and cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are resolved by name once, before reading. Each lookup throws if the
            // result lacks that column, so a renamed column fails here instead of filling the
            // wrong fields.
            final int _cursorIndexOfUsrWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "usrWeight");
            final int _cursorIndexOfUsrBMI = CursorUtil.getColumnIndexOrThrow(_cursor, "usrBMI");
            final int _cursorIndexOfUsrBFR = CursorUtil.getColumnIndexOrThrow(_cursor, "usrBFR");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfVirtualUsrNo = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualUsrNo");
            final int _cursorIndexOfVirtualUsrName = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualUsrName");
            final int _cursorIndexOfSubSysRegisterStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subSysRegisterStatus");
            final int _cursorIndexOfHomeId = CursorUtil.getColumnIndexOrThrow(_cursor, "homeId");
            final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
            final int _cursorIndexOfCheckTime = CursorUtil.getColumnIndexOrThrow(_cursor, "checkTime");
            final BodyMeterEntity _result;
            // Only the first row is mapped; if several rows share a deviceId, the rest are
            // ignored.
            if (_cursor.moveToFirst()) {
                _result = new BodyMeterEntity();
                // Each nullable column is checked with isNull first, so a stored NULL stays null
                // in the entity instead of taking whatever the typed getter returns.
                if (_cursor.isNull(_cursorIndexOfUsrWeight)) {
                    _result.usrWeight = null;
                } else {
                    _result.usrWeight = _cursor.getString(_cursorIndexOfUsrWeight);
                }
                if (_cursor.isNull(_cursorIndexOfUsrBMI)) {
                    _result.usrBMI = null;
                } else {
                    _result.usrBMI = _cursor.getString(_cursorIndexOfUsrBMI);
                }
                if (_cursor.isNull(_cursorIndexOfUsrBFR)) {
                    _result.usrBFR = null;
                } else {
                    _result.usrBFR = _cursor.getString(_cursorIndexOfUsrBFR);
                }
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
                // The two time columns are read with getLong without an isNull check, matching how
                // they are written.
                _result.measureTime = _cursor.getLong(_cursorIndexOfMeasureTime);
                _result.checkTime = _cursor.getLong(_cursorIndexOfCheckTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query goes back to the pool, on the found path, the
            // not-found path and on exceptions.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Follows the same acquire, bind, transaction and release steps as clearVirtualUsrNo, but runs
     * a DELETE. A null or unknown deviceId deletes nothing and returns 0.
     */
    @Override
    public int deleteById(final String deviceId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        if (deviceId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, deviceId);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }
}
