/*
 * Implements AirConditioningDao over the AirConditioningStatusInfoTb table. The constructor builds
 * one insertion adapter and three reusable prepared statements, all bound to the given
 * RoomDatabase. Each write method acquires its statement, binds arguments, runs it in its own
 * transaction and releases it in finally. Inserts use INSERT OR REPLACE, so a row that clashes
 * with an existing key overwrites it. The query maps each cursor row to an AirConditioningEntity,
 * keeps NULLs as null, and returns the rows ordered by airConditioningId.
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

import app.data.model.AirConditioningEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AirConditioningDaoImpl implements AirConditioningDao {
    /**
     * The database that every statement and transaction in this class runs against. The caller
     * supplies it, and it is never replaced.
     */
    public final RoomDatabase __db;
    /**
     * Writes one AirConditioningEntity per execution and is shared by insert and insertAll.
     */
    public final EntityInsertionAdapter<AirConditioningEntity> __insertionAdapterOfAirConditioningEntity;
    /**
     * Each SharedSQLiteStatement compiles its SQL once and hands the same statement back from
     * acquire while it is free, so every acquire must be paired with a release.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public final SharedSQLiteStatement __preparedStmtOfDeleteByDeviceId;
    public final SharedSQLiteStatement __preparedStmtOfUpdateName;

    public AirConditioningDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAirConditioningEntity = new EntityInsertionAdapter<AirConditioningEntity>(__db) {
            @Override
            public String createQuery() {
                // The column order fixes bind indexes 1 to 8 in bind. On a unique or primary key
                // clash, SQLite deletes the old row and inserts this one instead of failing.
                return "INSERT OR REPLACE INTO `AirConditioningStatusInfoTb` (`homeId`,`deviceId`,`airConditioningId`,`airConditioningStatus`,`airConditioningName`,`airConditioningActionStatus`,`airConditioningTemperatureSetting`,`tAS`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AirConditioningEntity value) {
                // Every boxed field is bound as SQL NULL when it is null, because bindString and
                // bindLong need a value. Integer fields are widened to long for bindLong.
                if (value.homeId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.homeId);
                }
                if (value.deviceId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.deviceId);
                }
                if (value.airConditioningId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.airConditioningId);
                }
                if (value.airConditioningStatus == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.airConditioningStatus);
                }
                if (value.airConditioningName == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.airConditioningName);
                }
                if (value.airConditioningActionStatus == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.airConditioningActionStatus);
                }
                if (value.airConditioningTemperatureSetting == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.airConditioningTemperatureSetting);
                }
                if (value.tAS == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.tAS);
                }
            }
        };
        // Unused lock objects; they have no effect
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause this removes every row, and deleteAll returns the count
                // SQLite reports.
                final String _query = "DELETE from AirConditioningStatusInfoTb";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByDeviceId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only deviceId is filtered, so the device's rows are removed under every homeId.
                final String _query = "DELETE from AirConditioningStatusInfoTb where deviceId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The placeholders go name, deviceId, homeId, airConditioningId. updateName binds
                // in this order, not in its parameter order.
                final String _query = "UPDATE AirConditioningStatusInfoTb SET airConditioningName = ? WHERE deviceId = ? AND homeId =? AND airConditioningId =?";
                return _query;
            }
        };
    }

    @Override
    public List<Long> insertAll(final List<AirConditioningEntity> listAirConditioningEntity) {
        // Room's check that this blocking call is not made from inside a suspending transaction on
        // the same database.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One transaction wraps the whole list, so if any row throws, none are kept. The
            // returned row IDs follow the input order, and an empty list gives an empty ID list.
            List<Long> _result = __insertionAdapterOfAirConditioningEntity.insertAndReturnIdsList(listAirConditioningEntity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs whether or not the insert threw. Without setTransactionSuccessful, ending the
            // transaction rolls it back.
            __db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it returns to the shared slot even on failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public int deleteByDeviceId(final String deviceId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDeviceId.acquire();
        // A null deviceId binds NULL, and deviceId = NULL is never true in SQL, so no row is
        // deleted and 0 is returned.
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
            __preparedStmtOfDeleteByDeviceId.release(_stmt);
        }
    }

    @Override
    public Long insert(final AirConditioningEntity airConditioningEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Gives the rowid SQLite reports for the inserted or replacing row, boxed to Long on
            // return.
            long _result = __insertionAdapterOfAirConditioningEntity.insertAndReturnId(airConditioningEntity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateName(final String homeId, final String deviceId,
                          final int airConditioningId, final String airConditioningName) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateName.acquire();
        // Example: updateName("h1", "d1", 2, "Bedroom") binds "Bedroom" to 1, "d1" to 2, "h1" to 3
        // and 2 to 4, matching the SET/WHERE placeholder order.
        int _argIndex = 1;
        if (airConditioningName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, airConditioningName);
        }
        _argIndex = 2;
        if (deviceId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, deviceId);
        }
        _argIndex = 3;
        if (homeId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, homeId);
        }
        _argIndex = 4;
        // airConditioningId is a primitive int, so unlike the string arguments it needs no null
        // branch.
        _stmt.bindLong(_argIndex, airConditioningId);
        __db.beginTransaction();
        try {
            // Returns how many rows were renamed. It is 0 when no row matches all three keys,
            // which always happens if homeId or deviceId is null.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateName.release(_stmt);
        }
    }

    @Override
    public List<AirConditioningEntity> findByHomeIdAndDeviceId(final String homeId,
                                                               final String deviceId) {
        final String _sql = "SELECT * FROM AirConditioningStatusInfoTb WHERE homeId = ? AND deviceId = ? ORDER BY airConditioningId";
        // Takes a pooled query object sized for two arguments. It goes back to the pool through
        // release in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null homeId or deviceId binds NULL, which matches no row, so the method then returns
        // an empty list.
        if (homeId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, homeId);
        }
        _argIndex = 2;
        if (deviceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, deviceId);
        }
        __db.assertNotSuspendingTransaction();
        // The cursor is read directly without being copied, and it is closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once by name before the loop. getColumnIndexOrThrow
            // throws if a column is missing, so a schema mismatch fails here instead of mapping
            // the wrong data.
            final int _cursorIndexOfHomeId = CursorUtil.getColumnIndexOrThrow(_cursor, "homeId");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfAirConditioningId = CursorUtil.getColumnIndexOrThrow(_cursor, "airConditioningId");
            final int _cursorIndexOfAirConditioningStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "airConditioningStatus");
            final int _cursorIndexOfAirConditioningName = CursorUtil.getColumnIndexOrThrow(_cursor, "airConditioningName");
            final int _cursorIndexOfAirConditioningActionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "airConditioningActionStatus");
            final int _cursorIndexOfAirConditioningTemperatureSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "airConditioningTemperatureSetting");
            final int _cursorIndexOfTAS = CursorUtil.getColumnIndexOrThrow(_cursor, "tAS");
            // The list is sized from the row count up front. No matching rows gives an empty list,
            // never null.
            final List<AirConditioningEntity> _result = new ArrayList<AirConditioningEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AirConditioningEntity _item;
                _item = new AirConditioningEntity();
                // isNull is checked before each getter because getInt would turn a NULL into 0.
                // This keeps absent values as null in the entity.
                if (_cursor.isNull(_cursorIndexOfHomeId)) {
                    _item.homeId = null;
                } else {
                    _item.homeId = _cursor.getString(_cursorIndexOfHomeId);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _item.deviceId = null;
                } else {
                    _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                if (_cursor.isNull(_cursorIndexOfAirConditioningId)) {
                    _item.airConditioningId = null;
                } else {
                    _item.airConditioningId = _cursor.getInt(_cursorIndexOfAirConditioningId);
                }
                if (_cursor.isNull(_cursorIndexOfAirConditioningStatus)) {
                    _item.airConditioningStatus = null;
                } else {
                    _item.airConditioningStatus = _cursor.getInt(_cursorIndexOfAirConditioningStatus);
                }
                if (_cursor.isNull(_cursorIndexOfAirConditioningName)) {
                    _item.airConditioningName = null;
                } else {
                    _item.airConditioningName = _cursor.getString(_cursorIndexOfAirConditioningName);
                }
                if (_cursor.isNull(_cursorIndexOfAirConditioningActionStatus)) {
                    _item.airConditioningActionStatus = null;
                } else {
                    _item.airConditioningActionStatus = _cursor.getInt(_cursorIndexOfAirConditioningActionStatus);
                }
                if (_cursor.isNull(_cursorIndexOfAirConditioningTemperatureSetting)) {
                    _item.airConditioningTemperatureSetting = null;
                } else {
                    _item.airConditioningTemperatureSetting = _cursor.getInt(_cursorIndexOfAirConditioningTemperatureSetting);
                }
                if (_cursor.isNull(_cursorIndexOfTAS)) {
                    _item.tAS = null;
                } else {
                    _item.tAS = _cursor.getInt(_cursorIndexOfTAS);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query object goes back to the pool, on both success
            // and failure.
            _cursor.close();
            _statement.release();
        }
    }
}
